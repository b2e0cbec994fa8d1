package com.taobao.taopai.business.module.topic;

import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DownloadableContentCatalog;

import javax.inject.Provider;

/**
 * The topic (template) action of the recorder, made with its callback and with what it reads a
 * topic's record template and materials through (RecorderModule's creator). Nothing in the app
 * runs an action.
 */
public class TopicMediaAction {
    private final TopicCallback callback;
    private final Provider<RecordTemplateParser> parser;
    private final DataService dataService;
    private final DownloadableContentCatalog catalog;

    public TopicMediaAction(TopicCallback callback, Provider<RecordTemplateParser> parser,
                            DataService dataService, DownloadableContentCatalog catalog) {
        this.callback = callback;
        this.parser = parser;
        this.dataService = dataService;
        this.catalog = catalog;
    }

    public static interface TopicCallback {
    }
}
