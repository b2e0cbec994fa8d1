/*
 * Builds an explicit Intent for a fixed Activity class, with the TaopaiParams attached under the
 * taopai_enter_param extra.
 */
package com.taobao.taopai.business.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;

public abstract class ActivityBuilder {
    private final Class<? extends Activity> clazz;
    private TaopaiParams params;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ActivityBuilder(Class<? extends Activity> clazz) {
        this.clazz = clazz;
    }

    /**
     * Call this before get; otherwise the extra is put with a null value.
     */
    public ActivityBuilder setParams(final TaopaiParams params) {
        this.params = params;
        return this;
    }

    public Intent get(final Context context) {
        final Intent intent = new Intent(context, clazz);
        return fill(intent);
    }

    /**
     * Subclasses can override this to add more extras to the intent that get creates.
     */
    protected Intent fill(final Intent intent) {
        return intent.putExtra("taopai_enter_param", params);
    }
}
