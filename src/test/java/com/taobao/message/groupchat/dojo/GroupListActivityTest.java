/*
 * Robolectric tests open GroupListActivity and GroupSubListActivity and read the tag of the page
 * view inside the content frame, which has the form "code@identifier". GroupListActivity uses
 * "groupList". GroupSubListActivity takes the bizConfigCode query value of its data URI, or
 * "groupSubList" when there is none.
 */
package com.taobao.message.groupchat.dojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.launcher.TaoIdentifierProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The group list pages: full screen, each starts the page container with its config code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupListActivityTest {

    /**
     * pageTag reads the first child of the first child of the content frame, so it expects the
     * page container view to be that grandchild.
     */
    private static Object pageTag(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0).getTag();
    }

    @Test
    public void groupListStartsTheGroupListPage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // The action bar exists but is hidden, giving a full-screen page.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("groupList@" + TaoIdentifierProvider.getIdentifier(), pageTag(activity));
    }

    @Test
    public void subListTakesTheConfigCodeOfItsLink() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSubListActivity.class)
                .setData(Uri.parse("http://m.example/groups?bizConfigCode=shopGroups"));
        GroupSubListActivity activity = Robolectric.buildActivity(GroupSubListActivity.class, intent).setup().get();
        assertEquals("shopGroups@" + TaoIdentifierProvider.getIdentifier(), pageTag(activity));
        // Built with no intent data, the sub-list falls back to its default code.
        GroupSubListActivity plain = Robolectric.buildActivity(GroupSubListActivity.class).setup().get();
        assertEquals("groupSubList@" + TaoIdentifierProvider.getIdentifier(), pageTag(plain));
    }
}
