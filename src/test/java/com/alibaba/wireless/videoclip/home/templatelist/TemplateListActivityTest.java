/*
 * Checks that TemplateListActivity is reachable by its intent action and builds its page fragment
 * under the tag cybertron. The first test passes a link URL with query values and reads the
 * fragment's arguments. The second recreates the activity and counts the fragments with that tag.
 */
package com.alibaba.wireless.videoclip.home.templatelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The template list opens by the action its link maps to and hands the link's query values to
 * the page fragment, under the page's own URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateListActivityTest {

    @Test
    public void opensFromItsLinkActionWithTheLinkQueryAsFragmentArguments() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The link carries categoryId=7 and its own URL=other value, so the test can tell which
        // URL ends up in the arguments.
        Intent intent = new Intent("com.alibaba.wireless.videoclip.TemplateListActivity")
                .setPackage(AppUtil.getPackageName())
                .putExtra("URL", "https://shortvideo.m.1688.com/templatelist.html?categoryId=7&URL=other");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        TemplateListActivity activity = Robolectric.buildActivity(TemplateListActivity.class, intent).setup().get();
        AlibabaTitleBarView title = activity.findViewById(R.id.title_container);
        assertNotNull(title);

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("cybertron");
        Bundle args = page.getArguments();
        assertEquals("7", args.getString("categoryId"));
        assertEquals("pegasus_810149", args.getString("sceneName"));
        // The URL argument is the page's own address rather than the other value from the link
        // query, while categoryId passes through unchanged.
        assertEquals("https://pages.example/seller/shortvideo/djuv511c6/index.html?pageId=810149&sceneName=pegasus_810149&pageLayoutType=staggered",
                args.getString("URL"));
    }

    @Test
    public void recreatingKeepsOnePageFragment() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        ActivityController<TemplateListActivity> controller =
                Robolectric.buildActivity(TemplateListActivity.class).setup();
        // The fragment manager restores saved fragments on recreate, so a second cybertron
        // fragment would show up if the activity added one again.
        controller.recreate();

        int pages = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if ("cybertron".equals(fragment.getTag())) {
                pages++;
            }
        }
        // Exactly one page fragment must remain after the recreate.
        assertEquals(1, pages);
    }
}
