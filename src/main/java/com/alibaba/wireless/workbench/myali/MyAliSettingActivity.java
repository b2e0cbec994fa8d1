/*
 * Shows the buyer or seller settings view with custom enter and exit animations. It shows the pay
 * section based on the buyer check, and asks the view to load app recommendations. The activity
 * registers as a login listener for its whole lifetime and closes itself when a login succeeds.
 * Subclasses can adjust the view through manageSettingView and can change the config group that is
 * read.
 */
package com.alibaba.wireless.workbench.myali;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.v5.myali.MyAliTools;
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingView;

import java.util.HashMap;

public class MyAliSettingActivity extends V6BaseTitleActivity implements LoginListener{
	private MyAliSettingView mSettingView;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the finish override, which plays the matching exit animation.
		overridePendingTransition(R.anim.setting_in, R.anim.setting_back_out);
		this.setContentView(R.layout.v5_myali_setting_layout);

		mSettingView = (MyAliSettingView)findViewById(R.id.v5_myali_settingview);
		mSettingView.setVisibility(View.VISIBLE);
		mSettingView.setPayVisible(MyAliTools.isBuyer(), true);

		loadAppRecommend();
		manageSettingView(mSettingView);

		// Removed again in onDestroy; until then success() closes this screen.
		AliMemberHelper.getService().addLoginListener(this);

	}

    protected void loadAppRecommend() {
       mSettingView.loadAppRecommend();
    }

	private boolean isShowAlipayBind() {
		// Reads the "_default_" entry of the config group as JSON text and looks for a
		// "bind_alipay" string in it.
		Object jsonObject = SpacexServiceSupport.instance().getData(getCommonConfigGroupName(), "_default_");
		if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
			HashMap map = JSON.parseObject(jsonObject.toString(), HashMap.class);
			if (map != null && map.containsKey("bind_alipay")) {
				String show = (String) map.get("bind_alipay");
				if (!TextUtils.isEmpty(show)) {
					// Boolean.parseBoolean is true only for "true" in any letter case. A missing
					// entry, a missing key or an empty value gives false.
					return Boolean.parseBoolean(show);
				}
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		AliMemberHelper.getService().removeLoginListener(this);
	}

	@Override
	public void finish() {
		super.finish();
        overridePendingTransition(R.anim.setting_back_in, R.anim.setting_out);
	}

	/**
	 * An empty hook that subclasses can override; it is called after the view and recommendations
	 * are set up.
	 */
	protected void manageSettingView(MyAliSettingView settingView) {

	}
	
	/**
	 * 设置title
	 */
	@Override
	protected String getCommonTitle() {
		if(MyAliTools.isSeller()) {
			return "卖家设置";
		} else {		
			return "买家设置";
		}
	}

	/**
	 * Subclasses can point isShowAlipayBind at another config group by overriding this.
	 */
	protected String getCommonConfigGroupName() {
		return "com.alibaba.mobile.common.configcenter.settings";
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
	public void weedout() {

	}

	@Override
	public boolean isOnlyCallback() {
		return false;
	}
}
