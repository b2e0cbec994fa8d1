/*
 * Forwards PixelAI error messages and algorithm timings to PixAICommit.algLogCommit, choosing the
 * report shape from the infoType code. Commit accepts only kErrorMessage, and CommitTimeByName
 * accepts only the running-time and init-time codes. Any other code is logged as a failed commit
 * and nothing is sent. Both methods are kept from shrinking so they stay reachable by name.
 */
package com.taobao.android.pixelai;

import android.util.Log;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.vpm.module.AlgLogParams;
import com.taobao.vpm.pixai.PixAICommit;

import java.util.HashMap;

public class PixelAITracking {
    private static final String TAG = "PixelAITracking";

    static {
        Dog.watch(285, "com.taobao.android:PixelAISDK_android");
    }

    /**
     * Codes passed in as infoType. Each Commit method accepts only some of them.
     */
    public class PixelAITrackingInfo {
        public static final int kErrorMessage = 2;
        public static final int kAlgorithmRunningTime = 3;
        public static final int kAlgorithmInitTime = 4;
        public static final int kTrackingInfoMax = 5;
    }

    /**
     * Sends the error text as the "errorinfo" metric entry, with zero numeric fields in the log
     * params.
     */
    @Keep
    public static void Commit(int infoType, String errorInfo) {

            PixAICommit Commit = new PixAICommit();
            HashMap metric = new HashMap<String, String>();
            AlgLogParams algLogParams;

            switch (infoType) {
                case PixelAITrackingInfo.kErrorMessage:
                    algLogParams = new AlgLogParams("","",0,0,0,0,"");
                    metric.put("errorinfo", errorInfo);
                    Commit.algLogCommit("","race", "token",algLogParams,metric);
                    break;
                default:
                    Log.e(TAG, "Commit failed");
                    break;
            }
    }

    /**
     * The metric map stays empty here; the duration travels inside AlgLogParams together with the
     * algorithm name, title and stage.
     */
    @Keep
    public static void CommitTimeByName(int infoType, String algName, long bizDuration, String bizTitle, String stage) {
            PixAICommit Commit = new PixAICommit();
            HashMap metric = new HashMap<String, String>();
            AlgLogParams algLogParams;

            switch (infoType) {
                case PixelAITrackingInfo.kAlgorithmRunningTime:
                    // Running time fills the sixth constructor argument and leaves the fifth at
                    // zero.
                    algLogParams = new AlgLogParams(bizTitle,stage,0,0,0,bizDuration,algName);
                    Commit.algLogCommit("","race", "token",algLogParams,metric);
                    break;
                case PixelAITrackingInfo.kAlgorithmInitTime:
                    // Init time uses the fifth argument instead, so a receiver can tell the two
                    // timings apart by position.
                    algLogParams = new AlgLogParams(bizTitle,stage,0,0,bizDuration,0,algName);
                    Commit.algLogCommit("","race", "token",algLogParams,metric);
                    break;
                default:
                    Log.e(TAG, "Commit failed");
                    break;
            }
    }


}
