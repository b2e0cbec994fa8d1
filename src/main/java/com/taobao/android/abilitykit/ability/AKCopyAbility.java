/*
 * Ability that copies the "value" entry of its data to the system clipboard as plain text and
 * confirms with a short toast. The builder creates a fresh instance each time and ignores its
 * argument. Execution checks the runtime context, writes the clip, then returns either a finished
 * result or an error result with code 10012.
 */
package com.taobao.android.abilitykit.ability;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.abilitykit.AKAbilityExecuteResult;
import com.taobao.android.abilitykit.AKAbilityFinishedResult;
import com.taobao.android.abilitykit.AKAbilityRuntimeContext;
import com.taobao.android.abilitykit.AKBaseAbility;
import com.taobao.android.abilitykit.AKBaseAbilityData;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.abilitykit.utils.AKExceptionUtil;

public class AKCopyAbility extends AKBaseAbility {

    /**
     * key名
     */
    public static final String COPY_KEY = "33283577007";

    static {
        Dog.watch(18, "com.taobao.android:ability_kit");
    }

    /**
     * copyability的builder
     */
    public static class Builder implements AKIBuilderAbility {
        static {
            Dog.watch(18, "com.taobao.android:ability_kit");
        }

        @Override
        public AKCopyAbility build(Object data) {
            return new AKCopyAbility();
        }
    }

    @Override
    protected AKAbilityExecuteResult onExecuteWithData(AKBaseAbilityData data,
                                                       AKAbilityRuntimeContext abilityRuntimeContext,
                                                       AKIAbilityCallback abilityCallback) {
        // Without a context the clipboard service can't be reached, so this returns error 10012
        // before the data is touched.
        if (abilityRuntimeContext.getContext() == null) {
            return createErrorResult(10012, "context 为空", false);
        }
        // Anything thrown while reading the value, converting it with toString or setting the clip
        // becomes error 10012 carrying the stack trace, and in that case no toast is shown.
        try {
            ClipboardManager cm = (ClipboardManager) abilityRuntimeContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("commentValue", data.get("value").toString());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(abilityRuntimeContext.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            return createErrorResult(10012, AKExceptionUtil.getStackTrace(t), false);
        }
        return new AKAbilityFinishedResult();
    }
}
