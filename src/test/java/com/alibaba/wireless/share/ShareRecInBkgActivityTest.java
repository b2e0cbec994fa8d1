/*
 * Builds a ShareModel with a title, content, right-button name and right-button link, and passes
 * it to ShareRecInBkgActivity as the "shareModel" extra. Robolectric then runs the activity
 * through its full setup. The card's children are read by position: child 0 is the title, child 2
 * the left button and child 3 the right button. Reordering the card's children therefore breaks
 * the test.
 */
package com.alibaba.wireless.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.view.RecInBkgView;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The background-recognised share opens as a card with the shared title and its link button;
 * tapping the button leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareRecInBkgActivityTest {

    @Test
    public void showsTheShareAndClosesOnItsButton() {
        // Set before the activity is built, so anything reached through AppUtil during setup sees
        // the Robolectric application.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ShareModel model = new ShareModel();
        model.setShareTitle("Spring cotton shirts");
        model.setShareContent("From 12 yuan");
        model.setRightButtonName("View offer");
        model.setRightButtonLink("https://detail.example/offer/1.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareRecInBkgActivity.class);
        intent.putExtra("shareModel", model);

        // setup() runs create, start, postCreate, resume and visible, so the card already holds
        // the model's values when the assertions read it.
        ShareRecInBkgActivity activity = Robolectric.buildActivity(ShareRecInBkgActivity.class, intent).setup().get();

        RecInBkgView card = activity.findViewById(R.id.ribv);
        assertEquals("Spring cotton shirts", ((TextView) card.getChildAt(0)).getText().toString());
        TextView left = (TextView) card.getChildAt(2);
        TextView right = (TextView) card.getChildAt(3);
        // The model is given no left button name, and the left button is expected to be hidden.
        assertEquals(View.GONE, left.getVisibility());
        assertEquals("View offer", right.getText().toString());

        // isFinishing turns true once finish() has been called, so this checks that the right
        // button's click ends the screen.
        right.performClick();
        assertTrue(activity.isFinishing());
    }
}
