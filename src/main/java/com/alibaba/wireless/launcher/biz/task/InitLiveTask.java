/*
 * Launcher task that initialises the live module and dynamic feature loading. run passes biz code
 * and type, read from launcher parameters with defaults, to LiveCenter. It then calls the AAB
 * extension's application-create hook and preloads installed splits in six repeated passes.
 * Finally it asks CigsawInstaller to install four named dynamic features.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.cigsaw.core.Cigsaw;
import com.alibaba.wireless.cigsaw.core.extension.AABExtension;
import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfo;
import com.alibaba.wireless.cigsaw.core.splitrequest.splitinfo.SplitInfoManagerService;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class InitLiveTask extends TaggedTask {

    public InitLiveTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> params) {
        // Defaults apply when the launcher does not provide "live_center_biz_code" or
        // "live_center_biz_type".
        String bizCode = LauncherParam.getParam("live_center_biz_code", "ALIB2B");
        String bizType = LauncherParam.getParam("live_center_biz_type", "wl_cbu");

        LiveCenter.init(bizCode, bizType);

        // 初始化 AAB 扩展
        initIfAAbModel();
        // 预加载已安装的 split，并安装动态特性模块
        initIfCigsawModel();
    }

    private void initIfAAbModel() {
        AABExtension.getInstance().onApplicationCreate();
    }

    private void initIfCigsawModel() {
        // Each pass re-reads the installed splits and re-checks their dependencies. If one pass's
        // preload makes moduleLoaded report a split's dependencies as loaded, that split is
        // included in a later pass; six passes is the fixed limit.
        for (int i = 0; i < 6; i++) {
            loadInstalledSplits();
        }

        ArrayList<String> videoFeatures = new ArrayList<>();
        videoFeatures.add("dynamic_video_tool");
        videoFeatures.add("sdk_dynamic_artc");
        videoFeatures.add("sdk_dynamic_flutter");
        videoFeatures.add("dynamic_imvideo");
        // The install request is made after all preload passes, with the four feature names listed
        // above.
        CigsawInstaller.INSTANCE.startInstall(videoFeatures);
    }

    private void loadInstalledSplits() {
        Collection<SplitInfo> allInstalledSplitInfo;

        allInstalledSplitInfo = SplitInfoManagerService.getInstance().getAllSplitInfo(AppUtil.getApplication());
        // A null or empty split collection means this pass preloads nothing.
        if (allInstalledSplitInfo != null && !allInstalledSplitInfo.isEmpty()) {
            List<String> splitNames = new ArrayList<>();
            for (SplitInfo info : allInstalledSplitInfo) {
                List<String> dependencies = info.getDependencies();
                // A split is included when it has no dependencies, or when CigsawInstaller reports
                // all of them as loaded; other splits wait for a later pass.
                if (dependencies == null || dependencies.isEmpty() || CigsawInstaller.INSTANCE.moduleLoaded(dependencies)) {
                    splitNames.add(info.getSplitName());
                }
            }
            Cigsaw.preloadInstalledSplits(splitNames);
        }
    }

}
