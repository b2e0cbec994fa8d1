package com.alibaba.wireless.workbench.myali.homepage.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.wireless.seller.home.homepage.setting.SellerMyAliSettingView;

/**
 * The settings view of the older my-page settings screen (MyAliSettingActivity): the same items
 * and actions as the seller app's SellerMyAliSettingView, which it is.
 */
public class MyAliSettingView extends SellerMyAliSettingView {

	public MyAliSettingView(Activity activity) {
		super(activity);
	}

	public MyAliSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The settings items hold no recommended-apps section and the app has no source for such
	 * recommendations, so there is nothing to load into this view.
	 */
	public void loadAppRecommend() {
	}
}
