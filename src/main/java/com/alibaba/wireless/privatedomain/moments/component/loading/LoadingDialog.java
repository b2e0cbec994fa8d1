/*
 * Shows a centred, non-cancelable loading dialog with no dim behind it, spinning an icon while
 * visible. Show and dismiss both check whether the owning activity is finishing and print any
 * exception instead of throwing, so calls made during teardown do not crash.
 */
package com.alibaba.wireless.privatedomain.moments.component.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alibaba.wireless.seller.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingIcon;
    /**
     * Loaded from R.anim.moments_rotating; the cast needs that resource to be a single rotate
     * animation.
     */
    private RotateAnimation animation;

    public LoadingDialog(Context context) {
        this(context, R.style.MomentsLoadingDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.moments_loading_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Zero dim leaves the content behind the dialog fully visible.
        getWindow().setDimAmount(0);
        // Back key and outside taps cannot close it, so callers must dismiss it themselves.
        setCancelable(false);
        loadingIcon = (ImageView)findViewById(R.id.icon);
        animation = (RotateAnimation)AnimationUtils.loadAnimation(context, R.anim.moments_rotating);
    }

    @Override
    public void show() {
        try {
            // show does nothing while the owning activity is finishing; dismiss still closes the
            // window. Exceptions are printed, not thrown.
            if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) return;
            loadingIcon.startAnimation(animation);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The animation is cleared only while the activity is still active; the window is
            // dismissed either way.
            if (!(getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                loadingIcon.clearAnimation();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
