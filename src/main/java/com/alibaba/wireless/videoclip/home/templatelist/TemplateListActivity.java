/*
 * Hosts a CyberDataTrackFragment under a transparent title bar and builds its arguments from a
 * fixed scene name, every query parameter of the launching intent's "URL" extra, and a fixed page
 * URL. When the activity is recreated from saved state, it reuses the fragment found by the
 * "cybertron" tag instead of adding a second one. As a DataSyncManager listener it ignores change
 * notices and, on finish, passes itself to DataSyncManager's finishShared.
 */
package com.alibaba.wireless.videoclip.home.templatelist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TemplateListActivity extends AlibabaBaseLibActivity implements DataSyncManager.DataSyncListener {

    private CyberDataTrackFragment mFragment;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_list);
        AlibabaTitleBarView titleBarView = findViewById(R.id.title_container);
        titleBarView.setTitle("全部模版");
        titleBarView.setBarBackgroundAlpha(0);
        titleBarView.setBarUIElementColorStyle(1);

        // The fragment manager re-adds fragments after recreation, so a new fragment is created
        // only when no fragment with the tag is found.
        if (savedInstanceState != null) {
            mFragment = (CyberDataTrackFragment) getSupportFragmentManager().findFragmentByTag("cybertron");
            if (mFragment != null) {
                return;
            }
        }
        mFragment = new CyberDataTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sceneName", "pegasus_810149");

        // Forward the query parameters of the launching URL to the fragment
        try {
            // These keys are copied after "sceneName", so a launching link such as ?sceneName=x
            // replaces the fixed scene name; for a repeated key only the first value is kept.
            String url = getIntent().getStringExtra("URL");
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Set<String> queryKey = uri.getQueryParameterNames();
                for (String key : queryKey) {
                    bundle.putString(key, uri.getQueryParameter(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Written after the loop, so any "URL" query parameter from the launching link is
        // overwritten by this fixed page address.
        bundle.putString("URL", "https://pages.example/seller/shortvideo/djuv511c6/index.html?pageId=810149&sceneName=pegasus_810149&pageLayoutType=staggered");

        mFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag must match the lookup used on recreation, or a restored activity would stack a
        // second fragment.
        transaction.add(R.id.fragment_container, mFragment, "cybertron");
        // Does not throw if state was already saved, at the cost of possibly losing this
        // transaction.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void notifyChange(int sysTo, List data, RequestState state) {

    }

    @Override
    public void notifyFinish() {
        DataSyncManager.getInstance().finishShared(this);
    }

    @Override
    public List createDataContainer() {
        return new ArrayList();
    }
}
