/*
 * Ability that shows a toast with the text stored under "content" and picks its length from the
 * optional "duration" entry. Execution checks that data exists and that the text is non-empty, and
 * returns error 10005 if either check fails. Otherwise it shows the toast and returns a finished
 * result. The builder makes a new instance on each call.
 */
package com.taobao.android.abilitykit.ability;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.abilitykit.AKAbilityError;
import com.taobao.android.abilitykit.AKAbilityErrorResult;
import com.taobao.android.abilitykit.AKAbilityExecuteResult;
import com.taobao.android.abilitykit.AKAbilityFinishedResult;
import com.taobao.android.abilitykit.AKAbilityRuntimeContext;
import com.taobao.android.abilitykit.AKBaseAbility;
import com.taobao.android.abilitykit.AKBaseAbilityData;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;

public class AKToastAbility extends AKBaseAbility {

    public static final String TOAST_KEY = "19624396198704";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_DURATION = "duration";

    /**
     * Threshold in the same units as the duration entry. Only values strictly above it switch to
     * the long toast.
     */
    public static final int DURATION_TIME_SHORT = 2000;

    static {
        Dog.watch(18, "com.taobao.android:ability_kit");
    }

    /**
     * 自定义Builder， 作为能力的创建
     */
    public static class Builder implements AKIBuilderAbility {
        static {
            Dog.watch(18, "com.taobao.android:ability_kit");
        }

        @Override
        public AKBaseAbility build(Object data) {
            return new AKToastAbility();
        }
    }

    @Override
    protected AKAbilityExecuteResult onExecuteWithData(AKBaseAbilityData data, AKAbilityRuntimeContext abilityRuntimeContext,
                                                       AKIAbilityCallback abilityCallback) {
        if (data != null) {
            String message = data.getString(KEY_CONTENT);
            String duration = null;
            // A null or empty content stops here with error 10005, before duration is read.
            if (TextUtils.isEmpty(message)) {
                AKAbilityError akAbilityError = new AKAbilityError(10005,
                        "toast ability miss message");
                return new AKAbilityErrorResult(akAbilityError,false);
            } else {
                duration = data.getString(KEY_DURATION);
                // Short is the default. It is kept when duration is absent, empty, not an integer,
                // or at most 2000.
                int toastDuration = Toast.LENGTH_SHORT;
                if (!TextUtils.isEmpty(duration)) {
                    try {
                        int d = Integer.parseInt(duration);
                        // For example, "3000" gives the long toast, while "2000" and "abc" both
                        // stay short, "abc" through the ignored NumberFormatException.
                        if (d > DURATION_TIME_SHORT) {
                            toastDuration = Toast.LENGTH_LONG;
                        }
                    } catch (NumberFormatException ignore) {
                    }
                }
                Toast.makeText(abilityRuntimeContext.getContext(), message, toastDuration).show();
                return new AKAbilityFinishedResult();
            }
        } else {
            // Null data gives the same code 10005, but with its own message.
            AKAbilityError akAbilityError = new AKAbilityError(10005,
                    "toast ability miss AKBaseAbilityData");
            return new AKAbilityErrorResult(akAbilityError,false);
        }
    }

}
