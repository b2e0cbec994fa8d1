/*
 * Developer screen that shows WebView facts and toggles. onCreate fills two RecyclerViews using
 * the same adapter class: one with read-only info rows (core type and user agent), the other with
 * switch and action rows. Switch rows read their starting state from WVSp and save changes back
 * through OnSettingChangeListener callbacks. Action rows open a sample page, clear WebView caches
 * or expire one cookie. Cache clearing removes two databases and two directories recursively.
 */
package com.alibaba.wireless.windvane.setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.windvane.setting.adapter.DeveloperWVSettingAdapter;
import com.alibaba.wireless.windvane.sp.WVSp;
import com.alibaba.wireless.windvane.web.AliWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Webview 设置界面，用于设置webview相关的开关
 *
 */
public class DeveloperWebViewSettingActivity extends AlibabaBaseLibActivity {

    private static final String TAG = "DeveloperWebViewSetting";

    RecyclerView messageRecyclerView;
    RecyclerView settingRecyclerView;//设置配置项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wv_dev_webview_setting_layout);

        AlibabaTitleBarView titleBarView = findViewById(R.id.title_bar_view);
        titleBarView.setTitle("webview相关配置");

        messageRecyclerView = findViewById(R.id.message_list);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DeveloperWVSettingAdapter messageAdapter = new DeveloperWVSettingAdapter(getMessageSettingData());
        messageRecyclerView.setAdapter(messageAdapter);
        // This one divider instance is added to both lists below.
        DividerItemDecoration decor1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decor1.setDrawable(new ColorDrawable(Color.parseColor("#808080")));
        messageRecyclerView.addItemDecoration(decor1);

        settingRecyclerView = findViewById(R.id.setting_list);
        settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DeveloperWVSettingAdapter settingAdapter = new DeveloperWVSettingAdapter(getSettingData());
        settingRecyclerView.setAdapter(settingAdapter);
        settingRecyclerView.addItemDecoration(decor1);

        // Immersive mode draws content under the status bar, so the title bar below gets a top
        // margin equal to the status bar height to stay visible.
        setImmersive(true);
        mSystemBarDecorator.enableImmersiveStatusBar(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.getStatusBarHeight();
        titleBarView.setLayoutParams(params);
    }

    private List<SettingModel> getMessageSettingData() {
        List<SettingModel> result = new ArrayList<>();

        // A temporary WebView is created only to read its user agent string. The core type comes
        // from a static call and needs no instance.
        AliWebView webView = new AliWebView(this);
        int coreType = AliWebView.getCoreType();
        // 内核类型 1 和 3 为UC内核
        if (coreType == 1 || coreType == 3) {
            result.add(new SettingModel("webview内核", "UC内核"));
        } else {
            result.add(new SettingModel("webview内核", "安卓系统内核"));
        }
        result.add(new SettingModel("UA信息", webView.getUserAgentString()));
        // The temporary view is destroyed before the rows are returned, so no WebView outlives
        // this method.
        webView.destroy();

        return result;
    }


    /**
     * 获取所有配置项信息
     */
    private List<SettingModel> getSettingData() {
        // Each switch row's handler returns the state that the adapter stores and shows. The
        // handlers for items 1 to 5 ignore the passed value and flip the value read from WVSp, so
        // the stored flag, not the row's shown state, decides the outcome. Items 6 and 7 store the
        // passed value as is.
        List<SettingModel> result = new ArrayList<>();

        // 关闭 webview 缓存开关
        SettingModel item1 = new SettingModel("webview 是否不使用缓存（pa包&加速）", WVSp.getInstance().isStopIntercept(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                // The stored flag is read again here. For example, stored true is written as false
                // and false is returned; the write result is only logged.
                boolean temp = WVSp.getInstance().isStopIntercept();
                boolean success = WVSp.getInstance().setStopIntercept(!temp);
                Log.d(TAG, "change webviewIntercept: " + success);
                return !temp;
            }
        });

