/*
 * Asks OpenTracing for the stage name at index 0 in the message-arrive scene; that scene has no
 * stage names of its own, so the lookup falls back to "default".
 */
package com.taobao.taobao.message.opentracing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stage names per tracing scene. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenTracingTest {

    @Test
    public void theMessageArriveSceneHasNoNamedStagesAndGivesTheDefaultStage() {
        assertEquals("default", OpenTracing.stageOfIndex(OpenTracing.Scenes.MSG_ARRIVE, 0));
    }
}
