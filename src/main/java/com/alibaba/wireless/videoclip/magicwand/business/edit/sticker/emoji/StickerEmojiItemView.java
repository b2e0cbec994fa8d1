/*
 * A grid cell that shows one emoji image centered in a 40dp square. bindData loads the image from
 * the given file path and installs a click listener that passes that same path to
 * OnItemViewCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.taobao.taopai.embed.ImageSupport;

public class StickerEmojiItemView extends FrameLayout {

    private ImageView mIvCover;
    private OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerEmojiItemView(Context context, OnItemViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        initCoverView();
    }

    private void initCoverView() {
        mIvCover = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(UIConst.dp40, UIConst.dp40);
        layoutParams.gravity = Gravity.CENTER;
        addView(mIvCover, layoutParams);
    }

    public void bindData(String filePath) {
        // With a null path, the cell keeps whatever image and click listener an earlier bind left
        // on a recycled view.
        if (filePath == null) {
            return;
        }
        ImageSupport.setImageUrl(mIvCover, filePath);
        // The listener is replaced on each bind, so a recycled cell reports the path it currently
        // shows.
        setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onStickerEmojiItemClick(filePath);
            }
        });
    }

    /**
     * EmojiPresenter implements this to turn a tapped path into a sticker selection.
     */
    public interface OnItemViewCallback {
        void onStickerEmojiItemClick(String filePath);
    }
}
