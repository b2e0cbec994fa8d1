/*
 * Builds the network settings screen from two controls. A switch keeps the user's multipath choice
 * both in local settings and in the network config center, and records a tracking event on every
 * change. A diagnosis entry opens the diagnosis popup, with a one-second guard against repeated
 * taps. The switch's saved state is read before its listener is attached.
 */
package com.alibaba.wireless.workbench.myali;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import anetwork.channel.config.NetworkConfigCenter;

import com.alibaba.wireless.net_diagnosis.AliNetDiagnosisPopWindow;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.workbench.util.NetworkSettingUtil;

import java.util.HashMap;

/**
 * Used for Myali network settings.
 */
public class MyAliNetworkSettingActivity extends V6BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_myali_setting_network_activity_layout);

        initMultiPathSwitch();
    }

    private void initMultiPathSwitch() {
        final Switch multiPathSwitch = (Switch)findViewById(R.id.myali_setting_network_optimization_switch_btn);
        // This early return also skips wiring the diagnosis entry, so a layout without the switch
        // leaves that entry inactive.
        if (multiPathSwitch == null) {
            return;
        }

        // when init view, read the local multi path state to init the view
        // state.
        boolean isEnabledByUser = NetworkSettingUtil.isMultiPathEnabledByUser();
        // The saved state is set before the listener is attached, so setting up the view neither
        // writes settings nor records a tracking event.
        multiPathSwitch.setChecked(isEnabledByUser);

        // listen switch button state change event
        multiPathSwitch
                .setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The choice is saved first and then applied to the network layer, so both
                        // hold the same value after a toggle.
                        NetworkSettingUtil.setMultiPathEnabledByUser(isChecked);

                        // call net adapter function to close or open multiPath
                        NetworkConfigCenter.setMultiPathOpened(isChecked);

                        // track ut
                        HashMap<String, String> utArgs = new HashMap<String, String>();
                        // The tracking event records the new state as "1" or "0".
                        utArgs.put("isEnabled", isChecked ? "1" : "0");
                        DataTrack.getInstance().viewClick("",
                                "networkMultiPathBtnClick", utArgs);

                    }
                });

        findViewById(R.id.myali_setting_network_detect_entry)
                .setOnClickListener(new View.OnClickListener() {
                    // Belongs to this listener instance and starts at 0, so the first tap always
                    // passes.
                    private long lastClickTime;

                    @Override
                    public void onClick(View v) {
                        long currentClickTime = System.currentTimeMillis();
                        // The time is updated only when the popup opens. For example, with taps at
                        // 0, 800 and 1200 ms after an accepted tap, the 800 ms tap is ignored and
                        // the 1200 ms tap opens the popup.
                        if (currentClickTime - lastClickTime > 1000) {
                            AliNetDiagnosisPopWindow.newInstance(
                                    MyAliNetworkSettingActivity.this).show();
                            DataTrack.getInstance().viewClick(
                                    "networkDiagnosisEntryBtnClick");
                            lastClickTime = currentClickTime;
                        }
                    }
                });

    }

    @Override
    protected String getCommonTitle() {
        return "网络设置";
    }
}
