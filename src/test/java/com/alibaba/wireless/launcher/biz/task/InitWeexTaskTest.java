/*
 * Runs the Weex start-up task and then the Weex 2 start-up task against a Robolectric application,
 * and checks the engines' component and module registries by tag. The second test runs no task. It
 * builds a pager component by hand on a bare WXSDKInstance and counts the pages its view's adapter
 * reports. The first test sets AppUtil's application before either task runs, so the tasks and
 * AppUtil share one application instance.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.launcher.biz.weex.WXInteractiveComponent;
import com.alibaba.wireless.ut.extra.api.AliUserTrackModule;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.weex.component.TBLiveBigCardWeexComponent;
import com.alibaba.wireless.weex.ui.component.AliWXA;
import com.alibaba.wireless.weex.ui.component.viewpager.AliWXViewPager;
import com.taobao.android.weex_framework.MUSEngine;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The weex tasks register the app's components and modules with the engines and set up Weex 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWeexTaskTest {

    @Test
    public void tasksRegisterComponentsAndStartWeex2() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Each task gets an empty map of launch parameters. The Weex 1 task runs before the Weex 2
        // task.
        new InitWeexTask("InitWeexTask").run(app, new HashMap<String, Object>());
        new InitWeex2Task("InitWeex2Task").run(app, new HashMap<String, Object>());

        // assertSame checks identity, so each tag must map to exactly this class. A subclass or an
        // absent registration fails here.
        assertSame(AliWXA.class, WXSDKEngine.getComponentClass("a"));
        assertSame(AliWXViewPager.class, WXSDKEngine.getComponentClass("wx-viewpager"));
        assertSame(TBLiveBigCardWeexComponent.class, WXSDKEngine.getComponentClass("livecard"));
        assertSame(WXInteractiveComponent.class, WXSDKEngine.getComponentClass("videoplus"));
        assertSame(AliUserTrackModule.class, WXSDKEngine.getModuleClass("userTrack"));
        // Shows the second task brought the Weex 2 engine to its initialised state.
        assertTrue(MUSEngine.isInitDone());
    }

    @Test
    public void viewPagerShowsEachChildAsAPage() {
        WXSDKInstance instance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        // The pager is the root here, so its parent is null. The ids "1" to "3" only need to
        // differ from each other.
        AliWXViewPager pager = new AliWXViewPager(instance, null, new BasicComponentData("1", "wx-viewpager"));
        // The view is created before any child is added, so host holds the adapter the children
        // are later added to.
        ViewPager host = pager.createView();
        pager.addChild(new TBLiveBigCardWeexComponent(instance, pager, new BasicComponentData("2", "livecard")));
        pager.addChild(new TBLiveBigCardWeexComponent(instance, pager, new BasicComponentData("3", "livecard")));

        // Two children added give a count of 2, one page per child.
        assertEquals(2, host.getAdapter().getCount());
    }
}
