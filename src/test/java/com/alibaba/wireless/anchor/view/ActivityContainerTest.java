/*
 * Calls ActivityContainer.refreshUI three times. The first call, with a named DinamicTemplate,
 * adds a view. A call with a null template leaves that same view in place. A second call with the
 * template leaves exactly one child, and it is a new view.
 */
package com.alibaba.wireless.anchor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The activity container swaps in one view per template refresh; no template keeps what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityContainerTest {

    @Test
    public void aTemplateReplacesTheContentAndNoTemplateKeepsIt() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ActivityContainer container = new ActivityContainer(RuntimeEnvironment.getApplication());
        DinamicTemplate template = new DinamicTemplate();
        template.name = "live_activity_banner";

        container.refreshUI(template, "first");
        View first = container.getChildAt(0);
        // A null template is ignored, so the same child instance is still at index 0.
        container.refreshUI(null, "ignored");
        assertSame(first, container.getChildAt(0));

        container.refreshUI(template, "second");
        // The old view is replaced, not joined: there is one child, and it is not the first view.
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }
}
