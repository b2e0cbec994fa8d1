/*
 * Opens ImagePreviewActivity from a preview link with two checked MediaImage entries and a theme
 * in the params. It then checks the pager, the title and the bottom strip, unchecks the image
 * shown, presses Back and reads the selection returned under "PREVIEW_CHECKED".
 */
package com.taobao.taopai.business.image.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.edit.entities.MediaImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void pagesTheImagesAndBackHandsBackTheSelection() {
        ArrayList<MediaImage> images = new ArrayList<>();
        // Only paths are set, and they are only compared as strings, so no file is read for these
        // checks.
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            MediaImage image = new MediaImage();
            image.setPath(path);
            images.add(image);
        }
        TaopaiParams params = new TaopaiParams();
        params.theme = R.style.Theme_AppBase_Light;
        // The same "PREVIEW_CHECKED" key carries the checked list in and the remaining selection
        // out.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://h5.m.taobao.com/taopai/image_preview.html"))
                .putExtra("pissaro_taopai_param", params)
                .putParcelableArrayListExtra("PREVIEW_CHECKED", images);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // Runs tasks posted during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The title shows the current position counted from 1 over the total: the first of two
        // pages reads "1/2".
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.preview_title)).getText().toString());
        RecyclerView strip = activity.findViewById(R.id.list);
        assertEquals(2, strip.getAdapter().getItemCount());

        // unchecking the shown image takes it out of the strip; Back hands the rest back
        activity.findViewById(R.id.preview_check).performClick();
        // The check acts on the page shown, the first one, so unchecking takes a.jpg out and the
        // strip drops from 2 items to 1.
        assertEquals(1, strip.getAdapter().getItemCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Back hands RESULT_OK with the selection, not a cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<MediaImage> selection = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PREVIEW_CHECKED");
        assertEquals(1, selection.size());
        // Only b.jpg is left, since a.jpg was the image unchecked.
        assertEquals("/sdcard/b.jpg", selection.get(0).getPath());
    }
}
