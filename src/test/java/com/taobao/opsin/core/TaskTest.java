/*
 * Pins how the OpSin Task routes results: each input's result goes to the ITaskCallback given with
 * that input. With Task(true, false), processing runs on a worker, so a blocking processor holds
 * the first input while the second queues, and a latch of two waits for both callbacks. With
 * Task(), the callback has run by the time process returns.
 */
package com.taobao.opsin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;
import com.taobao.opsin.core.processor.Processor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task hands each result to the callback given with its input, on its worker or inline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

    @Test
    public void eachQueuedInputReportsToItsOwnCallback() throws Exception {
        final CountDownLatch firstStarted = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        Task task = new Task(true, false);
        // Parks the worker on the first input until release, so the second input arrives while the
        // first is still in flight.
        task.addProcessor(new Processor(null) {
            @Override
            protected OpSinIO processInner(OpSinIO opSinIO) {
                firstStarted.countDown();
                try {
                    // The five-second cap keeps a failing test from leaving the worker blocked.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return opSinIO;
            }

            @Override
            public boolean isRunning() {
                return true;
            }
        });
        OpSinIO first = new OpSinIO();
        OpSinIO second = new OpSinIO();
        final CountDownLatch done = new CountDownLatch(2);
        final AtomicReference<OpSinIO> toFirst = new AtomicReference<>();
        final AtomicReference<OpSinIO> toSecond = new AtomicReference<>();
        task.process(first, recording(toFirst, done));
        // Submitting the second input only after the first has entered processInner is what forces
        // the queued case.
        assertTrue(firstStarted.await(5, TimeUnit.SECONDS));
        task.process(second, recording(toSecond, done));
        // Lets both inputs finish; the latch of two waits for both callbacks.
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // assertSame requires each callback to get back its own input object, not the other's.
        assertSame(first, toFirst.get());
        assertSame(second, toSecond.get());
        task.destroy();
    }

    @Test
    public void withoutAWorkerTheResultGoesToTheCallback() {
        Task task = new Task();
        task.addProcessor(new Processor(null) {
            @Override
            protected OpSinIO processInner(OpSinIO opSinIO) {
                opSinIO.textData.text = opSinIO.textData.text + "-a";
                opSinIO.msg = "";
                return opSinIO;
            }

            @Override
            public boolean isRunning() {
                return true;
            }
        });
        OpSinIO io = new OpSinIO();
        io.textData = new TextData();
        io.textData.text = "hi";
        final AtomicReference<OpSinIO> result = new AtomicReference<>();
        task.process(io, recording(result, new CountDownLatch(1)));
        // Checked right away, because with no worker process calls back before returning.
        assertEquals("hi-a", result.get().textData.text);
    }

    /**
     * Stores the received result and counts down the shared latch.
     */
    private static Task.ITaskCallback recording(final AtomicReference<OpSinIO> into, final CountDownLatch done) {
        return new Task.ITaskCallback() {
            @Override
            public void onSuccess(OpSinIO data) {
                into.set(data);
                done.countDown();
            }

            @Override
            public void onError(String msg) {
            }
        };
    }
}
