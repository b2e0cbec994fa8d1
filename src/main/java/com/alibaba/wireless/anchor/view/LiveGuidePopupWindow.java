/*
 * Short-lived guide bubble. showPopupWindow inflates a text layout and places it just above a
 * given view, and a countdown started in the constructor dismisses the bubble after three seconds.
 */
package com.alibaba.wireless.anchor.view;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

public class LiveGuidePopupWindow extends PopupWindow {

    public LiveGuidePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        //设置查找焦点
        setFocusable(false);
        //允许外部点击
        setOutsideTouchable(true);

        setTouchable(true);

        //设置一个空的drawable给popwindow
        setBackgroundDrawable(new BitmapDrawable());

        // timer is a field initializer, which Java runs before this constructor body, so it is
        // already set here. The countdown starts at construction, not when the window is shown.
        timer.start();
    }


    public static void showPopupWindow(View displayView, String displayText){
        int height = DisplayUtil.dipToPixel(38);
        View contentView = LayoutInflater.from(displayView.getContext())
            .inflate(R.layout.live_anchor_guide_pop, null);
        TextView tv = (TextView) contentView.findViewById(R.id.live_anchor_guide_content);
        tv.setText(displayText);

        int[] location = new int[2];
        displayView.getLocationOnScreen(location);
        LiveGuidePopupWindow window = new LiveGuidePopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        // Example at density 2, where dipToPixel(38) is 76, for a view at (100, 500): x = 100 - 4
        // = 96 and y = 500 - 76 - 20 = 404. The bubble's bottom therefore sits 20 px above the
        // view and 4 px to its left.
        window.showAtLocation(displayView, Gravity.NO_GRAVITY, location[0] - DisplayUtil.dipToPixel(2), location[1] - height - DisplayUtil.dipToPixel(10));
    }


    /**
     * Runs 3000 ms in total with unused ticks every 1000 ms; onFinish dismisses the window.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void showAsDropDown(View anchor) {

        // Only on API 24 is the height set to the screen height below the anchor's visible bottom
        // before showing. showPopupWindow uses showAtLocation and does not pass through here.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect g=new Rect();
            anchor.getGlobalVisibleRect(g);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels-g.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
