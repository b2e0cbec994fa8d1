package com.alibaba.wireless.im.feature.setting;

import com.alibaba.wireless.wangwang.ui2.detail.MsgSettingActivity;

/**
 * The message settings screen as the seller settings name it.
 */
public class MessageSettingActivity extends MsgSettingActivity {
}
