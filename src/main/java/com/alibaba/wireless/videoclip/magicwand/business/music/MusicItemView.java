/*
 * Builds one row of the local music list entirely in code: a cover image at the left, the title
 * near the top and the duration near the bottom beside it, and a "use" button at the right. The
 * child views are created once in the constructor. bindData only fills the texts and rewires the
 * click handlers, so it can be called again each time a recycled row shows another entry. A tap on
 * the row and a tap on the button both end in onLocalMusicClick with the bound entry.
 */
package com.alibaba.wireless.videoclip.magicwand.business.music;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.fresco.view.AlibabaRoundImageView;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.LocalMusicInfo;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.taobao.taopai.business.module.music.TPMusicDialogFragment;

public class MusicItemView extends FrameLayout {

    private AlibabaRoundImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvDuration;
    private TextView mTvOK;

    /**
     * May be null; the row's click handler checks before calling it.
     */
    private IMusicItemListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicItemView(@NonNull Context context, IMusicItemListener listener) {
        super(context);
        mListener = listener;
        initView();
    }

    private void initView() {
        initCoverView();
        initTitleView();
        initDurationView();
        initOkBtnView();
    }

    private void initCoverView() {
        mIvCover = new AlibabaRoundImageView(getContext());
        // bindData never changes the cover, so every row shows this drawable.
        mIvCover.setImageResource(R.drawable.icon_me_orange);

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp40, UIConst.dp40);
        layoutParams.leftMargin = UIConst.dp12;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mIvCover, layoutParams);
    }

    private void initTitleView() {
        mTvTitle = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 14);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIConst.dp5;
        // This left margin places the text to the right of the cover, which takes up its own left
        // margin plus its width; the duration view uses the same offset so the two texts line up.
        layoutParams.leftMargin = UIConst.dp62;
        addView(mTvTitle, layoutParams);
    }

    private void initDurationView() {
        mTvDuration = ViewFactory.createSingleTextView(getContext(), UIConst.color_575757, 12);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom gravity, combined with the title's top margin, puts the two text lines at the top
        // and bottom edges of the row, whose height the adapter sets.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = UIConst.dp5;
        layoutParams.leftMargin = UIConst.dp62;
        addView(mTvDuration, layoutParams);
    }

    private void initOkBtnView() {
        mTvOK = ViewFactory.createSingleTextView(getContext(), Color.WHITE, 12);
        mTvOK.setGravity(Gravity.CENTER);
        mTvOK.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FB393F, UIConst.dp5));
        mTvOK.setText(R.string.use);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp50, UIConst.dp24);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = UIConst.dp12;
        addView(mTvOK, layoutParams);
    }


    public void bindData(LocalMusicInfo info) {
        mTvTitle.setText(info.mTitle);
        mTvDuration.setText(TPMusicDialogFragment.formatMiliLongToString(Long.valueOf(info.mDuration)));
        // The handlers are replaced on every bind, so a recycled row reports the entry it
        // currently shows, not an earlier one.
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLocalMusicClick(info);
            }
        });
        // Forwarding to performClick routes the button through the row's own click handler, so
        // both taps take a single path to the listener.
        mTvOK.setOnClickListener(v -> performClick());
    }


    public interface IMusicItemListener {

        void onLocalMusicClick(LocalMusicInfo info);

    }


}
