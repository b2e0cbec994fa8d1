package com.alibaba.wireless.wangwang.mtop;

/**
 * The answer data of a setting/state update under the name the video call's sync response uses:
 * the same data as MsgSettingUpdateResponse's (data.result.success).
 */
public class MsgSettingUpdateResponseData extends MsgSettingUpdateResponse.MsgSettingUpdateData {
}
