// Stand-in for the account SDK: the SMS sign-in fragment; loads the region list when its views are set up.
package com.ali.user.mobile.login.ui;

import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.model.RegionInfo;

public abstract class AliUserMobileLoginFragment extends BaseLoginFragment {

    protected RegionInfo mRegionInfo;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        initRegionInfo();
    }

    protected void initRegionInfo() {
        mRegionInfo = DataProviderFactory.getDataProvider().getCurrentRegion();
    }
}
