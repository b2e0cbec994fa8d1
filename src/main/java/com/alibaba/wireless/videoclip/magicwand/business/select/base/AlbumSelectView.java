/*
 * Builds the album-picking screen in code as a FrameLayout stack. The stack holds a 44dp top bar
 * with back and camera icons, the album view below it, an optional black bottom panel with the
 * preview and timeline, and a full-size line view over everything. initContentView must run before
 * hideCameraIcon, because the camera icon is created only inside it. Camera taps go to the
 * ViewCallback given at construction.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class AlbumSelectView extends FrameLayout {

    /**
     * Must be non-null by the time the camera icon is tapped, or the click handler throws.
     */
    private ViewCallback mCallback;
    private ImageView mCameraIcon;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumSelectView(@NonNull Context context, ViewCallback callback) {
        super(context);
        mCallback = callback;
    }


    /**
     * Children are added in order, and later ones draw above earlier ones: lineView is added last
     * and covers the whole frame on top. When timelineView is null, previewView is not added at
     * all.
     */
    public void initContentView(View albumView, View previewView, View timelineView, View lineView) {
        addTopView();
        addAlbumView(albumView);
        if (timelineView != null) {
            LinearLayout layout = new LinearLayout(getContext());
            // A clickable panel consumes touches, so taps on it don't fall through to the album
            // view underneath.
            layout.setClickable(true);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 10dp gap between the preview and the timeline.
            params.bottomMargin = UIConst.dp10;
            layout.addView(previewView, params);
            layout.addView(timelineView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setBackgroundColor(Color.BLACK);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Bottom gravity pins the panel to the bottom edge, over the lower part of the
            // full-height album view.
            layoutParams.gravity = Gravity.BOTTOM;
            addView(layout, layoutParams);
        }
        addView(lineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void hideCameraIcon() {
        // Throws NullPointerException if called before initContentView has created the icon.
        mCameraIcon.setVisibility(GONE);
    }

    private void addTopView() {
        RelativeLayout layout = new RelativeLayout(getContext());
        // This 44dp height matches the album view's top margin, so the album starts just below the
        // bar.
        addView(layout, LayoutParams.MATCH_PARENT, UIConst.dp44);
        addBackButton(layout);
        addCameraButton(layout);
    }

    private void addBackButton(RelativeLayout layout) {
        ImageView backIcon = new ImageView(getContext());
        // Only the id and image are set here; no click handling is attached in this class.
        backIcon.setId(R.id.activity_back_id);
        backIcon.setImageResource(R.drawable.ic_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIConst.dp28, UIConst.dp28);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = UIConst.dp12;
        layout.addView(backIcon, layoutParams);
    }

    private void addCameraButton(RelativeLayout layout) {
        mCameraIcon = new ImageView(getContext());
        mCameraIcon.setImageResource(R.drawable.ic_camera);
        mCameraIcon.setOnClickListener(v -> mCallback.onRecordButtonClick());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIConst.dp28, UIConst.dp28);
        // Sits at the right edge with a 16dp margin, opposite the back icon's 12dp left margin.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = UIConst.dp16;
        layout.addView(mCameraIcon, layoutParams);
    }

    private void addAlbumView(View albumView) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = UIConst.dp44;
        addView(albumView, layoutParams);
    }

    /**
     * Package-private, so only classes in this package can supply the callback.
     */
    interface ViewCallback {
        void onRecordButtonClick();
    }
}
