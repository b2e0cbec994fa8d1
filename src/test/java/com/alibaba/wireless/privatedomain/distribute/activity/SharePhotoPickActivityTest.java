/*
 * Tests the round trip between the multi-picture share card and the photo picker, and how the
 * picker reads its intent extras. The first test clicks the card's change-picture button and takes
 * the intent that Robolectric records instead of launching. It builds the picker from that same
 * intent and lays out the grid so view holders exist. It then unpicks the first picture and
 * commits, after which the card's adapter is expected to hold only the remaining URL. The second
 * test builds the picker straight from a hand-written intent to check item count, preview
 * visibility and the result code of the back-and-send button.
 */
package com.alibaba.wireless.privatedomain.distribute.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.adapter.CardViewAdapter;
import com.alibaba.wireless.privatedomain.distribute.view.card.MultiPicCardView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The multi-picture card opens the share photo picker with its pictures all picked; what is
 * still picked on commit replaces the card's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePhotoPickActivityTest {

    @Before
    public void setUp() {
        // Registered before each test, ahead of any view or activity construction.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickedPicturesGoBackToTheCard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host gets an AppCompat theme before the card is created with it as its context.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ShareContext shareContext = new ShareContext();
        shareContext.picUrls = new ArrayList<>(Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg"));
        MultiPicCardView card = new MultiPicCardView(host);
        // Both picture URLs start out picked when the picker opens, which the commit-enabled check
        // below relies on.
        card.init("multi", shareContext);
        card.findViewById(R.id.change_pic_tv).performClick();

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SharePhotoPickActivity.class.getName(), opened.getComponent().getClassName());
        SharePhotoPickActivity picker = Robolectric.buildActivity(SharePhotoPickActivity.class, opened).setup().get();
        RecyclerView grid = picker.findViewById(R.id.photo_pick_grid);
        // A RecyclerView creates no view holders until it is measured and laid out; exact 720x1280
        // specs force that, so position 0 can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Opened from the card, with no detail list, the preview stays GONE; in the second test it
        // is VISIBLE.
        assertEquals(View.GONE, picker.findViewById(R.id.photo_pick_preview).getVisibility());
        assertTrue(picker.findViewById(R.id.photo_pick_commit).isEnabled());

        // Clicking item 0's indicator unpicks a.jpg and leaves only b.jpg picked.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_pick_indicator_layout).performClick();
        picker.findViewById(R.id.photo_pick_commit).performClick();
        // Idle so the work posted by the commit, including the update of the card, finishes before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        RecyclerView cardPictures = card.findViewById(R.id.photo_pick_rv);
        assertEquals(Arrays.asList("https://img.example/b.jpg"), ((CardViewAdapter) cardPictures.getAdapter()).getData());
    }

    @Test
    public void labelsAndPreselectionFollowTheIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePhotoPickActivity.class);
        // Two main images plus one select-only image are given, yet the grid below is expected to
        // report 5 items, so the adapter counts entries other than pictures as well.
        intent.putStringArrayListExtra("key_image_urls", new ArrayList<>(Arrays.asList("m1", "m2")));
        intent.putStringArrayListExtra("select_only", new ArrayList<>(Arrays.asList("d1")));
        intent.putExtra("key_name", "Main:");
        intent.putExtra("subname", "Detail:");
        // With max_count 3 and selected_count 2, commit is still expected to be enabled.
        intent.putExtra("max_count", 3);
        intent.putExtra("selected_count", 2);
        SharePhotoPickActivity picker = Robolectric.buildActivity(SharePhotoPickActivity.class, intent).setup().get();

        RecyclerView grid = picker.findViewById(R.id.photo_pick_grid);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.photo_pick_preview).getVisibility());
        assertTrue(picker.findViewById(R.id.photo_pick_commit).isEnabled());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.photo_pick_back_send).getVisibility());
        picker.findViewById(R.id.photo_pick_back_send).performClick();
        // The back-and-send click is expected to set result code 101 on the picker, which
        // Robolectric keeps on the shadow.
        assertEquals(101, shadowOf(picker).getResultCode());
    }
}
