/*
 * Adds selected parameters from a MomentsActivity host to this lazily loaded web page's URL, and
 * records an spm value when the page becomes fully visible. onAttach rewrites the "url" argument
 * before super.onAttach runs, so the parent's attach logic already sees the new URL.
 */
package com.alibaba.wireless.privatedomain.supplier;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.privatedomain.moments.MomentsFragment;
import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.windvane.web.fragment.LazyAliWindvaneFragment;

import java.util.Map;

public class SupplierH5Fragment extends LazyAliWindvaneFragment {

    @Override
    public void onAttach(Activity activity) {
        Bundle bundle = getArguments();
        if (activity instanceof MomentsActivity) {
            MomentsActivity last = (MomentsActivity) activity;
            Map<String, String> lastParams = last.getParams_2();
            Uri newUri = Uri.parse(bundle.getString("url"));
            Uri.Builder builder = newUri.buildUpon();
            // Kept keys are appended, not replaced. If the URL already has key=a and the host
            // params give key=b, the result holds both, as ?key=a&key=b.
            for (String key : lastParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    if (MomentsFragment.transKeySet.contains(key) || key.startsWith("transData_")) { // 只传入transKeySet中指定的key或transData_开头的key
                        builder.appendQueryParameter(key, lastParams.get(key));
                    }
                }
            }
            bundle.putString("url", builder.build().toString());
        }
        super.onAttach(activity);
    }

    @Override
    public void pageAppear() {
        super.pageAppear();
        // The spm is recorded only if all five checks pass. A page that is hidden, inside an
        // invisible parent, detached from its activity or flagged by fragHiddenState is not
        // counted.
        if (getUserVisibleHint()
                && !isHidden()
                && isParentVisible()
                && getActivity() != null
                && !fragHiddenState
        ) {
            SpmDataCenter.getInstance().addSpm("Page_" + getPageName(), "a262pg.11203146" + "/" + "new" + ".0.0", "custom", "page");
        }
    }

    @Override
    public void pageDisAppear(boolean aIsTabDetach) {
        super.pageDisAppear(aIsTabDetach);
    }

}
