/*
 * Dagger module that builds a FilterManager for the editor. It uses the injected Context,
 * DataService and DownloadableContentCache, plus three values read from TaopaiParams: the content
 * channel code, the product template id and the bizLine field.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DownloadableContentCache;

import dagger.Module;
import dagger.Provides;

@Module
class EditorModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Provides
    static FilterManager newFilterManager(
            Context context,
            DataService dataService,
            DownloadableContentCache dlc,
            TaopaiParams taopaiParams
    ) {
        // The method has no scope annotation, so each call constructs a new FilterManager.
        return new FilterManager(
                context,
                dataService,
                dlc,
                taopaiParams.getContentChannelCode(),
                taopaiParams.getProductTemplateId(),
                taopaiParams.bizLine
        );
    }
}
