/*
 * Hosts the seller settings view inside a titled activity that slides in and out. onCreate
 * inflates the layout and shows the settings view with the freight and Alipay rows hidden. It then
 * gives subclasses a hook to adjust the view and registers the activity as a login listener that
 * finishes the screen on a successful login; onDestroy removes that listener.
 */
package com.alibaba.wireless.seller.home.homepage.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.workbench.myali.V6BaseTitleActivity;

public class SellerSettingActivity extends V6BaseTitleActivity implements LoginListener {

	private SellerMyAliSettingView mSettingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.setting_slide_in_from_right,
				R.anim.setting_slide_out_to_left);
		setContentView(R.layout.setting_layout);
		mSettingView = (SellerMyAliSettingView) findViewById(R.id.myali_setting_view);
		mSettingView.setVisibility(View.VISIBLE);
		mSettingView.setPayVisible(true, false);
		manageSettingView(mSettingView);
		
		AliMemberHelper.getService().addLoginListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AliMemberHelper.getService().removeLoginListener(this);
	}

	/**
	 * Empty hook that runs after setup; subclasses can override it to adjust the view, for example
	 * through setItemVisible.
	 */
	protected void manageSettingView(SellerMyAliSettingView mSettingView) {}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.setting_slide_back_in_from_left,
				R.anim.setting_slide_back_out_to_right);
	}
	
	@Override
	protected String getCommonTitle() {
		return "卖家设置";
	}
	
	@Override
	public boolean isOnlyCallback() {
		return false;
	}

	@Override
	public void success() {
		finish();
	}

	@Override
	public void cancel() {
		
	}

	@Override
	public void failured() {
		
	}

	@Override
	public void weedout() {}
}
