/*
 * Drives NavigateHelper from a bare host activity and checks each screen it starts: the target
 * class and extras of the intent, that the intent resolves against the manifest, and whether the
 * started screen stays open or finishes. All three calls share one host, so each check takes the
 * next intent its shadow recorded, in call order. Session is static state used twice: the detail
 * call sets the template type, and the cut editor reads the template extra that the test clears
 * first.
 */
package com.alibaba.wireless.videoclip.magicwand.common.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.cut.CutVideoEditActivity;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.SelectMediaActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.TemplateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The editor's screens open the way NavigateHelper starts them: the template detail by template
 * id, the media picker; the cut editor closes when Session holds no template.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigateHelperTest {

    /**
     * Takes the next plain start that the host's shadow recorded. It fails unless an intent exists
     * and the package manager resolves it, so a screen missing from the manifest fails here rather
     * than when it is built.
     */
    private static Intent next(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void opensTheTemplateDetailAndTheMediaPicker() {
        // AppUtil keeps the application statically, and it is set before any helper call that may
        // read it.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The manage screen's "template" entry.
        NavigateHelper.toFollowTemplateDetail(host, 3, 994003);
        Intent detailIntent = next(host);
        assertEquals(TemplateDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(994003, detailIntent.getIntExtra("material_detail_id", 0));
        // The first argument ends up in Session rather than in the intent: after the call,
        // Session.templateType() reads 3, while the intent carries 994003 as material_detail_id.
        assertEquals(3, Session.templateType());
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, detailIntent).setup().get();
        assertFalse(detail.isFinishing());
        // A content view with children shows that onCreate inflated a layout instead of returning
        // early.
        assertTrue(((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount() > 0);

        NavigateHelper.toChooseMedia(host);
        // The picker is started for a result, so it sits in the for-result queue and next() would
        // not find it.
        Intent pickIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SelectMediaActivity.class.getName(), pickIntent.getComponent().getClassName());
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, pickIntent).setup().get();
        assertFalse(picker.isFinishing());

        // No template in Session (an earlier flow in this process may have left one).
        Session.putExtra("template", null);
        NavigateHelper.toShootOrCutVideoEditActivity(host);
        // Building the cut editor runs its onCreate, which finishes at once because Session holds
        // no template.
        CutVideoEditActivity cut = Robolectric.buildActivity(CutVideoEditActivity.class, next(host)).setup().get();
        assertTrue(cut.isFinishing());
    }
}
