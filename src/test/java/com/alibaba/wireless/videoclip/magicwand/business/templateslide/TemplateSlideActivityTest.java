/*
 * Takes a template from the list to the shoot screen. A zip holding meta.json and marvel.json is
 * written to a temporary folder, and its file URI goes into the template JSON passed to
 * NavigateHelper.toGenPai. The slide page started from the list is checked for the name and a
 * segment count. Clicking follow starts fetching that package away from the main thread, so the
 * test polls for the ShootActivity start. It then reads the template from Session to confirm that
 * the segment duration came from meta.json.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.home.templatelist.TemplateListActivity;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.shoot.ShootActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A template tapped in the template list shows its name and summary on the slide page, and
 * "follow" fetches its resource package and opens the shoot screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateSlideActivityTest {

    /**
     * The rule deletes the zip after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void endSession() {
        Session.end();
    }

    @Test
    public void showsTheTemplateAndFollowOpensTheShootScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        LoginController.getInstance().loginWithPassword(app, "seller", "secret");
        File zip = folder.newFile("tpl.zip");
        // try-with-resources closes the stream, which writes the zip's central directory; without
        // closing it the archive could not be read back.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("meta.json"));
            // A single mediasPlace item with attachInfo duration 3000 becomes the one segment
            // whose mDurationMs the last assertion reads; marvel.json is just an empty object.
            out.write(("{\"tag\":{\"items\":[{\"type\":\"mediasPlace\",\"target\":{\"target\":\"v1\"},"
                    + "\"attachInfo\":{\"duration\":3000}}]}}").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("marvel.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }

        Activity list = Robolectric.buildActivity(TemplateListActivity.class).setup().get();
        // resourceUrl is the zip's file URI, so fetching the package reads the local file. segNums
        // is 1, matching the single item in meta.json.
        NavigateHelper.toGenPai(list, JSONObject.parseObject("{\"tid\":11,\"name\":\"春季上新\",\"categoryId\":5,\"version\":1,"
                + "\"resourceUrl\":\"" + zip.toURI() + "\",\"extend\":{\"videoConfig\":{\"time\":15,\"segNums\":1}}}"));
        Intent slideIntent = shadowOf(list).getNextStartedActivity();
        TemplateSlideActivity slide = Robolectric.buildActivity(TemplateSlideActivity.class, slideIntent).setup().visible().get();
        // Runs the work the slide page posted during setup, so its texts are bound before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        View root = slide.findViewById(android.R.id.content);
        // A substring match is used here because these texts can sit inside longer labels; the
        // count check below depends on its exact spacing.
        assertNotNull(find(root, "春季上新", false));
        assertTrue(find(root, " 1个  ", false) != null);

        // An exact match on the button label skips longer texts that merely contain it.
        find(root, slide.getString(R.string.template_shoot_follow), true).performClick();
        Intent shoot = null;
        // Up to 100 rounds of draining the main looper and sleeping 30 ms, about 3 s in all; if
        // nothing starts, shoot stays null and the next line throws.
        for (int i = 0; i < 100 && shoot == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            shoot = shadowOf(slide).getNextStartedActivity();
        }
        assertEquals(ShootActivity.class.getName(), shoot.getComponent().getClassName());
        // the segment's length as the template's meta.json gives it
        assertEquals(3000, ((TemplateDetailBean) Session.getExtra("template")).mSubVideoList.get(0).mDurationMs);
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the target or, when
     * exact is false, contains it; returns null if none does.
     */
    private static TextView find(View v, String text, boolean exact) {
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