        // air的域名强制命中灰度
        SettingModel item2 = new SettingModel("air.market.example域名强制命中灰度", WVSp.getInstance().isAirDomainForceGrey(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                boolean temp = WVSp.getInstance().isAirDomainForceGrey();
                WVSp.getInstance().setAirDomainForceGrey(!temp);
                return !temp;
            }
        });

        // 使用系统内核开关
        SettingModel item3 = new SettingModel("webview 使用系统内核", WVSp.getInstance().isUseSystem(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                boolean temp = WVSp.getInstance().isUseSystem();
                WVSp.getInstance().setUseSystem(!temp);
                return !temp;
            }
        });

        // Same flip pattern as the rows above, with the write result only logged.
        SettingModel item4 = new SettingModel("webview https强制开关", WVSp.getInstance().getForceHttps(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                boolean temp = WVSp.getInstance().getForceHttps();
                boolean success = WVSp.getInstance().setForceHttps(!temp);
                Log.d(TAG, "force webview https: " + success);
                return !temp;
            }
        });

        SettingModel item5 = new SettingModel("webview 在release包的debug开关", WVSp.getInstance().isReleaseDebugable(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                boolean temp = WVSp.getInstance().isReleaseDebugable();
                WVSp.getInstance().setReleaseDebugable(!temp);
                return !temp;
            }
        });

        SettingModel item6 = new SettingModel("webview 启用eruda", WVSp.getInstance().isUseEruda(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                // Unlike the rows above, this stores the value the adapter passes, which is the
                // inverse of the currently shown state.
                WVSp.getInstance().setUseEruda(result);
                return result;
            }
        });

        SettingModel item7 = new SettingModel("使用新FSP脚本", WVSp.getInstance().isUseFspScriptNew(), new OnSettingChangeListener() {
            @Override
            public boolean handler(boolean result) {
                WVSp.getInstance().setUseFspScriptNew(result);
                return result;
            }
        });

        // Built with a click handler instead of a switch state. The adapter attaches a model's
        // click handler to the whole row when that model is not a check item.
        SettingModel item8 = new SettingModel("JSBridge 样板间", v -> {
            Navn.from(v.getContext())
                    .to(Uri.parse("https://air.market.example/app/webbased/jsbridge-sample/index.html#/guide"));
        });
        
        SettingModel item9 = new SettingModel("清空webview缓存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearWebViewCache();
                // The toast appears after clearWebViewCache returns, because the deletion runs on
                // this thread.
                Toast.makeText(mActivity, "正在清空webview缓存", Toast.LENGTH_SHORT).show();
            }
        });

        SettingModel item10 = new SettingModel("删除cookie2", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCookie2();
            }
        });

        // Rows appear in the list in this add order.
        result.add(item1);
        result.add(item2);
        result.add(item3);
        result.add(item4);
        result.add(item5);
        result.add(item6);
        result.add(item7);
        result.add(item8);
        result.add(item9);
        result.add(item10);

        return result;
    }

    /**
     * 清空 webview 的缓存数据
     */
    private void clearWebViewCache() {
        try {
            // A failure here is only printed, so the directory deletion below still runs.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // WebView 缓存文件
        File webViewCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        // 应用的缓存目录
        File appCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        // Both paths are fixed names under the app's files and cache directories.
        if (appCacheDir.exists()) {
            this.deleteFile(appCacheDir);
        }
        if (webViewCacheDir.exists()) {
            this.deleteFile(webViewCacheDir);
        }
    }

    /**
     * 递归方式删除目录
     */
    private void deleteFile(File file) {
        // Depth-first: children are deleted before their directory, because File.delete fails on a
        // non-empty directory. The final delete runs for files too, where it just returns false
        // after the earlier delete.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * 删除cookie2，保留其余cookie
     */
    private void deleteCookie2(){
        // Cookies are read and written under this domain-style host. When it has no cookies,
        // nothing is written and no toast appears.
        String host = ".market.example";
        CookieManager cm = CookieManager.getInstance();
        String cookieStr = cm.getCookie(host);
        //remove cookie2
        if(cookieStr != null && !cookieStr.isEmpty()) {
            // Expires only cookie2 under the same host; every other cookie keeps its attributes.
            cm.setCookie(host, "cookie2=; Max-Age=0; Domain=" + host + "; Path=/");
            // Writes the updated cookie store to persistent storage.
            cm.flush();
            Toast.makeText(mActivity, "删除cookie2成功", Toast.LENGTH_SHORT).show();
        }
    }
}
