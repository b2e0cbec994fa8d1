/*
 * Two Robolectric tests of PublishMomentActivity's picture grid. The first loads the nativeMapping
 * config, runs InitNavNativeTriggerTask and navigates with Navn to the publish link. It checks
 * that the started intent resolves to PublishMomentActivity, feeds two picked paths through
 * PhotoPickBroadcastManager, then opens the choose dialog from the add cell. The second installs
 * Album under the MediaStore authority and opens the real PhotoPickActivity from the gallery
 * button. It selects one picture, commits, and checks that the picture arrives in the grid.
 * tearDown clears the static native trigger after each test.
 */
package com.alibaba.wireless.privatedomain.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.launcher.biz.task.InitNavNativeTriggerTask;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.BaseNativeTrigger;
import com.alibaba.wireless.photopicker.ui.PhotoPickActivity;
import com.alibaba.wireless.photopicker.util.PhotoPickBroadcastManager;
import com.alibaba.wireless.privatedomain.publish.picture.ChoosePicDialog;
import com.alibaba.wireless.seller.GlobalConfig_;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The publish page, opened from its link by the native mapping: pictures picked in the photo picker reach its grid through PicPickReceiver,
 * and the add cell opens the choose dialog, whose gallery asks the picker for the free slots only.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentActivityTest {

    /** The device's media store, holding two pictures. */
    public static class Album extends ContentProvider {
        /**
         * Returning true reports the provider as started.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection and sort order and returns the same two rows on every query.
         * Each row holds a path and then a number, with b.jpg's number the larger and b.jpg listed
         * first. MatrixCursor rejects a row whose length differs from the projection, so this
         * works only for two-column queries.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg", 1700000200L});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", 1700000100L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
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

    @After
    public void tearDown() {
        // The trigger is held statically by Navn; other tests expect none.
        Navn.from().registeNativeTrigger(null);
    }

    @Test
    public void pickedPicturesJoinTheGridAndTheAddCellOpensThePickerForTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Gives BaseNativeTrigger the nativeMapping array from the generated global config. The
        // task run next installs the native trigger that tearDown removes.
        new BaseNativeTrigger().setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("nativeMapping"));
        new InitNavNativeTriggerTask("InitNavNativeTriggerTask").run(app, new HashMap<>());
        // to must report the link as handled; the intent it started is then read from the shadow
        // application.
        assertTrue(Navn.from().to(Uri.parse("https://publishmoments.m.1688.com/index.htm")));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Resolved through the package manager instead of read from the component, so an intent
        // matched by its filter also passes.
        assertEquals(PublishMomentActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        PublishMomentActivity activity = Robolectric.buildActivity(PublishMomentActivity.class, opened).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.publish_pic_list);
        // A new page shows a single cell, the add cell.
        assertEquals(1, grid.getAdapter().getItemCount());

        // Two paths sent as a pick result; idling the main looper lets the broadcast reach the
        // activity.
        PhotoPickBroadcastManager.sendPickedImageArray(activity,
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getPicItems().size());
        assertEquals("image", activity.getPicItems().get(1).type);
        // Two pictures plus the add cell gives 3, with the add cell last, at position 2.
        assertEquals(3, grid.getAdapter().getItemCount());

        // Measured and laid out so that view holders exist for findViewHolderForAdapterPosition.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoosePicDialog);
        dialog.findViewById(R.id.gallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), picker.getComponent().getClassName());
        // With two pictures already in the grid, the picker is started with a max_count of 7.
        assertEquals(7, picker.getIntExtra("max_count", 0));
    }

    @Test
    public void theGalleryPickerListsTheAlbumAndItsPickJoinsTheGrid() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Registers Album under the MediaStore authority, so the picker's media queries get its
        // two rows.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        PublishMomentActivity activity = Robolectric.buildActivity(PublishMomentActivity.class).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.publish_pic_list);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The grid is empty here, so position 0 is the add cell.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, opened).setup().get();
        RecyclerView pictures = picker.findViewById(R.id.photo_pick_grid);
        // Exact measure specs give the picker grid a fixed 720 by 1280 size so its holders are
        // bound.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 720, 1280);
        // The two rows that Album returns.
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Position 1 holds the second row Album returns, a.jpg, which the final assertion expects
        // in the grid.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_pick_indicator_layout).performClick();
        picker.findViewById(R.id.photo_pick_commit).performClick();
        // Idling lets the committed pick reach the publish activity before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getPicItems().size());
        assertEquals("/sdcard/DCIM/a.jpg", activity.getPicItems().get(0).localImgPath);
    }
}
