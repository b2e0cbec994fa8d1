/*
 * Wraps a recorder in a DynamicProxyHandler whose PermissionInterceptor check is forced to fail,
 * and lists record as the only intercepted method. The recorder logs calls in the order they
 * arrive. The log shows that the denied record call is held while mute passes straight through,
 * and that grantInvoke later replays the held call with its original argument.
 */
package com.alibaba.wireless.videoclip.util.permission;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission proxy holds a call that lacks its permission and runs that call once the
 * permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicProxyHandlerTest {

    public interface Recorder {
        void record(String name);

        void mute(String reason);
    }

    public static class RecorderImpl implements Recorder {
        /**
         * Calls in the order they reach the real object through the proxy.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void record(String name) {
            calls.add("record " + name);
        }

        @Override
        public void mute(String reason) {
            calls.add("mute " + reason);
        }
    }

    @Test
    public void grantRunsTheHeldCallAfterOtherCalls() {
        // checkPermissions is forced to return false, so every intercepted call counts as lacking
        // the camera permission, whatever the platform would say.
        PermissionInterceptor noPermission = new PermissionInterceptor(null, 1, new String[]{"android.permission.CAMERA"}) {
            @Override
            public boolean checkPermissions() {
                return false;
            }
        };
        DynamicProxyHandler<Recorder> handler = new DynamicProxyHandler<Recorder>(noPermission) {
            @Override
            protected void initInterceptMethods(List<String> interceptMethods) {
                interceptMethods.add("record");
            }

            @Override
            protected void denyInvoke(Object[] arg) {
            }
        };
        RecorderImpl recorder = new RecorderImpl();
        Recorder proxy = handler.bind(recorder);

        proxy.record("clip");
        proxy.mute("call");
        handler.grantInvoke();

        // mute is logged first because record stays held until grantInvoke.
        assertEquals("[mute call, record clip]", recorder.calls.toString());
    }
}
