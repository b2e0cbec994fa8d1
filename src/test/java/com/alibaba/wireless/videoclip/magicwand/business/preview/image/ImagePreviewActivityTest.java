/*
 * Opens the image preview with a picture path and a selected flag, then finds the
 * CommonPreviewTitle by walking the view tree. It checks the title text and the selected state.
 * One click on the title's third child followed by back must finish with RESULT_OK, with the flag
 * flipped to false and the path returned under "media_info", a different key from the "media_path"
 * it was given.
 */
package com.alibaba.wireless.videoclip.magicwand.business.preview.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.preview.CommonPreviewTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewActivityTest {

    @Test
    public void showsThePictureWithItsTitleAndHandsBackTheToggledSelection() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class);
        intent.putExtra("media_path", "/sdcard/DCIM/a.jpg");
        intent.putExtra("is_select_media", true);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        ViewGroup preview = activity.findViewById(android.R.id.content);
        CommonPreviewTitle title = findTitle(preview);
        // Child 1 is read as the title text and child 2 is clicked as the toggle, so the test
        // depends on CommonPreviewTitle keeping that child order.
        assertEquals("预览", ((TextView) title.getChildAt(1)).getText().toString());
        assertTrue(title.getIsSelected());

        title.getChildAt(2).performClick();
        // The result is checked only after back, so it must carry the state left by the toggle.
        activity.onBackPressed();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of true means that a missing extra also fails, so false proves that the
        // toggled value was sent.
        assertFalse(shadow.getResultIntent().getBooleanExtra("is_select_media", true));
        assertEquals("/sdcard/DCIM/a.jpg", shadow.getResultIntent().getStringExtra("media_info"));
    }

    /**
     * Searches depth first and returns the first title in child order, or null if there is none,
     * in which case the caller's getChildAt throws.
     */
    private static CommonPreviewTitle findTitle(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CommonPreviewTitle) {
                return (CommonPreviewTitle) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                CommonPreviewTitle title = findTitle((ViewGroup) group.getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
