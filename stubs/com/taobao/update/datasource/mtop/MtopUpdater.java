// Replacement for the update SDK's version query: asks the backend whether a newer version exists and
// tells the listener (the answer's data as JSON text, or noUpdate when there is none or the call failed).
package com.taobao.update.datasource.mtop;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.framework.UpdateRuntime;

public class MtopUpdater {

    public interface MtopDataListener {
        void hasUpdate(String text);

        void noUpdate();
    }

    private MtopDataListener mListener;

    public MtopUpdater(Application application, String ttid, String group, boolean isOutApk) {
        if (UpdateRuntime.getContext() == null) {
            UpdateRuntime.init(application);
        }
    }

    public void setMtopDataListener(MtopDataListener listener) {
        mListener = listener;
    }

    /** Runs on the calling thread. */
    public void startUpdate(boolean background, boolean foreground) {
        JSONObject data = UpdateDataSource.getInstance().requestUpdate();
        if (mListener == null) {
            return;
        }
        if (data != null && data.getBooleanValue("hasUpdate")) {
            mListener.hasUpdate(data.toJSONString());
        } else {
            mListener.noUpdate();
        }
    }
}
