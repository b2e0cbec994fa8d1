/*
 * Runs an OpSinTextProcessor inside a Task that has no worker, so its answer is in place once
 * process returns. The config's modelKey is empty, which leaves the processor nothing to run, and
 * the input comes back through onSuccess with msg "notInit" rather than through onError.
 */
package com.taobao.opsin.core.processor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taobao.opsin.core.OpSinContext;
import com.taobao.opsin.core.Task;
import com.taobao.opsin.core.config.OpSinConfig;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text processor whose config names no model has nothing to run: the task's input comes back
 * marked "notInit".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpSinTextProcessorTest {

    @Test
    public void withoutAModelKeyTheTaskAnswersNotInit() {
        OpSinConfig.Config config = new OpSinConfig.Config();
        config.modelKey = "";
        config.dataType = "text";
        Task task = new Task();
        // The processor gets its own OpSinContext built on the Robolectric application.
        task.addProcessor(new OpSinTextProcessor(new OpSinContext(RuntimeEnvironment.getApplication()), config, 500));
        OpSinIO io = new OpSinIO();
        io.textData = new TextData();
        io.textData.text = "hello";
        final AtomicReference<OpSinIO> answer = new AtomicReference<>();
        task.process(io, new Task.ITaskCallback() {
            @Override
            public void onSuccess(OpSinIO data) {
                answer.set(data);
            }

            @Override
            public void onError(String msg) {
            }
        });
        // Read at once, because Task() calls back before process returns; onError is never needed
        // for this answer.
        assertEquals("notInit", answer.get().msg);
    }
}
