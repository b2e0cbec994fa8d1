/*
 * Hosts a single HostFragment stored under the tag "privateDomain" and hands it the launch
 * parameters. onCreate first copies the query parameters of the "URL" intent extra, and an
 * optional "selectedType" extra, into a map and a Bundle. It then either reuses a HostFragment
 * already registered under that tag or adds a new one, using the Bundle as its arguments. The map
 * is exposed through getParams_2 for attached fragments to read. On devices with a notch, content
 * is laid out under a transparent status bar with dark status icons.
 */
package com.alibaba.wireless.privatedomain.home;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.privatedomain.moments.HostFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MomentsActivity extends AlibabaBaseLibActivity {

    private HostFragment hostFragment;
    private Map<String, String> params = new HashMap<>();
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        super.onCreate(savedInstanceState);
        // initParams must run before renderHome, because a new HostFragment receives the bundle as
        // its arguments at creation.
        initParams();
        setContentView(R.layout.activity_moments);
        DataTrack.getInstance().pageSkip(this);
        renderHome();

        if (NotchUtils.hasNotch(this)){
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initParams() {
        try {
            String urlString = getIntent().getStringExtra("URL");
            if (!TextUtils.isEmpty(urlString)) {
                Uri uri = Uri.parse(urlString);
                Set<String> queryKeys = uri.getQueryParameterNames();
                for (String key : queryKeys) {
                    // Keys with empty values are skipped. For example, "?a=&b=1" stores only b=1.
                    // For a repeated key, getQueryParameter yields its first value.
                    if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                        continue;
                    }
                    params.put(key, uri.getQueryParameter(key));
                    bundle.putString(key, uri.getQueryParameter(key));
                }
            }
            // selectedType goes only into the map, not the bundle, so HostFragment arguments never
            // carry it.
            String selectedType = getIntent().getStringExtra("selectedType");
            if (!TextUtils.isEmpty(selectedType)) {
                params.put("selectedType", getIntent().getStringExtra("selectedType"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeTab(String type) {
        // Only the type "supplier" has an effect, and it selects tab 0. Any other type, or a
        // fragment that does not exist yet, is ignored.
        if ("supplier".equals(type)) {
            if (hostFragment != null) {
                hostFragment.selectTab(0);
            }
        }
    }

    public void selectTab(int index) {
        // Only indices 0 and 1 are forwarded. Anything else is silently dropped.
        if (hostFragment != null && index >= 0 && index < 2) {
            hostFragment.selectTab(index);
        }
    }

    public Map<String, String> getParams_2() {
        return params;
    }

    private void renderHome() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold the fragment. Reusing it avoids
        // adding a second copy, and the reused fragment keeps its earlier arguments rather than
        // this bundle.
        if (fragmentManager.findFragmentByTag("privateDomain") instanceof HostFragment) {
            hostFragment = (HostFragment) fragmentManager.findFragmentByTag("privateDomain");
            return;
        }
        hostFragment = new HostFragment();
        hostFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.moments_home_content, hostFragment, "privateDomain");
        // This commits even if the activity state has already been saved, in which case the add
        // can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Any Throwable raised by the superclass teardown is swallowed.
        try {
            super.onDestroy();
        } catch (Throwable throwable) {
        }
    }
}
