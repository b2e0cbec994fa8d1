/*
 * Fetches DiagnoseService from ServiceManager and checks that it is a NullDiagnoseService. Paths
 * built through its module and page chain accept phase and finish calls, report an empty name, and
 * come out equal however they are created.
 */
package com.alibaba.wireless.divine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.divine.model.DPath;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The diagnose service as ServiceManager serves it: paths that record nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NullDiagnoseServiceTest {

    @Test
    public void registeredServiceHandsOutSilentPaths() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Looked up only after AppUtil has the application.
        DiagnoseService service = ServiceManager.get(DiagnoseService.class);
        assertTrue(service instanceof NullDiagnoseService);
        DPath path = service.createModule("home").createPage("seller_home").createPath("render");
        path.startPhase("request");
        path.finish(true);
        // The name is empty even though the path was created as "render".
        assertEquals("", path.getName());
        // Null module and page names and the no-argument createPath still give a path equal to the
        // earlier one.
        assertEquals(path, service.createModule(null).createPage(null).createPath());
    }
}
