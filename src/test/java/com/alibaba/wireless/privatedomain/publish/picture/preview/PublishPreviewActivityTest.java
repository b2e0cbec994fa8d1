/*
 * Starts PublishPreviewActivity with a two-item picList and index 1, and checks that the label
 * reads "2/2", the 1-based position over the item count. A second launch without extras is only
 * created, and the activity must already be finishing.
 */
package com.alibaba.wireless.privatedomain.publish.picture.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishPreviewActivityTest {

    @Test
    public void opensOnTheGivenPictureAndClosesWithoutAList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPreviewActivity.class);
        // picList is passed as a JSON string holding one image and one video.
        intent.putExtra("picList", "[{\"localImgPath\":\"/sdcard/a.jpg\",\"type\":\"image\"},{\"localImgPath\":\"/sdcard/b.mp4\",\"type\":\"video\"}]");
        intent.putExtra("index", 1);
        PublishPreviewActivity activity = Robolectric.buildActivity(PublishPreviewActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.index)).getText().toString());

        // Only create runs, so the decision to finish must be made in onCreate.
        PublishPreviewActivity empty = Robolectric.buildActivity(PublishPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishPreviewActivity.class)).create().get();
        assertTrue(empty.isFinishing());
    }
}
