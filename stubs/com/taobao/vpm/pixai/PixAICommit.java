// Stand-in for the video performance monitor SDK's algorithm log: each commit is written as a log
// line (no monitoring backend here).
package com.taobao.vpm.pixai;

import android.util.Log;

import com.taobao.vpm.module.AlgLogParams;

import java.util.Map;

public class PixAICommit {

    public void algLogCommit(String bizName, String module, String token, AlgLogParams params, Map metric) {
        Log.i("PixAICommit", bizName + "/" + module + "/" + token + ": " + params + " " + metric);
    }
}
