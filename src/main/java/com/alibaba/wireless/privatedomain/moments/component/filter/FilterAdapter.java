/*
 * Binds a list of FilterBean entries into horizontal filter chips, each drawn either as text or as
 * a downloaded image, with one position marked as selected. The selected index lives here, and
 * changing it rebinds every row so text colours and image variants follow the new selection. Image
 * rows download asynchronously and post the decoded bitmap through Handler_, where a per-bind
 * token drops results that arrive after the holder has been rebound.
 */
package com.alibaba.wireless.privatedomain.moments.component.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context mContext;
    private List<FilterBean> mData;
    /**
     * Position drawn as selected; -1 or any value outside the list leaves every row unselected.
     */
    private int selectedIndex;
    private ImageService imageService = ServiceManager.get(ImageService.class);

    public FilterAdapter(Context context, List<FilterBean> data,  int selectedIndex) {
        this.mContext = context;
        this.mData = data;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Rebinds the whole list because both the old and the new selected rows must redraw.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied
        // here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.moments_filter_item_layout, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder viewHolder, int position) {
        FilterBean bean = mData.get(position);
        // Only the exact string "text" selects the text form; any other showType, including null,
        // takes the image branch.
        if ("text".equals(bean.showType)) {
            viewHolder.bgImg.setVisibility(View.GONE);
            // Clearing the token makes any image download still pending for this holder discard
            // its result.
            viewHolder.bindToken = null;
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.text.setText(bean.text);
            if (selectedIndex == position) {
                viewHolder.text.setSelected(true);
                viewHolder.text.setTextColor(Color.parseColor("#FF4000"));
            } else {
                viewHolder.text.setSelected(false);
                viewHolder.text.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            viewHolder.bgImg.setVisibility(View.VISIBLE);
            viewHolder.text.setVisibility(View.GONE);
            // Selected rows load selectedImg and others normalImg, so a selection change starts
            // new downloads for the rows whose state changed.
            String url = selectedIndex == position ? bean.selectedImg : bean.normalImg;
            // A fresh identity object per bind; the callback compares by reference, so only the
            // latest bind of this holder can apply its image.
            final Object token = new Object();
            viewHolder.bindToken = token;
            imageService.asynDownloadImageData(url, new ImageDataListener() {
                @Override
                public void onResponse(byte[] bytes, boolean fromCache) {
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Bytes that do not decode to a bitmap leave the previous image in place.
                    if (bitmap == null) {
                        return;
                    }
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    // Decoding runs in the download callback; the view changes are posted through
                    // Handler_.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolder.bindToken != token) {
                                return;
                            }
                            // keep the image's aspect ratio at a fixed height of 26dp
                            float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                            // For a 120x40 bitmap the ratio is 3, so the width becomes three times
                            // the pixel size of 26dp.
                            viewHolder.bgImg.getLayoutParams().width = (int) (DisplayUtil.dipToPixel(26.0F) * ratio);
                            viewHolder.bgImg.setImageDrawable(drawable);
                            viewHolder.bgImg.requestLayout();
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holds both views of a row plus the token of its current image request.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {

        AlibabaImageView bgImg;
        TextView text;
        /**
         * Identity of the most recent image bind; null for text rows.
         */
        Object bindToken;
        public FilterViewHolder(View itemView) {
            super(itemView);
            bgImg = (AlibabaImageView)itemView.findViewById(R.id.img);
            text = (TextView)itemView.findViewById(R.id.text);
        }
    }
}
