package platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;

/**
 * Navigation interceptor of the rehoboam debug platform: a scanned debug link naming a task
 * (query parameter rhbDebugTaskId) runs that task's worker at once.
 */
public class DebugInterceptor implements Interceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        String taskId = uri.getQueryParameter("rhbDebugTaskId");
        if (TextUtils.isEmpty(taskId) || !TextUtils.isDigitsOnly(taskId)) {
            return false;
        }
        RunTimeManager.getInstance().startWorkByTaskId(taskId);
        return true;
    }

    @Override
    public String getKey() {
        return "RHB_Platform_Debug";
    }

    @Override
    public void setConfig(String config) {
    }
}
