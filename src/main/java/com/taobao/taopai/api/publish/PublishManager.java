package com.taobao.taopai.api.publish;

import com.taobao.tixel.api.function.Consumer;

/**
 * Publishes files: the builder fills a publication, whose artifacts are uploaded.
 */
public abstract class PublishManager {

    public abstract Publication publish(Consumer<MutablePublication> builder);

    public abstract void cancelPublication(String id);

    public abstract void close();
}
