/*
 * Lazily created singleton that records whether a file lookup in a bundle hit. It sends a monitor
 * event whose stage is "1" for a hit and "0" for a miss. Both outcomes use commitSuccess, so only
 * the stage value tells them apart. onStartRequest reports nothing.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.reporter;

import com.alibaba.wireless.cigsaw.dynamicfeature.reporter.monitor.DynamicFeatureMonitor;

public class DynamicFeatureSplitHitReporter {

    public void onStartRequest(String bundle){
        //预留

    }

    public void onHitOk(String bundle,String fileName){
        DynamicFeatureMonitor.getInstance().commitSuccess(bundle,fileName,"1");
    }

    public void onHitFail(String bundle,String fileName){
        DynamicFeatureMonitor.getInstance().commitSuccess(bundle,fileName, "0");
    }
    
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DynamicFeatureSplitHitReporter instance;
    
    public static DynamicFeatureSplitHitReporter getInstance(){
        if(instance == null){
            synchronized (DynamicFeatureSplitHitReporter.class){
                if(instance == null){
                    instance = new DynamicFeatureSplitHitReporter();
                }
            }
        }
        return instance;
    }

}
