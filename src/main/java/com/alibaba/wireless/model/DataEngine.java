/*
 * Collects async pipelines and a subscriber through chained setters; run then starts every
 * pipeline with the same request. A shared counter holds how many answers are still due. Each
 * answer is posted to Handler_ and passed to onAsyncResult. The answer that brings the counter to
 * zero also triggers onCompleted.
 */
package com.alibaba.wireless.model;

import com.alibaba.wireless.model.observable.IDataSubscriber;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Runs one request through its pipelines and hands each answer to the subscriber on the main
 * thread; onCompleted follows the last answer.
 */
public class DataEngine {

    /**
     * A source of answers for a request. It answers once, on any thread.
     */
    public interface Pipeline {
        void process(Request request, Consumer<Response> answer);
    }

    /**
     * Starts as an empty request, so run works without setRequest.
     */
    private Request request = Request.create();
    private final List<Pipeline> asyncPipelines = new ArrayList<>();
    private IDataSubscriber subscriber;

    public static DataEngine create() {
        return new DataEngine();
    }

    public DataEngine setRequest(Request request) {
        this.request = request;
        return this;
    }

    public DataEngine async(Pipeline pipeline) {
        asyncPipelines.add(pipeline);
        return this;
    }

    public DataEngine subscribe(IDataSubscriber subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void run() {
        if (subscriber != null) {
            subscriber.onPrepare();
        }
        final AtomicInteger left = new AtomicInteger(asyncPipelines.size());
        // With no pipelines nothing would ever answer, so a null answer is delivered at once; with
        // the count already at zero it only triggers onCompleted.
        if (asyncPipelines.isEmpty()) {
            deliver(null, left);
        }
        for (Pipeline pipeline : asyncPipelines) {
            pipeline.process(request, response -> deliver(response, left));
        }
    }

    private void deliver(final Response response, final AtomicInteger left) {
        Handler_.getInstance().post(() -> {
            // The subscriber is read when the post runs, so calling subscribe after run changes
            // who hears later answers.
            if (subscriber == null) {
                return;
            }
            if (response != null) {
                subscriber.onAsyncResult(response);
            }
            if (left.get() == 0 || left.decrementAndGet() == 0) {
                subscriber.onCompleted();
            }
        });
    }
}
