/*
 * Bottom bar with a home tab and a "my" tab. Each constructor inflates the bar layout and wires
 * both tabs to this click listener. A click or a direct selectHome or selectMy call sets the
 * selected state on that tab's icon and text and clears it on the other. It then records the tab
 * index and asks the host ManageActivity's VideoHomeFragManager to show the matching fragment.
 */
package com.alibaba.wireless.videoclip.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.ManageActivity;
import com.alibaba.wireless.videoclip.R;

public class VideoHomeBarView extends LinearLayout implements View.OnClickListener {

    private View mBarHomeView;// 首页
    private View mBarMyView;// 我的
    private ImageView mBarHomeImg;
    private TextView mBarHomeText;
    private ImageView mBarMyImg;
    private TextView mBarMyText;

    /**
     * Tab index: 0 is home and 1 is "my". ManageActivity saves it in onSaveInstanceState and
     * passes it back on recreation to decide which select method to call.
     */
    private int mCurrentTab = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoHomeBarView(Activity activity) {
        super(activity);
        onCreate();
    }

    public VideoHomeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public VideoHomeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Despite its name this is not a lifecycle callback. Every constructor calls it once to build
     * the bar's children.
     */
    public void onCreate() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_home_bar_layout, this);
        mBarHomeView = findViewById(R.id.tab_home);
        mBarHomeView.setOnClickListener(this);
        mBarMyView = findViewById(R.id.tab_my);
        mBarMyView.setOnClickListener(this);

        mBarHomeImg = (ImageView) findViewById(R.id.bar_home_img);
        mBarHomeText = (TextView) findViewById(R.id.bar_home_text);
        mBarMyImg = (ImageView) findViewById(R.id.bar_my_img);
        mBarMyText = (TextView) findViewById(R.id.bar_my_text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_home) {
            selectHome();
        } else if (v.getId() == R.id.tab_my) {
            selectMy();
        }
    }

    /**
     * The cast requires the view's context to be a ManageActivity, or a ClassCastException is
     * thrown. Its getViewManager must already be non-null. The index is stored before the fragment
     * switch, so getCurrentBar reflects the choice even when the switch returns early.
     */
    public void selectHome() {
        mCurrentTab = 0;
        mBarHomeText.setSelected(true);
        mBarHomeImg.setSelected(true);
        mBarMyText.setSelected(false);
        mBarMyImg.setSelected(false);
        ((ManageActivity) getContext()).getViewManager().setCurrentItem(VideoHomeFragManager.HomeFragName.home);
    }

    /**
     * This mirrors selectHome with the roles swapped. It sets index 1 and selects only the "my"
     * icon and text.
     */
    public void selectMy() {
        mCurrentTab = 1;
        mBarHomeText.setSelected(false);
        mBarHomeImg.setSelected(false);
        mBarMyText.setSelected(true);
        mBarMyImg.setSelected(true);
        ((ManageActivity) getContext()).getViewManager().setCurrentItem(VideoHomeFragManager.HomeFragName.my);
    }

    public int getCurrentBar() {
        return mCurrentTab;
    }
}
