package com.alibaba.wireless.seller;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.Manifest;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.taobao.login4android.login.AccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The README start command: Robolectric is the host. It creates the Application that the manifest
 * names (the other tests use a plain one, robolectric.properties), launches the launcher activity
 * (or -Dstart.activity=class, -Dstart.url=link), prints the visible screen's view tree and saves
 * target/screenshot.png. The device is a phone that can go live: a hardware H.264 encoder, camera,
 * microphone and storage permissions granted when the app asks, 8 GB of free storage, and
 * -Dstart.wait=seconds of main looper time after the start and after the tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = SellerApplication.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.h264.encoder")
                .setIsEncoder(true).setIsHardwareAccelerated(true).setIsVendor(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // -Dstart.brand=<maker>: the phone's brand and maker (Build.BRAND, Build.MANUFACTURER), e.g. HUAWEI.
        String brand = System.getProperty("start.brand", "");
        if (!brand.isEmpty()) {
            ShadowBuild.setBrand(brand);
            ShadowBuild.setManufacturer(brand);
        }
        // Free storage: 8 of 16 GB free on the data, cache and external storage folders.
        for (File dir : new File[]{Environment.getDataDirectory(), app.getCacheDir(), app.getExternalCacheDir(),
                Environment.getExternalStorageDirectory()}) {
            if (dir != null) {
                ShadowStatFs.registerStats(dir.getAbsolutePath(), 4 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
            }
        }
        setupProviders(app);
        returningUser(app);
        String cls = System.getProperty("start.activity", "");
        String url = System.getProperty("start.url", "");
        Intent intent;
        if (!url.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.getPackageName());
            if (cls.isEmpty()) {
                android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    System.out.println("No activity in the manifest for " + url);
                    return;
                }
                cls = info.activityInfo.name;
            }
            if (!inBuild(cls)) {
                System.out.println("Not in the build yet: " + cls + ", the activity for " + url);
                return;
            }
        } else if (cls.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            cls = intent.getComponent().getClassName();
            if (!inBuild(cls)) {
                System.out.println("Not in the build yet: launcher activity " + cls
                        + "; name a screen with -Dstart.activity or -Dstart.url");
                return;
            }
        } else {
            intent = new Intent();
        }
        intent.setClassName(app, cls);
        // -Dstart.extra.<name>=<value>: string extras the screen reads (e.g. a group chat's group_name).
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) {
                intent.putExtra(key.substring("start.extra.".length()), System.getProperty(key));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        Activity first = Robolectric.buildActivity(c, intent).setup().visible().get();
        opened.add(first);
        Activity shown = follow(signIn(first));
        shown = waitAndFollow(shown);
        // -Dstart.tap=<text>[,<text>...]: the user's taps, in turn, on the view showing that text (a dialog's first).
        for (String tap : System.getProperty("start.tap", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            View target = find(top(shown), tap);
            System.out.println(target == null ? "Nothing to tap shows: " + tap : "Tapped: " + tap);
            if (target != null) {
                // A label inside a tab or row: the tap lands on the clickable view around it.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                ShadowLooper.idleMainLooper();
                shown = waitAndFollow(follow(shown));
            }
        }
        // -Dstart.back=true: then the user presses back on the shown screen.
        if (Boolean.getBoolean("start.back")) {
            System.out.println("Pressed back");
            shown.onBackPressed();
            ShadowLooper.idleMainLooper();
            shown = waitAndFollow(follow(shown));
        }
        // The launcher stages with a failing task, as the launch delegate logs them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppDelegate")) {
            System.out.println(item.msg);
        }
        System.out.println("Screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        print(root, 0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(d, 1);
            canvas.drawColor(0x99000000);
            canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // A showing popup window is drawn where it stands on the screen.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View p = popup.getContentView().getRootView();
            System.out.println("Popup: " + popup.getClass().getName());
            print(p, 1);
            int[] at = new int[2];
            p.getLocationOnScreen(at);
            canvas.setMatrix(null);
            canvas.translate(at[0], at[1]);
            p.draw(canvas);
        }
        // The last toast shown: a toast has no window here, so it is printed, not drawn.
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        File out = new File(System.getProperty("screenshot.dir", "target"), "screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The providers the manifest declares (and enables) are created and registered, as the phone does at start-up. */
    private static void setupProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            if (info.enabled && inBuild(info.name)) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> p = (Class<? extends ContentProvider>) Class.forName(info.name);
                Robolectric.buildContentProvider(p).create(info);
            }
        }
    }

    /** What the user allows when the app asks: camera, microphone (and a Bluetooth headset) and storage. */
    private static final List<String> ALLOWED = Arrays.asList(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);

    private static ShadowActivity.PermissionsRequest answered;

    /** Answers the shown activity's last permission request as the user would, once. */
    private static void answerPermissions(Activity shown) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(shown).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean allowed = ALLOWED.contains(request.requestedPermissions[i]);
            if (allowed) {
                Shadows.shadowOf(shown.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        System.out.println("Permissions asked: " + Arrays.toString(request.requestedPermissions));
        shown.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** -Dstart.pick=file: the album (or file picker) the app opens for a result gives back that file. */
    private static void answerPick(Activity shown) {
        String pick = System.getProperty("start.pick", "");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(shown).peekNextStartedActivityForResult();
        if (pick.isEmpty() || asked == null || asked.intent.getComponent() != null) {
            return;
        }
        Shadows.shadowOf(shown).getNextStartedActivityForResult();
        System.out.println("Picked: " + pick);
        Shadows.shadowOf(shown).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(pick))));
        ShadowLooper.idleMainLooper();
    }

    /** -Dstart.wait=seconds: runs the main looper that long (in steps, beside the app's threads). */
    private static Activity waitAndFollow(Activity shown) throws ClassNotFoundException {
        answerPick(shown);
        answerPermissions(shown);
        for (long ms = Long.getLong("start.wait", 0) * 1000; ms > 0; ms -= 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            answerPermissions(shown);
            shown = follow(shown);
        }
        return shown;
    }

    /**
     * -Dstart.returning=account: the user has used the app before: opened it from the launcher, accepted
     * the privacy terms (同意) and signed in as that account, then left it; the start comes after.
     */
    private static void returningUser(Application app) throws ClassNotFoundException {
        String user = System.getProperty("start.returning", "");
        if (user.isEmpty()) {
            return;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(c, launch).setup().visible().get();
        opened.add(shown);
        View agree = find(top(shown), "同意");
        if (agree != null) {
            agree.performClick();
        }
        int follows = toFollow;
        toFollow = Integer.MAX_VALUE;
        shown = signIn(follow(shown), user);
        toFollow = follows;
        System.out.println("Returning user: " + user + " (left the app on " + shown.getClass().getName() + ")");
        for (Activity a : opened) {
            a.finish();
        }
        opened.clear();
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(shown).getNextStartedActivity() != null) {
            // what those screens started is left behind with them
        }
    }

    /** The activities opened so far, the one in front last. */
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * -Dstart.user=account: on the sign-in page the user signs in as that account (password the same),
     * which brings back the screen before it.
     */
    private static Activity signIn(Activity shown) {
        return signIn(shown, System.getProperty("start.user", ""));
    }

    private static Activity signIn(Activity shown, String user) {
        if (user.isEmpty() || !(shown instanceof AccountLoginActivity)) {
            return shown;
        }
        ViewGroup form = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(user);
        ((TextView) form.getChildAt(1)).setText(user);
        form.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("Signed in: " + user);
        while (shown.isFinishing() && opened.size() > 1) {
            opened.remove(opened.size() - 1);
            shown = opened.get(opened.size() - 1);
        }
        return shown;
    }

    /** -Dstart.follow=N: how many started activities to follow in all (default: every one). */
    private static int toFollow = Integer.getInteger("start.follow", Integer.MAX_VALUE);

    /**
     * Follows the activities that the shown one starts, up to the first one not in the build.
     */
    private static Activity follow(Activity shown) throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        Intent next = resolve(shown);
        while (next != null && next.getComponent() != null) {
            System.out.println("Started: " + next.getComponent().getClassName());
            if (toFollow-- <= 0) {
                System.out.println("Not followed (-Dstart.follow); staying on the screen before it");
                break;
            }
            if (!inBuild(next.getComponent().getClassName())) {
                System.out.println("Not in the build yet: " + next.getComponent().getClassName() + "; staying on the screen before it");
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> n = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(shown).peekNextStartedActivityForResult();
            int requestCode = forResult != null && forResult.intent == Shadows.shadowOf(shown).peekNextStartedActivity() ? forResult.requestCode : -1;
            org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
            // Those started before it in the same turn lie below it (e.g. the home page under a link's page).
            for (Intent below; (below = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity()) != null; ) {
                System.out.println("Below it: " + below.getComponent());
            }
            shown = Robolectric.buildActivity(n, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
            opened.add(shown);
            requestCodes.put(shown, requestCode);
            shown = signIn(shown);
            answerPermissions(shown);
            next = resolve(shown);
        }
        Activity below = finished(shown);
        return below == shown ? shown : follow(below);
    }

    /** The request code each followed activity was started with (-1: not for a result). */
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    /**
     * The activity started last; one started by action (no class) is resolved through the package
     * manager, as the phone does, into a copy that names the class.
     */
    private static Intent resolve(Activity shown) {
        Intent next = Shadows.shadowOf(shown).peekNextStartedActivity();
        if (next == null || next.getComponent() != null) {
            return next;
        }
        android.content.pm.ResolveInfo info = shown.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? next : new Intent(next).setClassName(shown, info.activityInfo.name);
    }

    /**
     * A shown activity that is finishing: prints what it handed back and shows the screen below it,
     * if any, which gets the result when it asked for one.
     */
    private static Activity finished(Activity shown) {
        while (shown.isFinishing() && !opened.isEmpty() && opened.get(opened.size() - 1) == shown) {
            int code = Shadows.shadowOf(shown).getResultCode();
            Intent data = Shadows.shadowOf(shown).getResultIntent();
            Bundle extras = data == null ? null : data.getExtras();
            StringBuilder sb = new StringBuilder("Finished: " + shown.getClass().getName() + " result=" + code);
            for (String key : extras == null ? new ArrayList<String>() : new ArrayList<>(extras.keySet())) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
            System.out.println(sb);
            opened.remove(opened.size() - 1);
            if (opened.isEmpty()) {
                break;
            }
            Activity below = opened.get(opened.size() - 1);
            Integer requestCode = requestCodes.get(shown);
            if (requestCode != null && requestCode >= 0) {
                Shadows.shadowOf(below).callOnActivityResult(requestCode, code, data);
                ShadowLooper.idleMainLooper();
            }
            shown = below;
        }
        return shown;
    }

    /** The showing dialog's window if there is one, else the activity's. */
    private static View top(Activity shown) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : shown.getWindow()).getDecorView();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean inBuild(String cls) {
        try {
            Class.forName(cls);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth + 1);
            }
        }
    }
}
