/*
 * Adds DataTrack reporting on top of the default split load reporter, after super has run. A
 * success sends only the load time. A failure sends the time together with every load error.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.splitreport.DefaultSplitLoadReporter;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitBriefInfo;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitLoadError;
import com.alibaba.wireless.ut.DataTrack;

import java.util.Arrays;
import java.util.List;

/*
 * 加载过程监控
 * */
public class CigsawSplitLoadReporter extends DefaultSplitLoadReporter {
    public CigsawSplitLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadOK(String tag, List<SplitBriefInfo> loadedSplits, long costTime) {
        super.onLoadOK(tag, loadedSplits, costTime);
        DataTrack.getInstance().customEvent("Cigsaw", "Load", "OK", "" + costTime, null);
    }

    @Override
    public void onLoadFailed(String tag, List<SplitBriefInfo> loadedSplits, List<SplitLoadError> errors, long costTime) {
        super.onLoadFailed(tag, loadedSplits, errors, costTime);
        // The value reads like "cost : 120,reason :[e1, e2]", with each error written by its
        // toString. The tag and the loaded splits are not included.
        DataTrack.getInstance().customEvent("Cigsaw", "Load", "Failed", "cost : " + costTime + ",reason :" + Arrays.toString(errors.toArray()), null);
    }
}
