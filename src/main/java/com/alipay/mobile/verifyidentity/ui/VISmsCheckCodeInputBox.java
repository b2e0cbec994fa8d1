/*
 * Compound view for entering an SMS check code: it inflates a layout holding an APInputBox and a
 * resend Button and drives the button with a ValueAnimator countdown. startCountDown animates an
 * int from countDown down to 0 over countDown seconds; each frame writes the remaining number into
 * countDownTemplate, and when the animation ends or is cancelled the button goes back to a
 * clickable resend link. setCountDown and enableResend stop any running countdown, and the other
 * setters forward to the input box when it was found.
 */
package com.alipay.mobile.verifyidentity.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.verifyidentity.R;
import com.alipay.mobile.verifyidentity.utils.ReflectUtils;

public class VISmsCheckCodeInputBox extends RelativeLayout {
    /**
     * Seconds used for each countdown until setCountDown changes it.
     */
    public static final int DEFAULT_COUNT_DOWN = 60;

    private APInputBox inputBox;
    Button resendButton;

    /**
     * Format string given the remaining seconds as its only argument, so it needs a conversion
     * that accepts an Integer; loaded from resources in the constructor and replaceable through
     * setCountDownTemplate.
     */
    String countDownTemplate;
    int countDown = DEFAULT_COUNT_DOWN;
    private ValueAnimator countDownAnimator;
    /**
     * One listener shared by every animator this view creates.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value falls linearly from countDown to 0; with 60, thirty seconds in it reads
            // 30, and at 0 the label switches to the resend text.
            int leftCount = (Integer) animation.getAnimatedValue();
            resendButton.setText(leftCount > 0 ? String.format(countDownTemplate, leftCount) : "重新获取");
        }
    };
    /**
     * Disables the button while a countdown runs and restores it when the animator ends or is
     * cancelled.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            resendButton.setClickable(false);
            resendButton.setTextColor(getResources().getColor(R.color.wdgj_gray));
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            resetResendButton();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Animator.cancel also triggers onAnimationEnd, so resetResendButton can run twice;
            // that is harmless because it only sets the same text and state.
            resetResendButton();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public VISmsCheckCodeInputBox(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public VISmsCheckCodeInputBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VISmsCheckCodeInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.vi_sms_check_code_input, this, true);
        inputBox = (APInputBox) findViewById(R.id.check_code_input);
        inputBox.setBackgroundColor(Color.TRANSPARENT);
        resendButton = (Button) findViewById(R.id.check_code_resend);

        countDownTemplate = getResources().getString(R.string.check_code_count_down);
        setBackgroundResource(R.drawable.input_box_line_normal);
        inputBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 确保ValueAnimator的时长缩放不为0，否则倒计时会瞬间结束
        String className = ValueAnimator.class.getName();
        // The cast expects a Float or null; either null or 0 is replaced by 1.0, and a nonzero
        // scale is written back unchanged.
        Float scale = (Float) ReflectUtils.invokeStaticMethod(className, "getDurationScale");
        if ((scale == null) || (0 == scale)) {
            scale = 1.0f;
        }
        // The duration scale is a static ValueAnimator setting, so this affects every animator in
        // the process, not only this view's.
        ReflectUtils.invokeStaticMethod(className, "setDurationScale", new Class[]{float.class}, new Object[]{scale});
    }


    public void setName(int resId) {
        setName(getResources().getString(resId));
    }

    public void setName(String name) {
        if (inputBox != null) {
            inputBox.setInputName(name);
        }
    }

    public void setHint(int resId) {
        setHint(getResources().getString(resId));
    }

    public void setHint(String hint) {
        if (inputBox != null) {
            inputBox.setHint(hint);
        }
    }

    /**
     * cancel runs while the listeners are still attached, so the button is reset first; the old
     * animator is then detached, and the new length applies on the next startCountDown.
     */
    public void setCountDown(int count) {
        if (countDownAnimator != null) {
            countDownAnimator.cancel();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
            countDownAnimator.setCurrentPlayTime(0);
        }
        countDown = count;
    }

    public void setCountDownTemplate(String countDownTemplate) {
        this.countDownTemplate = countDownTemplate;
    }

    /**
     * Tears down any previous animator the same way as setCountDown, so only one countdown drives
     * the button at a time.
     */
    public void startCountDown() {
        if (countDownAnimator != null) {
            countDownAnimator.cancel();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
            countDownAnimator.setCurrentPlayTime(0);
        }
        countDownAnimator = ValueAnimator.ofInt(countDown, 0);
        // Duration in milliseconds; 60 gives 60000 ms, so with the linear interpolator the value
        // drops by one per second, times the duration scale set in the constructor.
        countDownAnimator.setDuration(countDown * 1000);
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.addUpdateListener(updateListener);
        countDownAnimator.addListener(animatorListener);
        // Runs once; with zero repeats the restart mode has no effect.
        countDownAnimator.setRepeatCount(0);
        countDownAnimator.setRepeatMode(ValueAnimator.RESTART);
        countDownAnimator.setCurrentPlayTime(0);
        countDownAnimator.start();
    }

    public void setResendClickListener(View.OnClickListener onClickListener) {
        if (resendButton != null) {
            resendButton.setOnClickListener(onClickListener);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (inputBox != null) {
            inputBox.addTextChangedListener(watcher);
        }
    }

    public void setMaxCodeCount(int count) {
        if (inputBox != null) {
            inputBox.setLength(count);
        }
    }

    /**
     * Returns null only when the layout had no view with the input box id.
     */
    public String getContent() {
        return inputBox == null ? null : inputBox.getInputedText();
    }

    /**
     * Passing the current countDown keeps the length and just cancels a running countdown; the
     * explicit reset also covers the case where no animator exists yet.
     */
    public void enableResend() {
        setCountDown(countDown);
        resetResendButton();
    }

    public void clearInput() {
        if (inputBox != null) {
            inputBox.setText("");
        }
    }

    /**
     * Focus goes to the inner field before the input method is asked to show, because
     * showSoftInput acts on the view that has focus.
     */
    public void showKeyboard() {
        inputBox.getSafeEtContent().setFocusable(true);
        inputBox.getSafeEtContent().requestFocus();
        InputMethodManager imm = (InputMethodManager) inputBox.getSafeEtContent().getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputBox.getSafeEtContent(), 0);
    }

    /**
     * Called from the animator end and cancel callbacks and from enableResend; it restores the
     * resend label and link colour and re-enables the button.
     */
    final void resetResendButton() {
        resendButton.setText(R.string.check_code_resend);
        resendButton.setTextColor(getResources().getColor(R.color.linkColorBlue));
        resendButton.setEnabled(true);
        resendButton.setClickable(true);
    }
}
