/*
 * Builds a screen that tints the status bar, inflates the more-live layout and places a
 * LivetFollowMorePageFragment in rl_container. The fragment gets a Bundle holding a page URL and a
 * loading flag. A header image opens the menu built by LiveMenuInfoUtil, and a header row closes
 * the activity.
 */
package com.alibaba.wireless.live.business.list.cybert;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.live.view.LiveMenuInfoUtil;
import com.alibaba.wireless.seller.R;

/**
* @description 直播更多页面入口
*/
public class LiveAttentionActivity extends AlibabaBaseLibActivity {
    private LinearLayout live_more_finish;
    private ImageView image_live_more;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.tab2_morelive_attention_bg);

        setContentView(R.layout.activity_more_live);

        live_more_finish = (LinearLayout) findViewById(R.id.live_more_page_finish);
        image_live_more = (ImageView) findViewById(R.id.image_live_more);

        Bundle bundle = new Bundle();
        bundle.putString("URL",
                "https://live.example/live_stream/native_livestream/drtq5lor6/index.html?sceneName=pegasus_1118373&pegasus_pageId=1118373");
        bundle.putString("useNewLoadingFull", "true");

        LivetFollowMorePageFragment myLivingControlFragment =
                LivetFollowMorePageFragment.newInstance(bundle);
        fragmentManager = getSupportFragmentManager();
        // replace swaps out any fragment already in the container, so a recreated activity does
        // not stack a second copy. commitAllowingStateLoss lets the transaction go through even
        // after the state has been saved.
        fragmentManager.beginTransaction().replace(R.id.rl_container, myLivingControlFragment).commitAllowingStateLoss();
        image_live_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveMenuInfoUtil.createNormalMenuItems(LiveAttentionActivity.this);
            }
        });
        live_more_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Applies the color resource to the status bar. On API 23 and above it also has the window
     * draw the bar background, clears translucency and sets the light-status-bar flag so the icons
     * turn dark. setSystemUiVisibility replaces the whole flag set.
     */
    public void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(statusColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }
}
