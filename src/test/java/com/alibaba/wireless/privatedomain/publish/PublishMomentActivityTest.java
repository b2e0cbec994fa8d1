package com.alibaba.wireless.privatedomain.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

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

    @After
    public void tearDown() {
        // The trigger is held statically by Navn; other tests expect none.
        Navn.from().registeNativeTrigger(null);
    }

    @Test
    public void pickedPicturesJoinTheGridAndTheAddCellOpensThePickerForTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        new BaseNativeTrigger().setJSONConfig(GlobalConfig_.JSON_DATA.getJSONArray("nativeMapping"));
        new InitNavNativeTriggerTask("InitNavNativeTriggerTask").run(app, new HashMap<>());
        assertTrue(Navn.from().to(Uri.parse("https://publishmoments.m.1688.com/index.htm")));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PublishMomentActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        PublishMomentActivity activity = Robolectric.buildActivity(PublishMomentActivity.class, opened).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.publish_pic_list);
        assertEquals(1, grid.getAdapter().getItemCount());

        PhotoPickBroadcastManager.sendPickedImageArray(activity,
                new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getPicItems().size());
        assertEquals("image", activity.getPicItems().get(1).type);
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoosePicDialog);
        dialog.findViewById(R.id.gallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(7, picker.getIntExtra("max_count", 0));
    }
}
