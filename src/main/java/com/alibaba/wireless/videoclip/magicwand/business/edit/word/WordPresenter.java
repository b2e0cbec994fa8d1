/*
 * Coordinates the text-editing panel, which switches between the soft keyboard and three extra
 * pages. mCurrentPos holds a title index: 0 means the keyboard, and 1 to 3 map to extra pages 0 to
 * 2. Title clicks, keyboard-layout changes and the complete, empty and back actions all change
 * that index together with the extra panel's ExtraContainerState, and they decide whether
 * WordContainer opens or closes the keyboard or resizes. Typed text and style changes are
 * forwarded to IWordPresenterCallBack, and text is forwarded only while input is enabled.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.ExtraContainerState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.IWordAction;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.WordExtraPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.KeyBoardLayout;

public class WordPresenter extends BasePresenter implements WordContainer.IWordContainerCallBack,
        WordExtraPresenter.IWordExtraPresenterCallBack {
    /**
     * Title index of the word-style tab; the matching extra page is 2 - 1 = 1, which is
     * WordStylePresenter.
     */
    private static final int INDEX_STYLE = 2;
    private final IWordPresenterCallBack mCallBack;
    private final WordExtraPresenter mExtraPresenter;   // 附加功能视图——展现字体、花字等功能

    private final WordContainer mWordContainer;     // 文字输入视图——展现键盘以及编辑框内容
    /**
     * The title row reads this through getCurrentPos() to colour its initial selection.
     */
    private int mCurrentPos = 0;    // 0 为键盘，其余为附加功能页

    private boolean mIsClickToggle = false;  // 是否是由于 mTitle 的 click 导致的键盘展开/关闭
    /**
     * Only true after openKeyBoard or openWordStyle and until reset(); while false, onInputChange
     * drops the text.
     */
    private boolean mIsEnableInput = false;     // 输入框是否可以输入
    private boolean mIsAutoWordTrack = false;   // 是否是文字成片

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordPresenter(Context context, IWordPresenterCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mExtraPresenter = new WordExtraPresenter(context, this);
        mWordContainer = new WordContainer(context, mExtraPresenter, this);
    }

    @Override
    public View getView() {
        return mWordContainer;
    }

    @Override
    public int getCurrentPos() {
        return mCurrentPos;
    }

    /**
     * Sets the click flag before any keyboard change so the layout callback that follows can
     * recognise it; choosing the keyboard only hides a panel that is not already dismissed.
     */
    @Override
    public void onTitleClick(int pos) {
        mCurrentPos = pos;
        mIsClickToggle = true;


        if (mCurrentPos == 0) { // 展示键盘
            openKeyBoard();
            if (mExtraPresenter.getExtraContainerState() != ExtraContainerState.STATE_DISMISS) {
                mExtraPresenter.setExtraContainerState(ExtraContainerState.STATE_HIDE);
            }
        } else {    // 展示 其余项目 视图
            if (mExtraPresenter.getExtraContainerState() != ExtraContainerState.STATE_SHOW) {
                mExtraPresenter.setExtraContainerState(ExtraContainerState.STATE_SHOW);
            }
            // Title index to page index: tapping the font title (pos 1) shows page 0, and the
            // effect title (pos 3) shows page 2.
            mExtraPresenter.show(mCurrentPos - 1);
            mExtraPresenter.updateExtraLp();
            if (mWordContainer.isKeyboardShow()) {
                mWordContainer.closeKeyBoard();
            }
        }
    }

    @Override
    public void onCompleteClick() {
        reset();
    }

    @Override
    public void onKeyboardStateChanged(boolean isShow, int height) {
        mExtraPresenter.updateExtraLp();
        // Example: with the keyboard open, tapping font sets the state to SHOW and closes the
        // keyboard; the resulting call (false, h) takes this branch, clears the flag, keeps the
        // layout as if a keyboard were present and returns without dismissing the panel or
        // notifying mCallBack.
        if (mIsClickToggle && mExtraPresenter.getExtraContainerState() != ExtraContainerState.STATE_DISMISS) {
            mIsClickToggle = false;
            // 1. 如果是用户经过 mTitle 的 click 事件操作而导致的键盘状态变化，图片不需要再次移动
            mWordContainer.adjustPublishContainer(true);
            return;
        } else {
            // 2 键盘显示切换引起的位置变化则需要调整图片位置
            mWordContainer.adjustPublishContainer(isShow);
        }

        // A keyboard close not caused by a title click means the whole panel goes away, so the
        // state drops to DISMISS.
        if (!isShow) {
            mWordContainer.hideExtraContainer();
            mExtraPresenter.setExtraContainerState(ExtraContainerState.STATE_DISMISS);
        } else if (mWordContainer.isKeyboardShow() && mExtraPresenter.getExtraContainerState() == ExtraContainerState.STATE_SHOW) {
            mExtraPresenter.setExtraContainerState(ExtraContainerState.STATE_HIDE);
        }

        if (mWordContainer.isAlignBottom()) {

            // 底部对齐时，键盘收起后隐藏文字输入视图。
            if (!isShow) {
                mWordContainer.hide();
            }
        }

        // Reached only when the click-toggle shortcut above did not return.
        mCallBack.onKeyboardStateChanged(isShow, height);
    }

    @Override
    public void onInputChange(String text) {
        if (mIsEnableInput) {
            mCallBack.onInputChange(text);
        }
    }

    @Override
    public void onEmptyClick() {
        reset();
    }

    @Override
    public void onPageSelected(int pos) {
        mWordContainer.updateTitle(pos);
    }

    @Override
    public void updateTextStyle(int start, int end, Object style, boolean isReset) {
        mCallBack.updateTextStyle(start, end, style, isReset);
    }

    @Override
    public boolean isAutoWordTrack() {
        return mIsAutoWordTrack;
    }

    public void openKeyBoard() {
        mIsEnableInput = true;
        mWordContainer.openKeyBoard();
    }

    /**
     * Opens directly on the style page: it highlights title 2 first, then runs the same path as a
     * tap on it, which shows extra page 1 and closes any open keyboard.
     */
    public void openWordStyle(boolean isAutoWordTrack) {
        mIsAutoWordTrack = isAutoWordTrack;
        mIsEnableInput = true;
        mWordContainer.setVisibility(View.VISIBLE);
        mWordContainer.adjustPublishContainer(true);
        mWordContainer.updateTitle(INDEX_STYLE);
        onTitleClick(INDEX_STYLE);
    }

    public void setInitText(String text) {
        mWordContainer.setInitText(text);
    }

    /**
     * Closing the keyboard leaves the cleanup to the keyboard-layout callback; when only the extra
     * panel is visible, the cleanup is run here instead.
     */
    private void reset() {
        mIsEnableInput = false;
        if (mWordContainer.isKeyboardShow()) {
            mWordContainer.closeKeyBoard();
        } else if (mExtraPresenter.getExtraContainerState() == ExtraContainerState.STATE_SHOW) {
            mExtraPresenter.hide();
            // DISMISS is set before the manual call so that onKeyboardStateChanged skips its
            // click-toggle shortcut; mCallBack then receives height -1.
            mExtraPresenter.setExtraContainerState(ExtraContainerState.STATE_DISMISS);
            // 由于键盘与附加视图均隐藏，不会触发键盘布局监听，因此在这里做调整。
            onKeyboardStateChanged(false, -1);
        }
    }

    public void clearEditText() {
        mWordContainer.clearEditText();
    }

    /**
     * Back is consumed only while the extra panel is in SHOW; with the keyboard up and the panel
     * in HIDE it returns false and the caller handles it.
     */
    @Override
    public boolean performBack(int keyCode) {
        if (mExtraPresenter.getExtraContainerState() == ExtraContainerState.STATE_SHOW) {
            reset();
            return true;
        }
        return false;
    }

    public interface IWordPresenterCallBack extends IWordAction, KeyBoardLayout.KeyboardLayoutListener {
        void onInputChange(String text);
    }
}
