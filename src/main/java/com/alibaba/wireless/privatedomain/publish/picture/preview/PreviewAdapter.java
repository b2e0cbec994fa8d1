/*
 * Binds a list of PicItemBean entries to full-page items for a pager. Each page loads its picture
 * into a TUrlImageView through a rotating bitmap processor and shows the video icon for any entry
 * whose type is not "image". The adapter keeps the caller's list by reference rather than copying
 * it, so a caller that removes entries must notify the adapter, as the preview activity does.
 */
package com.alibaba.wireless.privatedomain.publish.picture.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.privatedomain.publish.picture.PicItemBean;
import com.alibaba.wireless.privatedomain.publish.picture.RatateBitmapProcessor;
import com.alibaba.wireless.seller.R;
import com.taobao.phenix.request.SchemeInfo;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ImageViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller rather than copied. A null list makes getItemCount report zero, so no
     * page is ever bound.
     */
    private List<PicItemBean> mData;

    public PreviewAdapter(Context context, List<PicItemBean> list) {
        mContext = context;
        mData = list;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root, so the next line
        // sets MATCH_PARENT explicitly; ViewPager2 requires each page to fill the pager.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_publish_preview_pic, null);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        PicItemBean picItemBean = mData.get(position);
        String localImgPath = picItemBean.localImgPath;
        // A path starting with "http" loads as given; any other path, e.g. "/sdcard/a.jpg", is
        // wrapped by SchemeInfo.wrapFile before loading. localImgPath must be non-null here.
        holder.imageView.setImageUrl(localImgPath.startsWith("http") ? localImgPath : SchemeInfo.wrapFile(localImgPath), new PhenixOptions().schedulePriority(3).bitmapProcessors(new RatateBitmapProcessor()));
        // Only an exact "image" hides the icon; any other type, including null, shows it.
        holder.videoIcon.setVisibility("image".equals(picItemBean.type) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Looks up the two child views once per inflated page so that each bind can reuse them.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        TUrlImageView imageView;
        ImageView videoIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            videoIcon = itemView.findViewById(R.id.video_icon);
        }
    }
}
