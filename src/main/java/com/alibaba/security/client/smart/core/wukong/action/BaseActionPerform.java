/*
 * Base for action handlers that holds a Context and supplies a default accept, which only logs the
 * rule id, the action string and the JSON-encoded operands in debug builds. Subclasses still have
 * to implement actionPerformCode and release.
 */
package com.alibaba.security.client.smart.core.wukong.action;

import android.content.Context;

import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;

/**
 * WuKong action 操作基类
 */
public abstract class BaseActionPerform extends BaseWuKongActionPerform {
    protected final static String TAG = "WuKongAction";

    protected final Context mContext;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public BaseActionPerform(Context context) {
        mContext = context;
    }

    @Override
    public void accept(String ruleId, String action, ArrayList<Operand> operand) {
        // Release builds log nothing, and no action is carried out here; the action argument is
        // printed under the label ctx.
        if (SystemUtils.isApkInDebug(mContext)) {
            Logging.d(TAG, "action code: " + actionPerformCode()
                + " ruleId: " + ruleId
                + " operands" + JsonUtils.toJSONString(operand)
                + " ctx: " + action);
        }
    }
}
