/*
 * Installs a provider under the media store authority that returns one fixed row, then starts the
 * picker through TaopaiCenter.startVideoPick. It opens VideoPickerActivity from the recorded
 * intent and checks that the list holds one entry. Tapping that entry must finish the picker with
 * the row's path and its length in whole seconds.
 */
package com.taobao.taopai.business.record.videopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.normalpublish.impl.TaopaiCenter;
import com.taobao.taopai.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerActivityTest {

    /** The device's media store, holding one video. */
    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Reports a successful start so the provider can be installed.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow whatever projection the picker asks for, and the three values land by
            // position. MatrixCursor.addRow throws if the projection has a different number of
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/clip.mp4", "clip.mp4", 12500L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given, and insert, delete and update change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsTheDevicesVideosAndHandsThePickedOneBack() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Registering under MediaStore.AUTHORITY routes every media store query in this test to
        // Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaopaiCenter.startVideoPick(caller, 7, false, true);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The picker is built from the intent TaopaiCenter recorded, so the extras it reads are
        // the ones startVideoPick sets.
        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class, started.intent).setup().get();

        ListView list = picker.findViewById(R.id.video_list);
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick with a null view, position 0 and id 0 calls the list's item click
        // listener without any view being tapped.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals("/sdcard/DCIM/clip.mp4", shadowOf(picker).getResultIntent().getStringExtra("videoURL"));
        // 12500 ms comes back as 12, so the length is cut to whole seconds rather than rounded,
        // since rounding would give 13.
        assertEquals(12, shadowOf(picker).getResultIntent().getIntExtra("duration", 0));
    }
}
