// Stand-in for the UI kit's toast: android.widget.Toast.
package com.taobao.uikit.extend.component.unify.Toast;

import android.content.Context;
import android.widget.Toast;

public class TBToast {

    private final Toast toast;

    private TBToast(Toast toast) {
        this.toast = toast;
    }

    public static TBToast makeText(Context context, CharSequence text) {
        return new TBToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    /** duration in milliseconds; more than two seconds shows the long toast. */
    public static TBToast makeText(Context context, CharSequence text, long duration) {
        return new TBToast(Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
