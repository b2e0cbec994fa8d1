/*
 * Extends the default install reporter so that each install outcome is also sent to DataTrack
 * under the "Cigsaw" page. Every override calls super first, so the default handling still runs.
 * Each then sends one event per split and one per error. The start-install path uses the event
 * "Install" and the deferred path uses "DeferredInstall", which keeps them apart.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.cigsaw.core.splitreport.DefaultSplitInstallReporter;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitBriefInfo;
import com.alibaba.wireless.cigsaw.core.splitreport.SplitInstallError;
import com.alibaba.wireless.ut.DataTrack;

import java.util.List;

/*
 * 安装过程监控
 * */
public class CigsawSplitInstallReporter extends DefaultSplitInstallReporter {
    private static final String TAG = "CigsawSplitInstallReporter";
    public CigsawSplitInstallReporter(Context context) {
        super(context);
    }

    @Override
    public void onStartInstallOK(List<SplitBriefInfo> installedSplits, long costTime) {
        super.onStartInstallOK(installedSplits, costTime);
        for (SplitBriefInfo splitBriefInfo : installedSplits) {
            // The flag only chooses a debug message: 2 logs that the split was installed earlier,
            // 1 that it was installed for the first time, and any other value logs nothing. Each
            // split still gets an OK event below.
            if (splitBriefInfo.getInstallFlag() == 2) {
                Log.d(TAG, String.format("Split %s has been installed, don't need delivery this result", splitBriefInfo.splitName));
            } else if (splitBriefInfo.getInstallFlag() == 1) {
                Log.d(TAG, String.format("Split %s is installed firstly, you can delivery this result", splitBriefInfo.splitName));
            }
            DataTrack.getInstance().customEvent("Cigsaw", "Install", "OK", splitBriefInfo.toString(), null);
        }
    }

    @Override
    public void onStartInstallFailed(List<SplitBriefInfo> installedSplits, SplitInstallError splitInstallError, long costTime) {
        super.onStartInstallFailed(installedSplits, splitInstallError, costTime);
        // Splits that installed before the failure are still reported as OK, and then the single
        // error is reported once as Failed. N installed splits therefore yield N+1 events.
        for (SplitBriefInfo splitBriefInfo : installedSplits) {
            DataTrack.getInstance().customEvent("Cigsaw", "Install", "OK", splitBriefInfo.toString(), null);
        }
        DataTrack.getInstance().customEvent("Cigsaw", "Install", "Failed", splitInstallError.toString(), null);

    }

    @Override
    public void onDeferredInstallOK(List<SplitBriefInfo> installedSplits, long costTime) {
        super.onDeferredInstallOK(installedSplits, costTime);
        for (SplitBriefInfo splitBriefInfo : installedSplits) {
            DataTrack.getInstance().customEvent("Cigsaw", "DeferredInstall", "OK", splitBriefInfo.toString(), null);
        }
    }

    @Override
    public void onDeferredInstallFailed(List<SplitBriefInfo> installedSplits, List<SplitInstallError> errors, long costTime) {
        super.onDeferredInstallFailed(installedSplits, errors, costTime);
        // Unlike the start path, several errors can arrive here. The installed splits get their OK
        // events first, then each error becomes its own Failed event.
        for (SplitBriefInfo splitBriefInfo : installedSplits) {
            DataTrack.getInstance().customEvent("Cigsaw", "DeferredInstall", "OK", splitBriefInfo.toString(), null);
        }
        for (SplitInstallError splitInstallError : errors) {
            DataTrack.getInstance().customEvent("Cigsaw", "DeferredInstall", "Failed", splitInstallError.toString(), null);
        }
    }
}
