/*
 * Lays out a full-screen frame holding the given video view with a back icon over its top-left
 * corner; tapping the icon finishes the hosting activity. The video is added first and the icon
 * second, so the icon draws above the video.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videodetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

class VideoDetailView extends FrameLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    VideoDetailView(@NonNull Context context, View videoView) {
        super(context);

        initView(videoView);
    }

    private void initView(View videoView) {
        initVideoView(videoView);
        initBackIcon();
    }

    private void initVideoView(View videoView) {
        // Fills the frame in both directions, since -1 is MATCH_PARENT.
        addView(videoView, -1, -1);
    }

    private void initBackIcon() {
        ImageView backIcon = new ImageView(getContext());
        backIcon.setImageResource(R.drawable.icon_back_white);
        backIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 24dp square icon, inset 16dp from the left and top edges.
        LayoutParams layoutParams = new LayoutParams(UIConst.dp24, UIConst.dp24);
        layoutParams.leftMargin = UIConst.dp16;
        layoutParams.topMargin = UIConst.dp16;
        addView(backIcon, layoutParams);
        backIcon.setOnClickListener(view -> {
            // The cast requires this view to have been created with an Activity context; any other
            // context throws ClassCastException on tap.
            Activity activity = (Activity) getContext();
            activity.finish();
        });
        // Widens the tappable area around the small icon using the dp36 value.
        ViewUtil.expandViewTouchDelegate(backIcon, UIConst.dp36);
    }
}
