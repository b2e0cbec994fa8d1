/*
 * Hosts a network settings screen with one switch for multipath networking. Its state is stored in
 * shared app preferences and pushed to the network layer's config each time the user flips it. The
 * stored value defaults to on when nothing has been saved.
 */
package com.alibaba.wireless.seller.home.homepage.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import anetwork.channel.config.NetworkConfigCenter;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.CommonPreferences;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import java.util.HashMap;

public class MyAliNetworkSettingActivity extends AlibabaBaseLibActivity {

    AlibabaTitleBarView titleBarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myali_network_setting);

        initMultiPathSwitch();

        titleBarView = (AlibabaTitleBarView) findViewById(R.id.navi);
        titleBarView.setTitle("网络设置");
    }

    private void initMultiPathSwitch() {
        Switch multiPathSwitch = (Switch) findViewById(R.id.my_ali_multipath_switch);
        // Layouts without the switch skip this setup, and onCreate still sets the title.
        if (multiPathSwitch == null) {
            return;
        }
        // The initial state is set before the listener is attached, so opening the screen neither
        // writes the preference nor sends a tracking event.
        multiPathSwitch.setChecked(isMultiPathEnabledByUser());
        multiPathSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiPathEnabledByUser(isChecked);
                // The preference and the runtime config are both set from the same value, so they
                // stay in step after each user toggle.
                NetworkConfigCenter.setMultiPathOpened(isChecked);

                HashMap<String, String> props = new HashMap<>();
                props.put("isEnabled", isChecked ? "1" : "0");
                // Each toggle sends a click event whose isEnabled property is "1" for on and "0"
                // for off.
                DataTrack.getInstance().viewClick("", "networkMultiPathBtnClick", props);
            }
        });
    }

    public void setMultiPathEnabledByUser(boolean isEnabled) {
        CommonPreferences.getInstance(AppUtil.getApplication()).setBoolean("MyAliNetworkSetting_multi_path_enabled_by_user", isEnabled);
    }

    public boolean isMultiPathEnabledByUser() {
        // Returns true when the key was never written, so the switch starts checked on a fresh
        // install.
        return CommonPreferences.getInstance(AppUtil.getApplication()).getBoolean("MyAliNetworkSetting_multi_path_enabled_by_user", true);
    }
}
