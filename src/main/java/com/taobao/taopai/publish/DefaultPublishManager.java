/*
 * Every PublishManager call goes straight to a PublishManagerService. That service is built once,
 * in the constructor, from the context, the uploader from UploaderCreator.get() and the tracker.
 */
package com.taobao.taopai.publish;

import android.content.Context;

import com.taobao.taopai.api.publish.MutablePublication;
import com.taobao.taopai.api.publish.Publication;
import com.taobao.taopai.api.publish.PublishManager;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.taobao.tixel.api.function.Consumer;
import com.uploader.export.UploaderCreator;

/**
 * Publish manager over the publish service, which uploads through the upload SDK.
 */
public class DefaultPublishManager extends PublishManager {

    private final PublishManagerService service;

    /**
     * The service lives as long as this manager, and close releases it.
     */
    public DefaultPublishManager(Context context, PublishModuleTracker tracker) {
        service = new PublishManagerService(context, UploaderCreator.get(), tracker);
    }

    @Override
    public Publication publish(Consumer<MutablePublication> builder) {
        return service.publish(builder);
    }

    @Override
    public void cancelPublication(String id) {
        service.cancelPublication(id);
    }

    @Override
    public void close() {
        service.close();
    }
}
