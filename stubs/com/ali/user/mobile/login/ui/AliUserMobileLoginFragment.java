// Stand-in for the account SDK: the SMS sign-in fragment; loads the region list when its views are set up.
package com.ali.user.mobile.login.ui;

import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.model.RegionInfo;

public abstract class AliUserMobileLoginFragment extends BaseLoginFragment {

    protected RegionInfo mRegionInfo;
    /** The region code row; null when the page's layout has none. */
    protected TextView mRegionTV;
    /** Whether numbers outside the mainland may sign in (the region may be picked). */
    protected boolean snsSupportOverSeaMobile;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        initRegionInfo();
    }

    /** The spm of the page's sign-in and SMS code controls (a page names its own). */
    protected String getLoginSpm() {
        return getClass().getSimpleName() + ".login";
    }

    protected String getSmsCodeSpm() {
        return getClass().getSimpleName() + ".smscode";
    }

    protected void initRegionInfo() {
        mRegionInfo = DataProviderFactory.getDataProvider().getCurrentRegion();
    }
}
