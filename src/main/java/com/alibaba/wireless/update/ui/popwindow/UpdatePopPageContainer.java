/*
 * Builds and runs the update popup's view inside the pop-window container lifecycle. onCreate
 * inflates the layout and fills the title, subtitle, message and button texts from the presenter,
 * and renderContent then attaches that view. onShow starts the header animation, records the
 * showing for the fatigue check and logs an exposure event. The confirm and close buttons forward
 * to the presenter, send handler message 2 and log a click; onDismiss drops the presenter and the
 * animation listeners.
 */
package com.alibaba.wireless.update.ui.popwindow;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.popwindow.container.DefaultPageContainer;
import com.alibaba.wireless.popwindow.core.PopWindowConfig;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.update.ui.UIConfirmFatigueController;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.widget.SafeLottieAnimationView;

import java.util.HashMap;
import java.util.Map;

class UpdatePopPageContainer extends DefaultPageContainer {

    private UpdatePopPresenter mPresenter;
    private ViewGroup mContainer;
    private SafeLottieAnimationView mLottieView;
    private Animator.AnimatorListener mAnimatorListener;

    /**
     * Starts true and is cleared by either button or by the first looseBack call, so looseBack
     * returns true at most once.
     */
    private boolean mLossBack = true;
    private Map<String, String> utArgs;

    private static final String LOTTIE_URL = "https://gw.alipayobjects.com/os/finxbff/lolita/GR3keGbeMLpYc9ym3FmRi/lottie.json";

    public UpdatePopPageContainer(String contentUrl, Handler handler, PopWindowConfig config) {
        super(contentUrl, handler, config);
    }


    /**
     * The presenter must be set before onCreate, since initContentView reads it; the
     * three-argument constructor leaves it null and no texts are filled.
     */
    public UpdatePopPageContainer(String contentUrl, Handler handler, PopWindowConfig config, UpdatePopPresenter updatePopPresenter) {
        this(contentUrl, handler, config);
        mPresenter = updatePopPresenter;
    }

    @Override
    public void onCreate(Activity activity, ViewGroup parent) {
        super.onCreate(activity, parent);
        // Inflating here makes mContainer ready before renderContent attaches it.
        initContentView(activity);


    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onShow() {
        super.onShow();

        if( mLottieView != null){
            mLottieView.setVisibility(View.VISIBLE);
            mLottieView.playAnimation();
        }
        // Recorded when the popup actually shows, so a request that never displays does not start
        // the fatigue interval.
        UIConfirmFatigueController.onUIConfirmShow();
        DataTrack.getInstance().viewExpose("", "app_custom_update_show", 0, geUTArgs());
    }

    @Override
    public void onDismiss() {
        // With the presenter gone, later button taps skip the confirm and cancel calls.
        mPresenter = null;
        if( mLottieView != null) {
            // Removes every listener on the view, including the one that switches the animation to
            // looping.
            mLottieView.removeAllAnimatorListeners();
            mAnimatorListener = null;
        }
    }

    @Override
    public void renderContent() {
        super.renderContent();
        // When inflation failed or no activity was given, the same handler message the buttons use
        // is sent instead of attaching a view.
        if (mContainer != null) {
            addRealContentView(mContainer);
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }

    protected void initContentView(Activity activity) {
        if (activity == null) {
            return;
        }
        // Inflated without a parent, so the inflater does not apply the layout root's own layout
        // parameters.
        mContainer = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.layout_update_pop_window, null) ;
        if( mContainer == null){
            return;
        }

        TextView tvTitle = mContainer.findViewById(R.id.update_pop_body_title);
        TextView tvSubtitle = mContainer.findViewById(R.id.update_pop_body_subtitle);

        TextView tvMessage = mContainer.findViewById(R.id.update_pop_body_message);
        TextView tvConfirm = mContainer.findViewById(R.id.update_pop_confirm_btn);
        TextView tvConfirmTips = mContainer.findViewById(R.id.update_pop_confirm_btn_tips);
        View ivClose = mContainer.findViewById(R.id.update_pop_cancel_btn);
        mLottieView = mContainer.findViewById(R.id.update_pop_header_logo);
        if( mLottieView != null) {
            mLottieView.setAnimationFromUrl(LOTTIE_URL, LOTTIE_URL);
            mLottieView.setVisibility(View.INVISIBLE);
            // Plays once at first; the listener below switches it to looping when that play ends.
            mLottieView.setRepeatCount(0);
            mAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mLottieView != null) {
                        mLottieView.removeAllAnimatorListeners();
                        // After the first full play, only the second half loops: progress 0.5 to
                        // 1, repeating without end. The listener was removed just before, so this
                        // switch happens once.
                        mLottieView.setMinAndMaxProgress(0.5f, 1f);
                        mLottieView.setRepeatCount(ValueAnimator.INFINITE);
                        mLottieView.playAnimation();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
            mLottieView.addAnimatorListener(mAnimatorListener);
        }
        // Each text is filled only when a presenter exists; otherwise the views keep their
        // inflated content.
        if( (tvTitle != null) && (mPresenter != null)){
            tvTitle.setText(mPresenter.getTitle());
        }

        if( (tvSubtitle != null) && (mPresenter != null)) {
            // getSubtitle draws a new random value on each call, so the shown text comes from the
            // second call.
            if ( mPresenter.getSubtitle() != null) {
                tvSubtitle.setVisibility(View.VISIBLE);
                tvSubtitle.setText(mPresenter.getSubtitle());
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }
        }
        if( (tvMessage != null) && (mPresenter != null)){
            tvMessage.setText(mPresenter.getMessage());

        }
        if( tvConfirm != null){
            if( mPresenter != null){
                tvConfirm.setText(mPresenter.getConfirmText());
            }
            // Clearing mLossBack makes later looseBack calls return false; the action is confirmed
            // before the handler message is sent and the click is logged.
            tvConfirm.setOnClickListener(v -> {
                mLossBack = false;
                if( mPresenter != null){
                    mPresenter.onConfirm();
                }
                mHandler.sendEmptyMessage(2);
                DataTrack.getInstance().viewClick("", "app_custom_update_done", geUTArgs());

            });
        }

        if( (tvConfirmTips != null) && (mPresenter != null)){
            String tips = mPresenter.getConfirmTips();
            if( tips != null){
                tvConfirmTips.setVisibility(View.VISIBLE);
                tvConfirmTips.setText(tips);
            } else {
                tvConfirmTips.setVisibility(View.GONE);
            }
        }

        if (ivClose != null) {
            // Same order as confirm, but the presenter forwards a cancel.
            ivClose.setOnClickListener(v -> {
                mLossBack = false;
                if( mPresenter != null){
                    mPresenter.onCancel();
                }
                mHandler.sendEmptyMessage(2);
                DataTrack.getInstance().viewClick("", "app_custom_update_cancel", geUTArgs());

            });
        }

    }


    @Override
    public Object getRenderHand() {
        return null;
    }


    @Override
    public boolean looseBack() {
        if( mLossBack){
            mLossBack = false;
            return true;
        }
        return false;
    }

    @Override
    public int getEventHash() {
        return UpdatePopPageContainer.this.hashCode();
    }

    /**
     * One map is reused and forInstall is overwritten on each call, so every event gets the same
     * map object; with no presenter it reports false.
     */
    private Map<String, String> geUTArgs(){
        if( utArgs == null){
            utArgs = new HashMap<>(1);
        }
        boolean forInstall = (mPresenter != null) && mPresenter.isForInstall();
        utArgs.put("forInstall", String.valueOf(forInstall));

        return utArgs;
    }
}
