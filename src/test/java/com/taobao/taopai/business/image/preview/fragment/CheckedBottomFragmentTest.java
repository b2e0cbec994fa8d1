/*
 * Builds a CheckedBottomFragment and gives it the checked list and a listener before adding it to
 * a plain FragmentActivity. The RecyclerView is laid out by hand so it creates item views.
 * Clicking the second item must report the very same MediaImage object from the list.
 */
package com.taobao.taopai.business.image.preview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.MediaImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckedBottomFragmentTest {

    /**
     * Builds an entry carrying only a path.
     */
    private static MediaImage image(String path) {
        MediaImage image = new MediaImage();
        image.setPath(path);
        return image;
    }

    @Test
    public void showsTheCheckedImagesAndReportsTheTappedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckedBottomFragment fragment = CheckedBottomFragment.newInstance();
        List<MediaImage> checked = new ArrayList<>();
        checked.add(image("/sdcard/DCIM/a.jpg"));
        checked.add(image("/sdcard/DCIM/b.jpg"));
        fragment.setCheckedList(checked);
        // A one-element array lets the lambda store the tapped image, since a captured local must
        // be effectively final.
        final MediaImage[] tapped = new MediaImage[1];
        fragment.setOnCheckedChangeListener(image -> tapped[0] = image);

        // commitNow adds the fragment synchronously, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // Measure specs of 0 are UNSPECIFIED, and the 1000 by 200 layout gives the RecyclerView
        // bounds; without a layout pass it creates no child views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        // At least two children must be bound so that index 1 is the second image.
        assertTrue(list.getChildCount() >= 2);
        list.getChildAt(1).performClick();
        // assertSame checks identity: the listener must receive the list's own object.
        assertSame(checked.get(1), tapped[0]);
    }
}
