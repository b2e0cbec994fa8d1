/*
 * Keeps the default update reporting and adds one custom tracking event for each finished split
 * update, whether it succeeded or failed.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.splitreport.DefaultSplitUpdateReporter;
import com.alibaba.wireless.ut.DataTrack;

import java.util.List;

/*
 * 更新过程监控
 * */
public class CigsawSplitUpdateReporter extends DefaultSplitUpdateReporter {
    public CigsawSplitUpdateReporter(Context context) {
        super(context);
    }

    @Override
    public void onUpdateOK(String oldSplitInfoVersion, String newSplitInfoVersion, List<String> updateSplits) {
        super.onUpdateOK(oldSplitInfoVersion, newSplitInfoVersion, updateSplits);
        // The detail is the old and new split info versions joined by "->", then a space and the
        // list of updated splits.
        DataTrack.getInstance().customEvent("Cigsaw", "Update", "OK", oldSplitInfoVersion + "->" + newSplitInfoVersion + " " + updateSplits, null);
    }

    @Override
    public void onUpdateFailed(String oldSplitInfoVersion, String newSplitInfoVersion, int errorCode) {
        super.onUpdateFailed(oldSplitInfoVersion, newSplitInfoVersion, errorCode);
        // The detail has the same shape as the success event, with the error code in place of the
        // split list.
        DataTrack.getInstance().customEvent("Cigsaw", "Update", "Failed", oldSplitInfoVersion + "->" + newSplitInfoVersion + " " + errorCode, null);
    }
}
