/*
 * Checks that a Single from RequestBuilder, disposed before it runs, sends no error to RxJava's
 * global handler. The handler collects into a synchronized list because errors may arrive on
 * another thread. The @After method resets RxJavaPlugins so the handler does not carry over into
 * other tests.
 */
package com.taobao.taopai.business.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestBuilderTest {

    /**
     * A concrete response class is needed because the builder is given a Class object.
     */
    public static class TimeResponse extends Response<Object> {
    }

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aSubscriberGoneBeforeTheRequestStartsRaisesNoError() {
        List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());
        RxJavaPlugins.setErrorHandler(errors::add);

        // test(true) subscribes with an observer that is disposed at once, so the request is
        // cancelled before it starts.
        new RequestBuilder<Object, Object>(Collections.emptyMap(), TimeResponse.class)
                .setTarget("mtop.common.getTimestamp", "*")
                .toSingle()
                .test(true);

        assertEquals(Collections.emptyList(), errors);
    }
}
