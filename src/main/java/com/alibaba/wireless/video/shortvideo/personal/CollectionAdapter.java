/*
 * RecyclerView adapter for a collection list. Each row shows a title, the sales text, a price or
 * price range and an image, and the row whose feedId matches currentFeedId is highlighted. A click
 * writes the tapped position to TARGET_VIDEO_POSITION in the shared ValueSpace, moves the
 * highlight to that row and rebinds every row. setData keeps the list by reference, so changes
 * made by its owner appear after notifyDataSetChanged.
 */
package com.alibaba.wireless.video.shortvideo.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.roc.track.ExposeHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.video.ShortVideoConstant;
import com.alibaba.wireless.video.base.ValueSpace;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called, and getItemCount then returns 0.
     */
    private List<VideoDetailInfo> list;
    private ValueSpace mValueSpace;
    private ImageService imageService = ServiceManager.get(ImageService.class);
    /**
     * feedId of the highlighted row; each bind compares against it with equals.
     */
    private String currentFeedId;

    public CollectionAdapter(Context context, ValueSpace valueSpace) {
        this.mContext = context;
        this.mValueSpace = valueSpace;
    }

    public void setData(List<VideoDetailInfo> list) {
        this.list = list;
    }

    public void setCurrentFeedId(String currentFeedId) {
        this.currentFeedId = currentFeedId;
    }

    /**
     * A linear search that returns the index of the first matching feedId. It returns 0 both when
     * the list is null and when nothing matches, so a miss cannot be told apart from the first
     * row, and a null feedId throws.
     */
    public int getPositionByFeedId(String feedId){
        if(list != null){
            for (int i = 0; i < list.size(); i++){
                if(feedId.equals(list.get(i).feedId)){
                    return i;
                }
            }
        }

        return 0;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_dialog_item_layout, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, final int position) {
        if (list != null) {
            final VideoDetailInfo videoDetailInfo = list.get(position);
            holder.mainTitle.setText(videoDetailInfo.title);
            holder.subTitle.setText(videoDetailInfo.saleAmount);
            // Formats to two decimals with the default locale, so 12.5 becomes "12.50".
            holder.minPrice.setText(String.format("%.2f", videoDetailInfo.minPrice));
            // The upper price shows only when it exceeds the minimum; for example, min 10 with max
            // 10, or max 0, hides the whole max area.
            if (videoDetailInfo.maxPrice <= videoDetailInfo.minPrice) {
                holder.maxPriceArea.setVisibility(View.GONE);
            } else {
                holder.maxPriceArea.setVisibility(View.VISIBLE);
                holder.maxPrice.setText(String.format("%.2f", videoDetailInfo.maxPrice));
            }
            imageService.bindImage(holder.mainPic, videoDetailInfo.imageUrl);
            // feedId is dereferenced, so an item with a null feedId throws here; a null
            // currentFeedId simply matches nothing.
            if (videoDetailInfo.feedId.equals(currentFeedId)) {
                holder.itemView.setBackgroundResource(R.drawable.collection_dialog_item_selected_bg);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.transparent);
            }

            // position is the value captured at bind time; the full rebind after each click keeps
            // the captured values current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writing this value triggers ValueSpace observers, such as the one in
                    // CollectionDialog that dismisses the dialog.
                    mValueSpace.putGlobal(ShortVideoConstant.PRIVATE_VIDEO_LIST.TARGET_VIDEO_POSITION, position);
                    VideoDetailInfo videoDetailInfo = list.get(position);
                    currentFeedId = videoDetailInfo.feedId;
                    notifyDataSetChanged();
                }
            });

            // Exposure is sent on every bind, so a row that scrolls back into view is reported
            // again.
            ExposeHelper.exposeComponentImmediately("collection_item_expose", videoDetailInfo.trackInfo);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView mainTitle;
        public TextView subTitle;
        public AlibabaImageView mainPic;
        public TextView minPrice;
        public TextView maxPrice;
        public View maxPriceArea;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            mainTitle = itemView.findViewById(R.id.main_title);
            subTitle = itemView.findViewById(R.id.sub_title);
            mainPic = itemView.findViewById(R.id.main_pic);
            minPrice = itemView.findViewById(R.id.min_price);
            maxPrice = itemView.findViewById(R.id.max_price);
            maxPriceArea = itemView.findViewById(R.id.max_price_area);
        }
    }
}
