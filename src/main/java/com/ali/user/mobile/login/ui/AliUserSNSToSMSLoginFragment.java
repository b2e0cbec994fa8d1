/*
 * Mobile login fragment variant with its own layout and fixed spm strings for the login and
 * SMS-code actions. It turns off region selection when snsSupportOverSeaMobile is false.
 */
package com.ali.user.mobile.login.ui;

import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.ui.R;
import com.alibaba.wireless.depdog.Dog;

public class AliUserSNSToSMSLoginFragment extends AliUserMobileLoginFragment {
    protected TextView mProtocolTV;

    static {
        Dog.watch(290, "com.ali.user.sdk:aliusersdkui");
    }
    
    @Override
    protected int getLayoutContent() {
        return R.layout.aliuser_fragment_sns_sms_login;
    }
    
    /**
     * 初始化控件
     * @param root
     */
    @Override
    public void initViews(View root) {
        super.initViews(root);

        // If the region view is null, this does nothing and the parent's setup is left as it is.
        if(mRegionTV != null && !snsSupportOverSeaMobile){
            //不支持国际化，禁止选择区号
            mRegionTV.setClickable(false);
        }
    }
    
    @Override
    protected String getLoginSpm(){
        return "a2h21.12490934.comfirm.1";
    }
    
    @Override
    protected String getSmsCodeSpm(){
    	return "a2h21.12490934.get.1";
    }

}
