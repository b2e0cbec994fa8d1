/*
 * Checks that the upload event handler starts the video pick only when its page context sits on
 * ManageActivity. The test builds a runtime context whose user context carries a UI component
 * built on a given context. It calls the handler once over the application and once over the
 * activity, then reads the activity's started-for-result intents.
 */
package com.alibaba.wireless.videoclip.home.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.ManageActivity;
import com.taobao.android.dinamicx.DXRuntimeContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DXTaoPaiUploadEventHandlerTest {

    @Test
    public void uploadOnTheManagePageStartsTheVideoPickOnlyThere() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ManageActivity activity = Robolectric.buildActivity(ManageActivity.class).setup().get();

        // Over the application context, no activity result is expected on the manage activity.
        new DXTaoPaiUploadEventHandler().handleEvent(null, null, contextOn(new PageContext(RuntimeEnvironment.getApplication())));
        ShadowActivity shadow = shadowOf(activity);
        assertNull(shadow.getNextStartedActivityForResult());

        new DXTaoPaiUploadEventHandler().handleEvent(null, null, contextOn(new PageContext(activity)));
        // Over the activity, the handler must start a pick with the activity's video request code
        // and a data URI whose sync_upload query value is 0.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(ManageActivity.RESQUEST_VIDEO, started.requestCode);
        assertEquals("0", started.intent.getData().getQueryParameter("sync_upload"));
    }

    /**
     * Wraps the given context in a chain: a RocUIComponent on that context becomes the UI
     * component of a DinamicContext, which becomes the user context of a new DXRuntimeContext.
     */
    private static DXRuntimeContext contextOn(Context componentContext) {
        RocUIComponent component = new RocUIComponent<Object>(componentContext) {
            // The component never needs a view here, so createView returns null and the transfer
            // class is plain Object.
            @Override
            protected View createView() {
                return null;
            }

            @Override
            public Class<Object> getTransferClass() {
                return Object.class;
            }
        };
        DinamicContext dinamicContext = new DinamicContext(componentContext);
        dinamicContext.setUiComponent(component);
        DXRuntimeContext runtimeContext = new DXRuntimeContext(componentContext);
        runtimeContext.setUserContext(dinamicContext);
        return runtimeContext;
    }
}
