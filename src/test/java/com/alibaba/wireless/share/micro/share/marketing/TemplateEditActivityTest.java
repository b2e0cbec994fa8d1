/*
 * Registers the test itself on the default EventBus, so the TemplateEditEvent that
 * TemplateEditActivity posts on save lands in the saved field. open() builds a TemplateModel with
 * a title, a suggested price range and the section flag, passes it as the "template_model" extra
 * and runs the activity's full setup. One test edits the title and saves, then checks the event's
 * title, its unchanged prices, its showPrice flag and that the page finishes. The other test adds
 * a save listener that returns false and checks that nothing is posted and the page stays open.
 */
package com.alibaba.wireless.share.micro.share.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.micro.share.marketing.event.TemplateEditEvent;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateModel;
import com.alibaba.wireless.util.AppUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The template editor opens with the template's title and price and, on save, hands the edited
 * values on and closes; a save listener that refuses keeps it open.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateEditActivityTest {

    /**
     * Stays null until an event arrives; JUnit creates a new instance for each test, so each test
     * starts with null.
     */
    private TemplateEditEvent saved;

    @Subscribe
    public void onEvent(TemplateEditEvent event) {
        saved = event;
    }

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering after each test keeps an old test instance on the shared default bus from
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private TemplateEditActivity open() {
        TemplateModel model = new TemplateModel();
        model.setTitle("Linen dress");
        model.setSuggestMinPrice("9.9");
        model.setSuggestMaxPrice("19.9");
        // The section flag is what the saved event is expected to report as showPrice.
        model.setSection(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class);
        intent.putExtra("template_model", model);
        return Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().get();
    }

    @Test
    public void savingHandsOnTheEditedTemplate() {
        TemplateEditActivity activity = open();
        LinearLayout title = activity.findViewById(R.id.template_title_edit_view);
        // The title editor is read by position: its first child is the EditText.
        EditText titleEdit = (EditText) title.getChildAt(0);
        assertEquals("Linen dress", titleEdit.getText().toString());
        titleEdit.setText("Linen dress, new colours");

        activity.findViewById(R.id.template_edit_save_btn).performClick();
        assertEquals("Linen dress, new colours", saved.title);
        assertEquals("9.9", saved.minPrice);
        assertEquals("19.9", saved.maxPrice);
        assertTrue(saved.showPrice);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusingSaveListenerKeepsThePageOpen() {
        TemplateEditActivity activity = open();
        // The listener is added after setup and answers false; the save should then stop before
        // any event is posted or finish() is called.
        activity.addSaveListener(() -> false);
        activity.findViewById(R.id.template_edit_save_btn).performClick();
        assertEquals(null, saved);
        assertFalse(activity.isFinishing());
    }
}
