/*
 * Registers a VideoImpl as the IVideo service in the shared ApplicationBundleContext. start also
 * copies values from VideoUtil.getParams into the static fields of VideoConfig and VideoUIConfig,
 * then starts the upload service and TaopaiCenter; stop removes the service, and localBundleInit
 * registers it without the configuration steps.
 */
package com.alibaba.wireless.video.shortvideo.bundle;

import com.alibaba.sdk.android.media.WantuService;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.sharelibrary.AliBundleActivator;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.IlocalBundleActivator;
import com.alibaba.wireless.sharelibrary.video.IVideo;
import com.alibaba.wireless.sharelibrary.video.VideoUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.video.shortvideo.VideoConfig;
import com.alibaba.wireless.video.shortvideo.custom.VideoUIConfig;

import java.util.Map;

public class  VideoAnchorActivator implements AliBundleActivator, IlocalBundleActivator {
    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(31, "com.alibaba.wireless:service_shell");
    }

    @Override
    public void start() throws Exception {
        Log.i("VideoAnchorActivator","VideoAnchorActivator start this is change");
        ApplicationBundleContext.getInstance().addService(IVideo.class, new VideoImpl());

        Map<String, String> params = VideoUtil.getParams();

        // Long.parseLong throws NumberFormatException when videoAppId is missing or not numeric,
        // ending start after the service is registered but before the later steps run.
        VideoConfig.appId = Long.parseLong(params.get("videoAppId"));
        VideoConfig.appSecret = params.get("videoAppSecret");


        // A missing key stores null here, replacing the default class and layout names in
        // VideoUIConfig.
        VideoUIConfig.customRecordVideoFragmentName = params.get("video_record_fragment");
        VideoUIConfig.customRecordVideoFragmentLayoutResourceName = params.get("video_record_fragment_layout");


        WantuService.getInstance().asyncInit(AppUtil.getApplication());

        TaopaiCenter.init();
    }

    @Override
    public void stop() throws Exception {
        ApplicationBundleContext.getInstance().removeService(IVideo.class);
    }

    public static void init() {

    }

    @Override
    public void localBundleInit() {
        ApplicationBundleContext.getInstance().addService(IVideo.class, new VideoImpl());
    }
}
