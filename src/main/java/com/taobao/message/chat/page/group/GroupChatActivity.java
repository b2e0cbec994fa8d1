/*
 * Hosts a group chat page whose content is built by a dynamic container. onCreate turns on
 * immersive mode and, on screens with a notch, lays the window out under a transparent status bar.
 * When the base class calls onReady, any previous container is destroyed and a fresh one is
 * rendered. Its layers come from the shared chat page config in string resources, rewritten by
 * convertLiteLayer for group use. mContainer is the shared state: activity results, permission
 * results and key presses are forwarded to it once it exists, and onDestroy releases the
 * subscription and clears the page's monitors.
 */
package com.taobao.message.chat.page.group;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.page.chat.ChatMonitor;
import com.taobao.message.chat.page.chat.PageConfigManager;
import com.taobao.message.chat.track.UTWrapper;
import com.taobao.message.container.common.component.ComponentInfo;
import com.taobao.message.container.common.custom.protocol.INeedDynamicContainer;
import com.taobao.message.container.common.custom.protocol.OpenContext;
import com.taobao.message.container.dynamic.container.DynamicContainer;
import com.taobao.message.container.dynamic.model.PageConfigInfo;
import com.taobao.message.container.dynamic.util.SizeUtil;
import com.taobao.message.kit.util.BizTagUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.ui.container.precompile.MessageBaseActivity;
import com.taobao.message.uikit.util.DisplayUtil;
import com.taobao.taobao.message.linkmonitor.LinkMonitorManager;
import com.taobao.taobao.message.opentracing.OpenTracing;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GroupChatActivity extends MessageBaseActivity implements INeedDynamicContainer, BizTagUtil.BizTag {
    private static final String TAG = "GroupChatActivity";

    /**
     * Starts at 1; onNewIntent puts it back to 1 only when it has dropped to 0.
     */
    private AtomicInteger mParseCount = new AtomicInteger(1);
    /**
     * Null until the first onReady, so the forwarding methods below null-check it and let earlier
     * events reach only the base class.
     */
    private DynamicContainer mContainer;

    /**
     * Disposed in onDestroy when set.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MessageLog.e("messageUILoad", "chat activity onCreate:");
        super.onCreate(savedInstanceState);
        setImmersive(true);
        // The full-screen layout is applied only on notched screens; other devices keep the
        // default window.
        if (NotchUtils.hasNotch(this)) {
            fullScreen(this);
        }
        // Reading the launch extras is guarded, so an intent that throws here logs the error and
        // closes the page instead of crashing.
        try {
            Bundle params = getIntent().getExtras();
        } catch (Exception e) {
            MessageLog.e("messageUILoad", "getIntent error:" + e.getMessage());
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SizeUtil.initScreenConfig();
        DisplayUtil.initScreenConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // compareAndSet(0, 1) turns a count of 0 into 1 and leaves any other value, such as 1,
        // unchanged.
        this.mParseCount.compareAndSet(0, 1);
        OpenTracing.next(this.getIdentifier(), "Page", 1);
        // A new intent reuses this activity, so the page is flagged for refresh through the base
        // class.
        this.setNeedRefresh(true);
    }

    private void fullScreen(final Activity a) {
        Window w = a.getWindow();
        // Light status bar icons, with the content drawn behind the status bar.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window must draw the system bar backgrounds for the transparent status bar color set
        // next to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        int height = com.alibaba.wireless.util.DisplayUtil.getStatusBarHeight();
    }


    @Override
    protected void onReady() {
        // onReady can run more than once, so the old container is torn down before being replaced.
        if (mContainer != null) {
            mContainer.onDestroy();
        }
        mContainer = new DynamicContainer(this, this.getIdentifier());
        Bundle params = new Bundle();
        // The bundle passed is empty, so render reads bizType as 0, the getInt default for a
        // missing key.
        render(params);
    }

    protected void render(Bundle bundle) {
        OpenTracing.next(this.getIdentifier(), "Page", 3);
        // A null bundle throws in debug builds; in release builds the page closes instead.
        if (bundle == null) {
            if (Env.isDebug()) {
                throw new IllegalArgumentException("YXChatActivity bundle is null!!!");
            } else {
                this.finish();
                return;
            }
        } else {
            int bizType = bundle.getInt("bizType");
            //使用新的空bundle作为初始化参数，不透传页面入参
            mContainer.setInitParams(new Bundle());
            boolean immersive = !PageConfigManager.isServiceOfficial(bizType);
            mContainer.enableImmersive(
                    immersive);  //官方服务号会话不使用沉浸式状态栏，其他均使用沉浸式状态栏
            // The container's view must be attached as the content before it renders layers into
            // it.
            setContentView(mContainer.getView());
            // Parses the shared chat page config from a string resource with fastjson, then passes
            // it through convertLiteLayer to get the group layer list.
            PageConfigInfo pageConfigInfo = convertLiteLayer(JSON.parseObject(Env.getApplication().getResources().getString(R.string.chat_common_page_config),
                    PageConfigInfo.class));
            if (pageConfigInfo != null) {
                mContainer.render(pageConfigInfo.layers);
            } else {
                MessageLog.e("pageConfigInfo is null !!! emmm... is impossible = =.");
                this.finish();
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mContainer != null) {
            // Results are handed on so container components that started an activity receive them.
            mContainer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mContainer != null) {
            mContainer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (mContainer != null) {
                // The container handles the key first; the base class sees it only when the
                // container returns false. Any Throwable is swallowed and the key reported as
                // consumed.
                return mContainer.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        } catch (Throwable throwable) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports leaving the page to the tracking wrapper on every pause.
        UTWrapper.leavePage(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        ChatMonitor.reset();
        // Clears this page's message load and receive monitors, keyed by the page identifier.
        LinkMonitorManager.getInstance(this.getIdentifier()).clearMessageMonitor(Arrays.asList("imMsgLoad", "imMsgReceive"));
    }

    @Override
    public OpenContext getDynamicContainer() {
        // Null before the first onReady.
        return mContainer;
    }

    /**
     * Works on clones of the config and of each layer item rather than the parsed objects.
     * Example: layers [layer.message.chat.chat, layer.key.base.common, X] become
     * [layer.message.chat.grouplayer with the group bizId and extensions set, X], in the same
     * order.
     */
    private PageConfigInfo convertLiteLayer(PageConfigInfo pageConfigInfo) {
        try {
            PageConfigInfo liteConfigInfo = (PageConfigInfo) pageConfigInfo.clone();
            // The loop iterates this copy while layers is reset to a new list that the loop fills.
            List<ComponentInfo> deepCopyList = new ArrayList<>(liteConfigInfo.layers);
            liteConfigInfo.layers = new ArrayList<>();
            for (ComponentInfo item : deepCopyList) {
                ComponentInfo newInfo = (ComponentInfo) item.clone();

                //替换layer
                if (TextUtils.equals(newInfo.name, "layer.message.chat.chat")) {
                    newInfo.name = "layer.message.chat.grouplayer";
                    newInfo.bizId = "mpm_chat_page_gfzschat";
                    newInfo.extensions = "[ \"extension.message.chat.showGoodsMsg\", \"extension.message.chat.GroupSet\" ]";
                }
                //删掉子Layer
                if (TextUtils.equals(newInfo.name, "layer.key.base.common")) {
                    // The common base layer is dropped from the group page.
                    continue;
                }
                // Every item not skipped is kept, renamed or not.
                liteConfigInfo.layers.add(newInfo);
            }
            return liteConfigInfo;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached only when cloning fails, so the unmodified config is rendered.
        return pageConfigInfo;
    }

    @Override
    public int bizId() {
        return 10062;
    }

    @Override
    public String bizName() {
        return "chat";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }
}
