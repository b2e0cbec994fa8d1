/*
 * Base for dialogs pinned to the bottom of the screen whose content and lifecycle come from a
 * presenter. The constructor asks the subclass for a presenter and installs a dismiss wrapper.
 * show() attaches the presenter's view, applies an optional BottomDialogConfig, stretches the
 * window to full width at the bottom, then calls performCreate. Dismissal ends with performDestroy
 * even when callers install their own listener.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

/**
 * 底部弹窗.
 */
public abstract class BaseBottomDialog extends Dialog {
    protected Context mContext;
    protected BasePresenter mPresenter;
    private BottomDialogConfig mConfig;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.DialogTransparentTheme);
        mContext = context;
        // Runs from the base constructor, so a subclass override executes before the subclass's
        // own constructor body has set anything.
        mPresenter = createPresenter();
        initConfig();
    }

    private void initConfig() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Passing null still goes through the override below, so a wrapper that only destroys the
        // presenter is in place from the start.
        setOnDismissListener(null);
    }

    /**
     * 创建一个presenter.
     *
     * @return presenter
     */
    abstract public BasePresenter createPresenter();

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // The caller's listener runs first, then the presenter is destroyed; replacing the
        // listener later keeps the destroy step, since every call goes through this wrapper.
        super.setOnDismissListener(di -> {
            if (listener != null) {
                listener.onDismiss(di);
            }
            mPresenter.performDestroy();
        });
    }

    @Override
    public void show() {
        super.show();
        // Content is set after super.show() on each call, so the presenter's view is attached
        // every time the dialog is shown.
        setContentView(mPresenter.getView());
        if (mConfig != null && mConfig.getBackground() != null) {
            mPresenter.getView().setBackground(mConfig.getBackground());
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y is an offset up from the bottom edge; setConfig must be called
        // before show() for the offset and background to apply.
        if (mConfig != null) {
            lp.y = mConfig.getY();
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.bottomDialogAnim);
        mPresenter.performCreate();
    }

    public void setConfig(BottomDialogConfig config) {
        mConfig = config;
    }


    public interface OnDialogCallback {
        void onDialogClose();
    }
}
