/*
 * Checks the image edit fragment, which gets its arguments from a serialized TaopaiParams under
 * "pissaro_taopai_param" and the checked images under "PREVIEW_CHECKED". It is hosted in a plain
 * AppCompatActivity. With two images the pager has two pages and the toolbar reads "1/2"; confirm
 * finishes the activity with RESULT_OK and an IMAGE_PATH JSON list in the same order. With
 * syncUpload set, an upload that fails closes the page as cancelled and shows the upload-failure
 * toast.
 */
package com.taobao.taopai.business.degrade.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.edit.entities.MediaImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The image edit page shows the checked pictures as pages and, on confirm, hands their paths back
 * to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DegradeImageEditFragmentTest {

    @Test
    public void pagesTheCheckedPicturesAndHandsThemBack() {
        ArrayList<MediaImage> checked = new ArrayList<>();
        // Two images with distinct paths, so the returned order can be checked.
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            MediaImage image = new MediaImage();
            image.setPath(path);
            checked.add(image);
        }
        Bundle args = new Bundle();
        args.putSerializable("pissaro_taopai_param", new TaopaiParams());
        args.putParcelableArrayList("PREVIEW_CHECKED", checked);
        DegradeImageEditFragment fragment = new DegradeImageEditFragment();
        fragment.setArguments(args);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The AppCompat theme is set before the fragment is added, so its views are inflated under
        // that theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // commitNow attaches the fragment at once, and idling the looper then runs the work it
        // posts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The title reads as current page over total, starting at 1.
        assertEquals("1/2", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        activity.findViewById(R.id.ensure).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // the flow's controller closes the page with the result
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // IMAGE_PATH holds a JSON array in the checked order, so entry 1 is the second path.
        assertEquals("/sdcard/b.jpg", JSON.parseArray(shadow.getResultIntent().getStringExtra("IMAGE_PATH"))
                .getJSONObject(1).getString("path"));
    }

    @Test
    public void aFailedUploadClosesThePageAsCancelled() throws Exception {
        ArrayList<MediaImage> checked = new ArrayList<>();
        MediaImage image = new MediaImage();
        image.setPath("/sdcard/a.jpg");
        checked.add(image);
        TaopaiParams params = new TaopaiParams();
        // syncUpload makes confirm upload the pictures before the page closes.
        params.syncUpload = true;
        Bundle args = new Bundle();
        args.putSerializable("pissaro_taopai_param", params);
        args.putParcelableArrayList("PREVIEW_CHECKED", checked);
        DegradeImageEditFragment fragment = new DegradeImageEditFragment();
        fragment.setArguments(args);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // no upload folder: the upload fails as without network
        activity.findViewById(R.id.ensure).performClick();
        // The upload fails off the main thread, so this polls up to 200 times, about 2 s, idling
        // the main looper each round.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The latest toast must be the upload-failure message.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }
}
