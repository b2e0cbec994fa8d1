/*
 * Dagger module for the recorder. It supplies a working directory, a FilterManager, a named filter
 * panel view, the compositor's composition and video output extension, and a function that creates
 * TopicMediaAction instances. Several bindings are thin lookups on another injected object: the
 * Compositor for the composition and the extension, and a View for the filter panel.
 */
package com.taobao.taopai.business;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.module.topic.RecordTemplateParser;
import com.taobao.taopai.business.module.topic.TopicMediaAction;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.session.Composition0;
import com.taobao.taopai.dlc.DownloadableContentCache;
import com.taobao.taopai.dlc.DownloadableContentCatalog;
import com.taobao.taopai.stage.Compositor;
import com.taobao.taopai.stage.VideoOutputExtension;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.tixel.api.function.Function;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

@Module
public class RecorderModule {

    /**
     * Qualifier name that keeps the filter panel binding apart from an unqualified View binding.
     */
    public static final String VIEW_NAME_FILTER_PANE = "pane_filter";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Provides
    static File getProjectDir(
        Context context,
        Project project
    ) {
        // The mkdirs result is ignored. An existing directory makes it return false, and the File
        // is returned either way.
        final File dir = new File(TPFileUtils.getDefaultFileDir(context));
        dir.mkdirs();
        return dir;
    }

    @Provides
    static FilterManager newFilterManager(
            Context context,
            TaopaiParams taopaiParams,
            DownloadableContentCache dlc,
            DataService dataService) {
        // Same construction as the editor module's FilterManager, with a new instance built on
        // every call.
        return new FilterManager(
                context,
                dataService,
                dlc,
                taopaiParams.getContentChannelCode(),
                taopaiParams.getProductTemplateId(),
                taopaiParams.bizLine
        );
    }

    @Provides
    @Named(VIEW_NAME_FILTER_PANE)
    static View getFilterPanel(View view) {
        // Searches the injected view for the panel id. If the id is absent, the result is null and
        // the factory turns that into NullPointerException.
        return view.findViewById(R.id.pane_filter);
    }

    @Provides
    static Composition0 getComposition(Compositor compositor) {
        return compositor.getComposition();
    }

    @Provides
    static VideoOutputExtension getVideoSource(Compositor compositor) {
        return compositor.getExtension(VideoOutputExtension.class);
    }


    @Provides
    @Reusable
    static Function<TopicMediaAction.TopicCallback, TopicMediaAction> getTopicMediaActionCreator(
            Provider<RecordTemplateParser> parser,
            DataService dataService,
            DownloadableContentCatalog catalog) {
        // Each application of the returned function builds a new TopicMediaAction. The parser is
        // passed on as a Provider rather than a parser instance, while dataService and catalog are
        // captured once. @Reusable lets Dagger keep and reuse the function.
        return (callback) -> new TopicMediaAction(callback, parser, dataService, catalog);
    }
}
