/*
 * Exercises the mira engine's Task. Processors added to a task run one after another on a frame,
 * in the order they were added, and whatever the last one returns goes to the ITaskCallback given
 * with that frame. Task(true, false) runs on a worker, so its callbacks arrive on another thread
 * and are awaited with latches, while with Task() the callback has run before process returns. Two
 * edges are pinned as well: a processor given null still returns a MediaIO, and frames queued
 * while one is running each report to their own callback.
 */
package com.taobao.mira.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.model.TextData;
import com.taobao.mira.core.processor.Processor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The engine's task runs a frame through its processors in order on its worker and hands the
 * result to the callback; a processor given nothing hands on an empty MediaIO.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

    /**
     * Builds a processor that appends suffix and sets the type to OPSIN_TEXT, so the result shows
     * both the order of the processors and that they ran.
     */
    private static Processor appending(final String suffix) {
        return new Processor(null) {
            @Override
            protected MediaIO processInner(MediaIO mediaIO) {
                mediaIO.textData.text = mediaIO.textData.text + suffix;
                mediaIO.type = IMiraCallback.Type.OPSIN_TEXT;
                return mediaIO;
            }

            @Override
            public boolean isRunning() {
                return true;
            }
        };
    }

    @Test
    public void runsTheProcessorsInOrderOnItsWorker() throws Exception {
        Task task = new Task(true, false);
        task.addProcessor(appending("-a"));
        task.addProcessor(appending("-b"));
        MediaIO io = new MediaIO();
        io.textData = new TextData();
        io.textData.text = "hi";

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<MediaIO> result = new AtomicReference<>();
        task.process(io, new Task.ITaskCallback() {
            @Override
            public void onSuccess(MediaIO cpmv) {
                result.set(cpmv);
                done.countDown();
            }

            @Override
            public void onError(String code) {
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // "-a" comes before "-b"; the reverse order would give "hi-b-a".
        assertEquals("hi-a-b", result.get().textData.text);
        assertEquals(IMiraCallback.Type.OPSIN_TEXT, result.get().type);
        task.destroy();

        // Called directly, not through a task: a null input still comes back as a non-null
        // MediaIO, with textData left null.
        MediaIO empty = appending("-c").process(null);
        assertNotNull(empty);
        assertEquals(null, empty.textData);
    }

    @Test
    public void eachQueuedFrameReportsToItsOwnCallback() throws Exception {
        final CountDownLatch firstStarted = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        Task task = new Task(true, false);
        // This processor blocks on release, holding the worker on the first frame so that the
        // second one queues behind it.
        task.addProcessor(new Processor(null) {
            @Override
            protected MediaIO processInner(MediaIO mediaIO) {
                firstStarted.countDown();
                try {
                    // The bounded wait keeps a failing test from blocking the worker forever.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the worker thread can still see it.
                    Thread.currentThread().interrupt();
                }
                return mediaIO;
            }

            @Override
            public boolean isRunning() {
                return true;
            }
        });
        MediaIO first = new MediaIO();
        MediaIO second = new MediaIO();
        final CountDownLatch done = new CountDownLatch(2);
        final AtomicReference<MediaIO> toFirst = new AtomicReference<>();
        final AtomicReference<MediaIO> toSecond = new AtomicReference<>();
        task.process(first, recording(toFirst, done));
        // The second frame is submitted only once the first is inside the processor, so it has to
        // queue rather than run first.
        assertTrue(firstStarted.await(5, TimeUnit.SECONDS));
        task.process(second, recording(toSecond, done));
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Identity checks: a callback handed the other frame would fail here.
        assertSame(first, toFirst.get());
        assertSame(second, toSecond.get());
        task.destroy();
    }

    @Test
    public void withoutAWorkerTheResultGoesToTheCallback() {
        Task task = new Task();
        task.addProcessor(appending("-a"));
        MediaIO io = new MediaIO();
        io.textData = new TextData();
        io.textData.text = "hi";
        final AtomicReference<MediaIO> result = new AtomicReference<>();
        // The latch is never awaited; it is passed only because recording needs one.
        task.process(io, recording(result, new CountDownLatch(1)));
        // Read straight after process with no wait, since without a worker the callback has
        // already run.
        assertEquals("hi-a", result.get().textData.text);
    }

    /**
     * Builds a callback that stores the frame it receives and counts down done, so several frames
     * can share one latch.
     */
    private static Task.ITaskCallback recording(final AtomicReference<MediaIO> into, final CountDownLatch done) {
        return new Task.ITaskCallback() {
            @Override
            public void onSuccess(MediaIO cpmv) {
                into.set(cpmv);
                done.countDown();
            }

            @Override
            public void onError(String code) {
            }
        };
    }
}
