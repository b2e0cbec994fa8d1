/*
 * Binds ImageItems to pages that show either a zoomable image (type 0) or a video player (type 1),
 * with each item's getType serving as the view type. An image that is a FullImageItem also gets a
 * "download original" button. Tapping it starts an ImageProvider download whose DonwloadLisenter
 * is stored in the holder. The listener posts every result through UIHandler and applies it only
 * while the holder's downloadCallback is still that same listener, so results for a recycled
 * holder are dropped. Video playback stops when its page leaves the window.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.SizeFormatUtil;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.uibiz.mediaviewer.base.FullImageItem;
import com.taobao.message.uibiz.mediaviewer.view.ZoomImageView;
import com.taobao.message.uibiz.mediaviewer.view.image.ImageProvider;
import com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.IXVideoPlayer;
import com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.listener.OnControlListener;
import com.taobao.message.uikit.media.RequestBuilder;
import com.taobao.message.uikit.media.query.bean.ImageItem;
import com.taobao.message.uikit.media.query.bean.VideoItem;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailAdapter extends RecyclerView.Adapter<ImageDetailAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setMessageVOList; getItemCount and binding read this reference
     * directly.
     */
    private List<ImageItem> messageVOList = new ArrayList<>();

    public List<ImageItem> getMessageVOList() {
        return messageVOList;
    }

    /**
     * Keeps the caller's list as is and does not notify; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setMessageVOList(List<ImageItem> messageVOList) {
        this.messageVOList = messageVOList;
    }

    Context mContext;
    private ImageProvider imageProvider;

    public ImageDetailAdapter(Context context) {
        mContext = context;
        imageProvider = new ImageProvider(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view types match getItemViewType; only 0 and 1 build a holder.
        ViewHolder viewHolder = null;
        // 0: image, 1: video
        if (viewType == 0) {
            ViewGroup viewImage = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.swipe_image_item, parent, false);
            ZoomImageView imageViewer = (ZoomImageView)viewImage.findViewById(R.id.swipe_image);
            viewHolder = new ViewHolder(viewImage);
            // Only image holders get bottomButton, tUrlImageView and downloadOriginal; video
            // holders leave them null.
            viewHolder.bottomButton = (RelativeLayout)viewImage.findViewById(R.id.bottom_button);
            viewHolder.tUrlImageView = imageViewer;
            viewHolder.downloadOriginal = (TextView)viewImage.findViewById(R.id.download_original);
        } else if (viewType == 1) {
            ViewGroup viewImage = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.swipe_video_item, parent, false);
            IXVideoPlayer videoProxy = (IXVideoPlayer)viewImage.findViewById(R.id.swipe_video);
            viewHolder = new ViewHolder(viewImage);
            viewHolder.videoProxyView = videoProxy;
            // A non-recyclable holder is discarded rather than reused, so a player view is never
            // rebound to another item.
            viewHolder.setIsRecyclable(false);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ImageItem imageItem = messageVOList.get(position);
        // Diagnostic logging is wrapped so a missing ext map or a failing toString cannot abort
        // the bind.
        try {
            if(imageItem.getExt().containsKey("message")) {
                MessageLog.e("ImageDetailView", "position="+position+"orginalData="+imageItem.getExt().get("message").toString());
            }
        }catch (Throwable t){

        }
        // Type 0 relies on this holder having been built with viewType 0, which holds because
        // getItemViewType returns the same getType.
        if (imageItem.getType() == 0) {
            final ZoomImageView tUrlImageView = (ZoomImageView) holder.tUrlImageView;
            tUrlImageView.setTag(R.id.message_flow_vo_tag, imageItem);
            holder.tUrlImageView.setAutoRelease(false);
            try {
                MessageLog.e("ImageDetailView", "imageProvider.hasOriginalFile(imageItem)=" + imageProvider.hasOriginalFile(imageItem));
                MessageLog.e("ImageDetailView", "imageItem.getImagePath()=" + imageItem.getImagePath());
            }catch (Throwable t){

            }
            // Picks the source: for a FullImageItem with a thumbnail, use the original when
            // ImageProvider has it locally, else the thumbnail; otherwise show a default drawable
            // when the size exceeds MAX_PREVIEW_IMAGE_SIZE; otherwise use imagePath.
            if (imageItem instanceof FullImageItem
                    && !TextUtils.isEmpty(((FullImageItem)imageItem).getThumbnailPath())) {
                FullImageItem item = (FullImageItem) imageItem;
                if (imageProvider.hasOriginalFile(imageItem)) {
                    tUrlImageView.setImageUrl(item.getImagePath());
                } else {
                    tUrlImageView.setImageUrl(item.getThumbnailPath());
                }
            } else if (imageItem.getType() == 0
                    && imageItem.getSize() > RequestBuilder.MAX_PREVIEW_IMAGE_SIZE) {
                tUrlImageView.setImageResource(R.drawable.aliwx_default_image);
            } else {
                tUrlImageView.setImageUrl(imageItem.getImagePath());
            }

            tUrlImageView.scaleImage();

            // The holder may carry state from an earlier item, so the button is re-enabled and the
            // old listener detached; any download still running for that item then fails the
            // identity check and changes nothing.
            holder.bottomButton.setEnabled(true);
            holder.downloadCallback = null;

            // 显示下载原图
            if (imageItem instanceof FullImageItem) {
                FullImageItem item = (FullImageItem) imageItem;
                holder.bottomButton.setVisibility(View.VISIBLE);
                holder.downloadOriginal.setText(this.getDownloadOriginalShowText(item));

                // A fresh listener per bind gives each download an identity that its callbacks
                // compare against holder.downloadCallback.
                final DonwloadLisenter donwloadLisenter = new DonwloadLisenter(holder);
                holder.downloadCallback = donwloadLisenter;
                holder.bottomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the button blocks repeated taps from starting parallel
                        // downloads; it is enabled again only on the next bind.
                        v.setEnabled(false);
                        imageProvider.downloadOrginalFile(imageItem, donwloadLisenter);
                    }
                });
            } else {
                // Items that are not FullImageItem have nothing to download, so the listener left
                // from a reused holder is cleared and the button hidden.
                holder.bottomButton.setOnClickListener(null);
                holder.bottomButton.setVisibility(View.GONE);
            }

        } else if (imageItem.getType() == 1) {
            // Type 1 items must be VideoItem instances, as ImageItemConvertUtil creates for video
            // messages.
            VideoItem videoItem = (VideoItem)imageItem;
            setupVideoPlayListener(holder, holder.videoProxyView);
            holder.videoProxyView.loadVideo(videoItem.getImagePath(), videoItem.getVideoPath());
            holder.videoProxyView.getView().setTag(R.id.message_flow_vo_tag, imageItem);
            setupAbutVideo(holder, holder.videoProxyView);
        }
    }

    @Override
    public int getItemCount() {
        return messageVOList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only video holders have a player, so image holders skip this; a playing video is stopped
        // once its page scrolls out.
        if (holder.videoProxyView != null && holder.videoProxyView.isPlaying()) {
            holder.videoProxyView.stopPlayback();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Feeds each item's type (0 image, 1 video) to onCreateViewHolder as the view type.
        return messageVOList.get(position).getType();
    }

    /**
     * A file size of 0 gives the plain download label; any other size is formatted by
     * SizeFormatUtil.bytes2KOrM and inserted into the size-bearing label.
     */
    private String getDownloadOriginalShowText(FullImageItem fullImageItem) {

        long size = fullImageItem.getFileSize();
        if (size == 0) {
            return Env.getApplication().getString(R.string.aliyw_chat_download_original_image);
        }
        final String sizeStr = SizeFormatUtil.bytes2KOrM(size);
        return String.format(mContext.getString(R.string.aliwx_download_real_msg), sizeStr);
    }

    private void setupVideoPlayListener(final ViewHolder holder, IXVideoPlayer videoPlayLayout) {
        // Both playback hooks are empty, so play and pause trigger nothing in this adapter.
        videoPlayLayout.setOnControlListener(new OnControlListener() {
            @Override
            public void pause() {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Registers no-op listeners on both the player view and the player's own video hooks; the
     * long-click handler returns false, so it consumes nothing.
     */
    private void setupAbutVideo(final ViewHolder holder, IXVideoPlayer videoPlayLayout) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        };

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        };

        videoPlayLayout.getView().setOnClickListener(onClickListener);
        videoPlayLayout.setVideoClickListener(onClickListener);
        videoPlayLayout.getView().setOnLongClickListener(onLongClickListener);
        videoPlayLayout.setVideoLongClickListener(onLongClickListener);
    }

    /**
     * Tied to one holder; every callback checks that it is still that holder's current listener
     * before touching views.
     */
    private static class DonwloadLisenter implements ImageProvider.IDownloadCallback {
        private ViewHolder viewHolder;

        public DonwloadLisenter(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onSuccess(final String filePath) {

            // Posted through UIHandler so the views are changed on that handler's thread rather
            // than on the thread that invoked the callback.
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // If the holder was rebound since the download began, downloadCallback is null
                    // or a different listener, and this result is ignored.
                    if (viewHolder.downloadCallback == DonwloadLisenter.this) {
                        // An empty path leaves the displayed image unchanged.
                        if (!TextUtils.isEmpty(filePath)) {
                            viewHolder.tUrlImageView.setWhenNullClearImg(false);
                            viewHolder.tUrlImageView.setImageUrl(filePath);
                        }

                    }
                }
            });
        }

        @Override
        public void onFail() {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (viewHolder.downloadCallback == DonwloadLisenter.this) {
                        DonwloadLisenter.this.updateError();
                    }

                }
            });
        }

        @Override
        public void onProgress(final int pro) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (viewHolder.downloadCallback == DonwloadLisenter.this) {
                        DonwloadLisenter.this.updateProgress(pro);
                    }
                }
            });
        }

        /**
         * Shows the raw percentage, e.g. 42 becomes "42%"; at 100 or more, the success text
         * replaces it and the button is hidden one second later.
         */
        private void updateProgress(int pro) {
            viewHolder.downloadOriginal.setText(pro + "%");
            if (pro >= 100) {
                viewHolder.downloadOriginal.setText(Env.getApplication().getString(R.string.aliwx_download_original_success));
                this.disapperBottomButton();
            }
        }

        /**
         * The click listener is removed and the button stays disabled from the tap, so a failed
         * download cannot be retried until the item is bound again.
         */
        private void updateError() {
            viewHolder.bottomButton.setVisibility(View.VISIBLE);
            viewHolder.bottomButton.setOnClickListener(null);
            viewHolder.downloadOriginal.setText(Env.getApplication().getString(R.string.aliwx_download_original_fail));
        }


        private void disapperBottomButton() {
            // The identity is checked again after the 1000 ms delay, because the holder may have
            // been rebound in the meantime.
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewHolder.downloadCallback == DonwloadLisenter.this) {
                        viewHolder.bottomButton.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }

    /**
     * The type View holder.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public TUrlImageView tUrlImageView;
        public IXVideoPlayer videoProxyView;
        public RelativeLayout bottomButton;
        public TextView downloadOriginal;
        /**
         * The only listener allowed to update this holder's views; null when no download applies.
         */
        public ImageProvider.IDownloadCallback downloadCallback;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
