/*
 * Tells whether a view belongs to an activity's window by climbing the view's parent chain until
 * it meets the activity's decor view.
 */
package com.taobao.monitor.impl.util;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

public class ViewUtils {

    static {
        Dog.watch(486, "com.taobao.android:applicationmonitor_impl");
    }

    /**
     * 这个view是不是在activity所属的群上面
     */
    public static boolean inOneActivity(Activity activity, View view) {

        if (null == activity || null == view) {
            return false;
        }

        View activityView = activity.getWindow() == null
                ? null
                : activity.getWindow().getDecorView();

        if (activityView == null) {
            return false;
        }

        View temp = view;
        while (true) {

            // Compared by identity, and the starting view itself counts, so passing the decor view
            // returns true.
            if (activityView == temp) {
                return true;
            }

            // The climb ends at the first parent that is not a View, so a detached view or one in
            // another window returns false.
            temp = temp.getParent() == null || !(temp.getParent() instanceof View)
                    ? null
                    : (View) temp.getParent();

            if (temp == null) {
                break;
            }
        }

        return false;
    }

}
