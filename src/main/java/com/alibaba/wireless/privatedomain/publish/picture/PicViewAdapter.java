/*
 * Backs the publish screen's thumbnail list: one cell per chosen image or video, followed by an
 * add tile until the count reaches Config.MAX_PIC_COUNT. getItemCount and getItemViewType agree on
 * where that tile sits. onBindViewHolder fills only the media cells, showing the cover label, a
 * video badge and the upload state from each item's progress and error flags. The list is held by
 * reference, not copied.
 */
package com.alibaba.wireless.privatedomain.publish.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.privatedomain.publish.utils.Config;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.phenix.request.SchemeInfo;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class PicViewAdapter extends RecyclerView.Adapter {
    private List<PicItemBean> mDatas;
    private Context mContext;
    private ChoosePicRecyclerView mRv;

    public PicViewAdapter(Context context, List<PicItemBean> dataList, ChoosePicRecyclerView rv) {
        this.mContext = context;
        this.mDatas = dataList;
        this.mRv = rv;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type 1 is the add tile, which needs no binding; every other type gets a media cell.
        if (type == 1) {
            View add = LayoutInflater.from(mContext).inflate(R.layout.item_publish_add_pic, null);
            return new AddPicViewHolder(add);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_pic, null);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            PicItemBean item = mDatas.get(position);
            String localImgPath = item.localImgPath;
            String imageUrl;
            // Paths not starting with http are passed through SchemeInfo.wrapFile, and remote URLs
            // are used as they are. Both load at priority 3 with the rotation processor.
            if (!localImgPath.startsWith("http")) {
                imageUrl = SchemeInfo.wrapFile(localImgPath);
                PhenixOptions phenixOptions = new PhenixOptions();
                phenixOptions.schedulePriority(3).bitmapProcessors(new RatateBitmapProcessor());
                imageHolder.imageView.setImageUrl(imageUrl, phenixOptions);
            } else {
                imageUrl = localImgPath;
                PhenixOptions phenixOptions = new PhenixOptions();
                phenixOptions.schedulePriority(3).bitmapProcessors(new RatateBitmapProcessor());
                imageHolder.imageView.setImageUrl(imageUrl, phenixOptions);
            }
            // Only the first cell carries the cover label; any type other than image shows the
            // video badge.
            imageHolder.coverTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            imageHolder.videoIcon.setVisibility("image".equals(item.type) ? View.GONE : View.VISIBLE);

            // The upload overlay hides only at exactly 100. A QR check failure or an upload error
            // shows the retry view in place of the progress bar.
            if (item.uploadProgress == 100) {
                imageHolder.uploadFl.setVisibility(View.GONE);
            } else {
                imageHolder.uploadFl.setVisibility(View.VISIBLE);
                if (item.qrCheckFail || item.uploadError) {
                    imageHolder.progressArea.setVisibility(View.GONE);
                    imageHolder.retry.setVisibility(View.VISIBLE);
                } else {
                    // While uploading, the bar's width scales linearly over 64 dp: progress 50
                    // gives half of 64 dp in pixels, and 0 gives zero width.
                    imageHolder.progressArea.setVisibility(View.VISIBLE);
                    imageHolder.retry.setVisibility(View.GONE);
                    //设置进度值
                    imageHolder.progress.getLayoutParams().width = (int) (item.uploadProgress / 100.0f * DisplayUtil.dipToPixel(64));
                    imageHolder.progress.requestLayout();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the list full, no add tile exists; otherwise only the last position, which
        // getItemCount reserves, is type 1.
        int shift = 0;
        if (mDatas != null && mDatas.size() >= Config.MAX_PIC_COUNT) {
            // 长度已达到最大，不需要“添加图片”item
            shift = 0;
        } else if (position == getItemCount() - 1) {
            // 判断添加按钮
            shift = 1;
        }
        return shift;
    }

    @Override
    public int getItemCount() {
        // A null list still shows the add tile alone. With 3 items and the limit not reached, the
        // count is 4 and position 3 is the tile. At or above the limit, only the first
        // Config.MAX_PIC_COUNT items are shown.
        if (mDatas == null) {
            return 1;
        } else {
            if (mDatas.size() >= Config.MAX_PIC_COUNT) {
                return Config.MAX_PIC_COUNT;
            } else {
                return mDatas.size() + 1;
            }
        }
    }

    class AddPicViewHolder extends RecyclerView.ViewHolder {
        public AddPicViewHolder(View root) {
            super(root);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        TUrlImageView imageView;
        TextView coverTv;
        ImageView videoIcon;
        FrameLayout uploadFl;
        FrameLayout progressArea;
        View progress;
        View retry;
        View retryBtn;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            coverTv = itemView.findViewById(R.id.cover);
            videoIcon = itemView.findViewById(R.id.video_icon);
            uploadFl = itemView.findViewById(R.id.upload_area);
            progress = itemView.findViewById(R.id.progress);
            progressArea = itemView.findViewById(R.id.progress_bar);
            retry = itemView.findViewById(R.id.retry);
            retryBtn = itemView.findViewById(R.id.retry_btn);
        }
    }
}
