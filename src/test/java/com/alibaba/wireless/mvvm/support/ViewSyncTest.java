/*
 * Exercises the binding layer that copies view-model values onto views. SyncManager.REGISTER maps
 * a view class to a synchroniser, and syncToView reads an AttributeEvent's map of attributes to
 * members against a model. Attribute values name OBField fields or @UIField bind keys, and onclick
 * names an event. The second test wraps a plain object in ViewModelPOJO together with its own
 * EventBus, so a click posts a ClickEvent carrying the row.
 */
package com.alibaba.wireless.mvvm.support;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.OBField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.launcher.biz.task.InitViewSyncTask;
import com.alibaba.wireless.launcher.biz.viewsync.RatingBarViewSync;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.mvvm.util.UIField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewSyncTest {

    /**
     * Model used by the first and last tests: title, stars and icon start at fixed values, and
     * hint_visibility is exposed only through the annotated method.
     */
    static class VM implements IViewModel {
        OBField<String> title = new OBField<>("Live now");
        OBField<Integer> stars = new OBField<>(0);
        OBField<Integer> icon = new OBField<>(android.R.drawable.star_on);

        @UIField(bindKey = "hint_visibility")
        public int hintVisibility() {
            return View.GONE;
        }

        /**
         * This model has no bus; the click test uses ViewModelPOJO with a real bus instead.
         */
        public EventBus getEventBus() {
            return null;
        }
    }

    @Test
    public void viewsAreSyncedByTheirClassFromTheNamedViewModelMembers() {
        // The RatingBar synchroniser is registered by hand here, while the image synchroniser is
        // registered by the start task in the last test.
        SyncManager.REGISTER.register(RatingBar.class, new RatingBarViewSync());
        VM vm = new VM();
        RatingBar ratingBar = new RatingBar(RuntimeEnvironment.getApplication());
        // Only rating is mapped, yet the assertion expects the view to end GONE, which is the
        // value hint_visibility returns.
        SyncManager.REGISTER.find(RatingBar.class).syncToView(
                new AttributeEvent(ratingBar, Collections.singletonMap("rating", "stars")), vm);
        assertEquals(View.GONE, ratingBar.getVisibility());

        // A TextView has no synchroniser of its own: View's gives it text and visibility.
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        // parseAttrs splits the semicolon list into attribute=member pairs; $hint_visibility names
        // the annotated method by its bind key.
        AttributeEvent event = new AttributeEvent(textView, BindServiceSupport.parseAttrs("text=title;visibility=$hint_visibility"));
        SyncManager.REGISTER.find(TextView.class).syncToView(event, vm);
        assertEquals("Live now", textView.getText().toString());
        assertEquals(View.GONE, textView.getVisibility());
    }

    /**
     * Row implements no view-model interface; ViewModelPOJO supplies the wrapping that syncToView
     * takes.
     */
    static class Row {
        OBField<String> title = new OBField<>("Mug");

        /**
         * Returns a colour resource id for the background attribute; the test only checks that
         * some background drawable ends up set.
         */
        @UIField(bindKey = "bkg")
        public Integer bkg() {
            return android.R.color.white;
        }
    }

    public static class Listener {
        ClickEvent clicked;

        @Subscribe
        public void onEvent(ClickEvent event) {
            clicked = event;
        }
    }

    @Test
    public void aPlainObjectRowIsReadInItsObjectAndATapPostsItsData() {
        Row row = new Row();
        // A private bus, so events posted elsewhere can't reach this listener.
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        AttributeEvent event = new AttributeEvent(textView, BindServiceSupport.parseAttrs("text=title;background=bkg;onclick=$send"));
        SyncManager.REGISTER.find(TextView.class).syncToView(event, new ViewModelPOJO(row, bus));
        assertEquals("Mug", textView.getText().toString());
        assertNotNull(textView.getBackground());

        // The click runs the listener installed by the onclick binding; greenrobot's default
        // posting mode delivers on the posting thread, so the field is set when this call returns.
        textView.performClick();
        // The event name keeps its $ prefix, the source is the clicked view, and the item data is
        // the unwrapped row, not the wrapper.
        assertEquals("$send", listener.clicked.getEvent());
        assertSame(textView, listener.clicked.getSource());
        assertSame(row, listener.clicked.getItemData());
    }

    @Test
    public void theStartRegistersTheImageSynchroniserForAppImageViews() {
        // Runs the start task with an empty parameter map; the only effect checked here is the
        // synchroniser registered for AlibabaImageView.
        new InitViewSyncTask("view_sync").run(RuntimeEnvironment.getApplication(), new HashMap<>());
        AlibabaImageView imageView = new AlibabaImageView(RuntimeEnvironment.getApplication());
        // Starts empty, so the non-null drawable found later can only come from the sync.
        assertNull(imageView.getDrawable());
        // A resource id is set as it is; URLs go to the image service.
        SyncManager.REGISTER.find(AlibabaImageView.class).syncToView(
                new AttributeEvent(imageView, Collections.singletonMap("srcNoStrategy", "icon")), new VM());
        assertNotNull(imageView.getDrawable());
    }
}
