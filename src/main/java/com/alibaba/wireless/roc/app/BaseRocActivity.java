/*
 * Hosts a single page fragment and turns the launching intent's extras into that fragment's
 * arguments. onCreate calls initExtras, then initData, then initFragment. initExtras reads the
 * known extras into fields and copies the other String extras into extendParamMap. initData adds
 * the known values under fragment-side keys such as __url__ and __hideTitle__. initFragment passes
 * that bundle to createFragment. On pause the activity reports the fragment's page spm, cut to
 * four dot-separated segments, unless skipSpm was called.
 */
package com.alibaba.wireless.roc.app;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.SpmManager;

public class BaseRocActivity extends AlibabaBaseLibActivity {

    protected BaseRocFragment mFragment;
    protected String positionId = "";
    protected String pageId = "";
    protected String pageInstanceId = "";
    protected String category = "";
    protected String url = "";
    /**
     * Arguments for the fragment. initExtras and initData fill it before initFragment passes it to
     * createFragment.
     */
    protected Bundle extendParamMap = new Bundle();
    protected boolean showTitle = true;

    /**
     * Only skipSpm sets this, and nothing clears it, so it suppresses the spm report for every
     * later pause of this activity.
     */
    private boolean skipSpm = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roc_activity_layout);
        // An exception here stops reading extras partway, so the remaining fields keep their empty
        // defaults while creation continues.
        try {
            initExtras();
        } catch (Exception e) {

        }
        initView();
        initData();
        initFragment();
    }

    private void initView() {

    }

    protected void initExtras() {
        url = getExtraString("URL");
        positionId = getExtraString("__positionId__");
        pageId = getExtraString("__pageId__");
        pageInstanceId = getExtraString("__pageInstanceId__");
        category = getExtraString("__tindex__");
        // Only the exact value "1" hides the title; any other value, or a missing extra, keeps it
        // shown.
        if (!TextUtils.isEmpty(getExtraString("__existtitle__"))&&"1".equals(getExtraString("__existtitle__"))) {
            showTitle = false;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // The keys listed below are either read into fields above or dropped, so they never reach
        // the fragment under their raw names.
        for (String key : bundle.keySet()) {
            switch (key) {
                case "parameterlist":
                case "__pageId__":
                case "__tindex__":
                case "__positionId__":
                case "__pageInstanceId__":
                case "URL":
                case "__weex__":
                case "nav_url":
                case "weex_original_url":
                    break;
                default:
                    // Only String values are copied; numbers, booleans and other types are
                    // dropped.
                    if (bundle.get(key) instanceof String) {
                        extendParamMap.putString(key, bundle.getString(key));
                    }
                    break;
            }
        }

    }

    @Override
    public String getSimpleActivityName() {
        // Example: positionId "p1", an empty pageId and pageInstanceId "i2" give the base name
        // followed by "_p1_i2".
        StringBuilder builder = new StringBuilder();
        builder.append(super.getSimpleActivityName());
        if (!TextUtils.isEmpty(positionId)) {
            builder.append("_" + positionId);
        }
        if (!TextUtils.isEmpty(pageId)) {
            builder.append("_" + pageId);
        }
        if (!TextUtils.isEmpty(pageInstanceId)) {
            builder.append("_" + pageInstanceId);
        }
        return builder.toString();
    }

    protected void initFragment() {
        mFragment = createFragment(extendParamMap);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, mFragment, "weex");
        // Unlike a plain commit, this does not throw when the activity state has already been
        // saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * Subclasses return the page fragment, which initFragment adds to R.id.fragment_container
     * under the tag "weex".
     */
    protected BaseRocFragment createFragment(Bundle bundle) {
        return null;
    }

    /**
     * Must run after initExtras and before initFragment, because it copies the values read from
     * extras into the bundle the fragment receives.
     */
    protected void initData() {
        if (!TextUtils.isEmpty(positionId)) {
            extendParamMap.putString("__positionId__", positionId);
        }
        if (!TextUtils.isEmpty(pageId)) {
            extendParamMap.putString("__pageId__", pageId);
        }
        if (!TextUtils.isEmpty(pageInstanceId)) {
            extendParamMap.putString("__pageInstanceId__", pageInstanceId);
        }
        if (!TextUtils.isEmpty(category)) {
            extendParamMap.putString("__tindex__", category);
        }
        if (!TextUtils.isEmpty(url)) {
            // The URL also becomes the intent's data Uri, so later readers of
            // getIntent().getData() see it.
            extendParamMap.putString("__url__", url);
            if(getIntent()!=null){
                getIntent().setData(Uri.parse(url));
            }
        }
        if(!showTitle){
            extendParamMap.putString("__hideTitle__", "true");
        }
    }

    protected String getExtraString(String key) {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getString returns null for an absent key, so callers test the result with
                // TextUtils.isEmpty rather than against the empty default.
                return bundle.getString(key);
            }
        } catch (Exception e) {
            Log.e("BaseRocActivity", "get extra exception:" + e.getMessage());
        }
        return "";
    }

    @Override
    protected void onPause() {
        if (mFragment != null && !TextUtils.isEmpty(mFragment.getPageSpm())) {
            if (!skipSpm) {
                StringBuilder sb = new StringBuilder();
                // Padding with zero segments guarantees at least four parts. Spm "a.b" becomes
                // "a.b.0.0.0.0" and is reported as "a.b.0.0", while "a.b.c.d.e" is cut to
                // "a.b.c.d".
                String[] spmSegments = (mFragment.getPageSpm() + ".0.0.0.0").split("\\.");
                for (int i = 0; i < 4; i++) {
                    sb.append(spmSegments[i]);
                    if (i != 3) {
                        sb.append(".");
                    }
                }
                SpmManager.getInstance().addSpmCnt(sb.toString(), "weex");
            }
        }
        super.onPause();
    }

    public void skipSpm() {
        skipSpm = true;
    }



}
