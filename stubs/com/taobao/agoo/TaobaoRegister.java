// Stand-in for the push SDK's registration: no push server; the aliases bound to this device are kept in
// SharedPreferences and the callback answers at once.
package com.taobao.agoo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class TaobaoRegister {

    private static final String PREFS = "agoo_alias";

    public static void removeAlias(Context context, String alias, ICallback callback) {
        if (context == null || TextUtils.isEmpty(alias)) {
            if (callback != null) {
                callback.onFailure("-1", "no alias");
            }
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().remove(alias).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
