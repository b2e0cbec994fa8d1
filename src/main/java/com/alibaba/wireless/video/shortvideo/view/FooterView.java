/*
 * Custom RelativeLayout that, when built from XML, inflates the video footer layout into itself
 * and keeps the release button found in it.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.shortvideo.R;

public class FooterView extends RelativeLayout {

    private Button btn_transmit;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated views as children, so the findViewById on
        // the next line searches them.
        inflate(getContext(), R.layout.activity_video_footer, this);
        btn_transmit = findViewById(R.id.btn_release_dynamic);
    }

}
