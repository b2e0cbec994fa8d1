/*
 * Decides whether Honor push is usable by asking the Honor push SDK at runtime, and describes the
 * phone type as "honor" with the HONOR_TOKEN key and a HonorOperator; brand matching is turned
 * off.
 */
package org.android.agoo.assist.filter.devicechecker;

import com.hihonor.push.sdk.HonorPushClient;
import com.taobao.message.kit.util.MsgLog;

import org.android.agoo.assist.common.PhoneType;
import org.android.agoo.assist.filter.DeviceChecker;
import org.android.agoo.assist.filter.operator.HonorOperator;

public class HonorDeviceChecker extends DeviceChecker {

    private static final String TAG = "HonorDeviceChecker";

    @Override
    protected PhoneType getPhoneType() {
        return new PhoneType("honor", "HONOR_TOKEN", new HonorOperator());
    }

    @Override
    protected boolean checkByInvoke() {
        boolean isSupport = false;
        // Throwable is caught so that a missing or failing SDK leaves isSupport false instead of
        // crashing the check.
        try {
            isSupport = HonorPushClient.getInstance().checkSupportHonorPush(mContext);
            MsgLog.i("agoo_assist", TAG + " checkByInvoke isSupport=" + isSupport);
        } catch (Throwable e) {
            MsgLog.e("agoo_assist", TAG + " checkByInvoke err");
        }
        return isSupport;
    }

    @Override
    protected boolean checkByBrand() {
        // This checker never reports support from the device brand alone.
        return false;
    }
}
