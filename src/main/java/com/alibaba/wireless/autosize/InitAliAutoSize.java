/*
 * Sets up auto-sizing only when one of the two AliDeviceUtils checks passes. It initialises
 * AliAutoSizeConfig, forces a rescale of the application itself, and registers a component
 * callback that records each new configuration as the baseline. On other devices the method does
 * nothing.
 */
package com.alibaba.wireless.autosize;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.alibaba.wireless.util.AliDeviceUtils;

import java.util.HashMap;

public class InitAliAutoSize {
    public void init(final Application application, HashMap<String, Object> params) {
        if (AliDeviceUtils.isMateX(application)||AliDeviceUtils.isGalaxyFold(application)){
            AliAutoSizeConfig.getInstance().init(application);
            AliAutoSize.autoSize(application, AliAutoSizeConfig.getInstance().getDesignWidthInDp(),true);

            application
                    .registerComponentCallbacks(new ComponentCallbacks2() {
                        @Override
                        public void onConfigurationChanged(Configuration newConfig) {
                            // Only the baseline changes here; unlisted activities apply it when
                            // they are next created or resumed.
                            AliAutoSizeConfig.getInstance().reset(application, newConfig);
                        }

                        @Override
                        public void onLowMemory() {

                        }

                        @Override
                        public void onTrimMemory(int level) {

                        }
                    });
        }
    }
}
