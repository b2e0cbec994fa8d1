/*
 * Two tests on FavoriteModelManager's singleton. The first adds one template twice and counts
 * local broadcasts on the favourite-change action, so a duplicate add must send no second one. It
 * then sends a logout, expects the template to drop out in memory, and reloads the cut list, after
 * which the template is known again with its name. The second loads the shoot list for a user with
 * no file and expects a list. Both tests poll for their callback, sleeping and draining the main
 * looper in turn.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.taopai.material.bean.MaterialDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Favourite templates are kept per signed-in user in a file: a sign-out empties the list in
 * memory, and the next read brings it back from the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteModelManagerTest {

    @Test
    public void signOutForgetsFavouritesUntilTheyAreReadBackFromTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // A one-element array lets the anonymous receiver count, since captured locals must be
        // effectively final.
        final int[] changes = new int[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes[0]++;
            }
        }, new IntentFilter("action.cut.template.favorite.change"));
        FavoriteModelManager manager = FavoriteModelManager.getInstance();
        MaterialDetail template = new MaterialDetail();
        template.setTid(4711);
        template.setName("Spring sale");

        manager.addCutFavorite(template);
        // The same tid is added again; the count of 1 below shows that the repeat changed nothing.
        manager.addCutFavorite(template);
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isCutFavorite(template));
        assertEquals(1, changes[0]);
        // A fixed 300 ms wait separates the adds from the logout, so the later reread finds what
        // the adds left in the file.
        Thread.sleep(300);

        LoginBroadcastHelper.sendLoginBroadcast(app, LoginAction.NOTIFY_LOGOUT);
        ShadowLooper.idleMainLooper();
        // Right after logout the in-memory list no longer holds the template.
        assertFalse(manager.isCutFavorite(template));

        final List<?>[] read = new List<?>[1];
        manager.loadCutFavoriteList(list -> read[0] = list);
        // Up to 400 rounds of 50 ms, about 20 s, draining the main looper each time so a result
        // posted there can reach the callback.
        for (int i = 0; i < 400 && read[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(read[0]);
        assertTrue(manager.isCutFavorite(template));
        // The reread list's first entry is the saved template, with its name intact.
        assertEquals("Spring sale", ((MaterialDetail) read[0].get(0)).getName());
    }

    @Test
    public void aUserWithoutAFavouritesFileGetsTheList() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        final List<?>[] read = new List<?>[1];
        // Only a non-null list is required; its contents are not checked.
        FavoriteModelManager.getInstance().loadShootFavoriteList(list -> read[0] = list);
        for (int i = 0; i < 400 && read[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(read[0]);
    }
}
