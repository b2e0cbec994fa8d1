/*
 * Keeps the default uninstall reporting and adds a custom tracking event for each uninstalled
 * split.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.content.Context;

import com.alibaba.wireless.cigsaw.core.splitreport.DefaultSplitUninstallReporter;
import com.alibaba.wireless.ut.DataTrack;

import java.util.List;

/*
 * 卸载过程监控
 * */
public class CigsawSplitUninstallReporter extends DefaultSplitUninstallReporter {
    public CigsawSplitUninstallReporter(Context context) {
        super(context);
    }

    @Override
    public void onSplitUninstallOK(List<String> uninstalledSplits, long costTime) {
        super.onSplitUninstallOK(uninstalledSplits, costTime);
        // Each split name becomes its own "Cigsaw"/"Uninstall"/"OK" event, so two uninstalled
        // splits give two events.
        for (String splitName : uninstalledSplits) {
            DataTrack.getInstance().customEvent("Cigsaw", "Uninstall", "OK", splitName, null);
        }
    }
}
