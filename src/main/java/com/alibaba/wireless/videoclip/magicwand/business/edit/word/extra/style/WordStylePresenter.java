/*
 * Connects the word style panel to the word editing callback. It owns a WordStyleView, records the
 * selected tab (text, outline or shadow), and turns colour, clear and slider events into
 * updateTextStyle calls for that tab. Every call passes the panel's current
 * apply-to-all-same-words flag. onEnterScope shows the apply-all option only when automatic word
 * tracking is on and loads its state from EditorHelper.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.IWordExtraCallback;

public class WordStylePresenter extends BasePresenter implements WordStyleView.IViewListener {
    private final WordStyleView mWordStyleView;
    private IWordExtraCallback mWordAction;

    // 当前选中的是字
    private static final int TYPE_WORD = 1;
    private static final int TYPE_OUTLINE = 2;
    private static final int TYPE_SHADOW = 3;
    /**
     * Starts at TYPE_WORD to match the view, which highlights the text tab when it is created.
     */
    private int mCurType = TYPE_WORD;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordStylePresenter(Context context, IWordExtraCallback wordAction) {
        super(context);
        mWordAction = wordAction;
        mWordStyleView = new WordStyleView(context, this);
    }

    @Override
    public void onEnterScope() {
        // 检测是否自动分词
        mWordStyleView.setApplyAllViewVisibility(mWordAction.isAutoWordTrack() ? View.VISIBLE : View.GONE);
        // This must come after the visibility call, because setApplyAllSameWord does nothing until
        // a VISIBLE call has created the apply-all view.
        mWordStyleView.setApplyAllSameWord(EditorHelper.isApplyAllSameWord());
    }

    @Override
    public View getView() {
        return mWordStyleView;
    }

    @Override
    public void onWordSelected() {
        mCurType = TYPE_WORD;
    }

    @Override
    public void onOutlineSelected() {
        mCurType = TYPE_OUTLINE;
    }

    @Override
    public void onShadowSelected() {
        mCurType = TYPE_SHADOW;
    }

    @Override
    public void onColorClick(int color) {
        switch (mCurType) {
            case TYPE_WORD: {
                // 当前选中的是字，更新的是font_color
                mWordAction.updateTextStyle(-1, 1, color, mWordStyleView.isApplyAllSameWord());
                break;
            }
            // The order is fixed: width reset to 5, outline on, then colour. As a result, every
            // colour pick also overwrites any width set earlier with the slider.
            case TYPE_OUTLINE: {
                // 当前选中的是描边，先更新一下大小，再颜色
                mWordAction.updateTextStyle(-1, 102, 5, mWordStyleView.isApplyAllSameWord());
                // 更新描边类型
                mWordAction.updateTextStyle(-1, 100, 1, mWordStyleView.isApplyAllSameWord());
                // 更新描边颜色
                mWordAction.updateTextStyle(-1, 101, color, mWordStyleView.isApplyAllSameWord());
                break;
            }
            // Every shadow colour pick also turns the shadow on and resets both offsets to 3
            // before it sets the colour, so each pick applies the same offsets.
            case TYPE_SHADOW: {
                // 当前选中的是阴影
                mWordAction.updateTextStyle(-1, 200, 1, mWordStyleView.isApplyAllSameWord());
                // 更新阴影偏移 x
                mWordAction.updateTextStyle(-1, 202, 3, mWordStyleView.isApplyAllSameWord());
                // 更新阴影偏移 y
                mWordAction.updateTextStyle(-1, 203, 3, mWordStyleView.isApplyAllSameWord());
                // 更新阴影颜色
                mWordAction.updateTextStyle(-1, 201, color, mWordStyleView.isApplyAllSameWord());
                break;
            }
        }
    }

    @Override
    public void onSeekChanged(int value) {
        // Slider values take effect only on the outline tab; on the text and shadow tabs the value
        // is dropped.
        if (mCurType == TYPE_OUTLINE) {
            // 修改描边的粗细
            mWordAction.updateTextStyle(-1, 102, value, mWordStyleView.isApplyAllSameWord());
        }
    }

    @Override
    public void onClearColorClick() {
        switch (mCurType) {
            case TYPE_WORD: {
                // 没有清除选项
                break;
            }
            // Clearing sends only the on/off code with 0; the colour and width stay as last sent.
            case TYPE_OUTLINE: {
                // 取消描边
                mWordAction.updateTextStyle(-1, 100, 0, mWordStyleView.isApplyAllSameWord());
                break;
            }
            case TYPE_SHADOW: {
                // 取消阴影
                mWordAction.updateTextStyle(-1, 200, 0, mWordStyleView.isApplyAllSameWord());
                break;
            }
        }
    }
}
