/*
 * Provides a developer debug screen with a list of device and environment details and a set of
 * debug switches and shortcuts. In non-debug builds the settings panel stays hidden behind a
 * progress bar while checkInnerNet sends a blocking request on a background thread. A 200 response
 * reveals the panel and a warning dialog; anything else shows a toast and closes the screen. The
 * list comes from getSettingDatas, whose listeners write runtime flags and persisted preferences.
 * Environment buttons act as a radio group through setChangeEnv, and the kill button logs out,
 * then opens the system app-details page so the process can be stopped.
 */
package com.alibaba.wireless.seller.developer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.config.NetworkConfigCenter;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.ali.alihadeviceevaluator.AliHardware;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.cigsaw.core.splitinstall.SplitCleanService;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.storage.IMDataPreferences;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.support.ImageServiceSupportByFresco;
import com.alibaba.wireless.launcher.biz.SimulatorConfig;
import com.alibaba.wireless.locate.LocateInfo;
import com.alibaba.wireless.locate.LocateManager;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.rehoboam.debug.RHBDebugBuoy;
import com.alibaba.wireless.roc.debug.DinamicSettings;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.developer.adapter.DeveloperSettingListAdapter;
import com.alibaba.wireless.seller.developer.bean.ItemModel;
import com.alibaba.wireless.seller.developer.bean.SettingModel;
import com.alibaba.wireless.seller.developer.provider.ATSEnableManager;
import com.alibaba.wireless.seller.home.homepage.ma.MaActivity;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.ut.extra.cps.CpsStore;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AliSettings;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.HttpsUtils;
import com.alibaba.wireless.util.IOUtils;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;
import com.alibaba.wireless.widget.LinearLayoutManager;
import com.alibaba.wireless.widget.dialog.AlibabaAlertDialog;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;
import com.alibaba.wireless.windvane.setting.DeveloperWebViewSettingActivity;
import com.alibaba.wireless.windvane.sp.WVSp;
import com.ta.utdid2.device.UTDevice;
import com.taobao.tao.log.TLogController;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class DeveloperSettingActivity extends AlibabaBaseLibActivity {
    /**
     * Container for the settings; in non-debug builds it is revealed only after the
     * internal-network check succeeds, and progressBar is always shown in the opposite state.
     */
    private View dev;
    private ProgressBar progressBar;

    /**
     * The three environment buttons behave as a radio group through setSelected in setChangeEnv,
     * and their order matches AliConfig keys 0, 1 and 2.
     */
    private Button optionOnline;
    private Button optionPre;
    private Button optionTest;
    /**
     * Starts the logout-then-app-settings flow; setChangeEnvOnClick makes it visible after an
     * environment switch.
     */
    private Button killSelf;

    private RecyclerView mSettingList;
    private DeveloperSettingListAdapter mDeveloperSettingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.divine_developer_setting_layout);

        dev = findViewById(R.id.dev);
        progressBar = findViewById(R.id.bar);
        // The check runs in the background because checkInnerNet calls syncSend, which blocks; its
        // result is handed back to the main thread before any view is touched.
        if (!Global.isDebug()) {
            dev.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            AliThreadPool.runInBackground(this::checkInnerNet);
        } else {
            dev.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        AlibabaTitleBarView titleBarView = (AlibabaTitleBarView) findViewById(R.id.atb_title_bar);
        titleBarView.setTitle("调试助手");
        // With an immersive status bar the content draws under the status bar, which is why the
        // title bar below gets a top margin equal to the status bar height.
        setImmersive(true);
        mSystemBarDecorator.enableImmersiveStatusBar(true);

        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) layoutParams).topMargin = DisplayUtil.getStatusBarHeight();
        titleBarView.setLayoutParams(layoutParams);


        mSettingList = (RecyclerView) findViewById(R.id.d_setting_list);
        // The list is built once here, so labels that embed a current state, such as the SPDY
        // items, keep the text they had when the screen opened even after their switch is toggled.
        mDeveloperSettingListAdapter = new DeveloperSettingListAdapter(getSettingDatas());
        mSettingList.setLayoutManager(new LinearLayoutManager(this));
        mSettingList.setAdapter(mDeveloperSettingListAdapter);


        optionOnline = (Button) findViewById(R.id.optionOnline);
        optionPre = (Button) findViewById(R.id.optionPre);
        optionTest = (Button) findViewById(R.id.optionTest);
        killSelf = (Button) findViewById(R.id.killself);

        // setChangeEnv also calls AliConfig.changeEnv, so opening the screen re-applies the
        // current key; a key outside 0 to 2 leaves all three buttons unselected and changes
        // nothing.
        switch (AliConfig.getENV_KEY()) {
            case 0:
                setChangeEnv(optionOnline);
                break;
            case 1:
                setChangeEnv(optionPre);
                break;
            case 2:
                setChangeEnv(optionTest);
                break;
        }


        killSelf.setOnClickListener(view -> killSelf());
    }


    /**
     * Builds two groups: copyable base-info rows, and the basic settings whose order is set by the
     * add calls at the end. Both child lists are filled only after their ItemModel has been
     * constructed.
     */
    private List<ItemModel> getSettingDatas() {
        List<ItemModel> itemModels = new ArrayList<>();


        List<SettingModel> baseInfoModels = new ArrayList<>();
        ItemModel baseinfoItem = new ItemModel("基础信息（点击复制）", "基础信息", baseInfoModels, false);
        itemModels.add(baseinfoItem);

        List<SettingModel> baseSettingModels = new ArrayList<>();
        ItemModel baseSettingItem = new ItemModel("基本设置", baseSettingModels);
        itemModels.add(baseSettingItem);


        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the tapped row's tag as plain text. If the clipboard service is unavailable, the
        // tap does nothing and no toast appears.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText("developer_copy", v.getTag().toString());
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.showToast("文本已复制到粘贴板");
                }
            }
        };

        // Concatenating with an empty string turns the ints and booleans here into strings; an
        // unknown environment key yields an empty value.
        baseInfoModels.add(new SettingModel("当前环境：", "" + getEnvName(), 1, clickListener));

        baseInfoModels.add(new SettingModel("utdid：", "" + UTDevice.getUtdid(AppUtil.getApplication()), 1, clickListener));
        baseInfoModels.add(new SettingModel("渠道号：", AppUtils.getChannelCode(AppUtil.getApplication()), 1, clickListener));
        LocateInfo locateInfo = LocateManager.getLastLocation();
        // Produces text such as "city,district,street(lat,lng)" from the last known location.
        String region = locateInfo.getCity() + "," + locateInfo.getDistrict() + "," + locateInfo.getStreet() + "(" + locateInfo.getLatitude() + "," + locateInfo.getLongtitude() + ")";
        baseInfoModels.add(new SettingModel("位置：", region, 1, clickListener));
        baseInfoModels.add(new SettingModel("磁盘空间：", IOUtils.getSpaceInfo(), 1, clickListener));
        baseInfoModels.add(new SettingModel("Versioncode：", "" + getVersionCode(this), 1, clickListener));
        baseInfoModels.add(new SettingModel("AppVersion：", AliConfig.getOsVersion(), 1, clickListener));
        baseInfoModels.add(new SettingModel("Tlog 开关：", "" + TLogController.getInstance().isOpenLog(), 1, clickListener));

        SettingModel deviceLevelSettingItem = new SettingModel("机型等级：", AliHardware.getDeviceLevel() + " (0-高端机，1-中端机，2-低端机)", 1, clickListener);
        baseInfoModels.add(deviceLevelSettingItem);

        // The flag is written to three places: AliSettings, Global, and the persisted SYS_IS_DEBUG
        // key, so the current process and later launches agree. The listener reports isOn back as
        // the new state.
        SettingModel alisettingItem = new SettingModel("系统调试开关", AliSettings.isDebug(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                AliSettings.setDebug(isOn);
                Global.setDebug(isOn);
                InitDataPre.getInstance().setBoolean("SYS_IS_DEBUG", isOn);
                return isOn;
            }
        });


        // Turning the switch off while a simulator config exists is refused: a dialog explains why
        // and true is returned, so the flag stays on and nothing is written. Turning it on is
        // never blocked.
        SettingModel cyberGrayEnvsettingItem = new SettingModel("Cyber灰度环境", AliSettings.TAO_SDK_DEBUG, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                if (!isOn) {
                    if (SimulatorConfig.getInstance().hasSimulateConfig()) {
                        new AlibabaAlertDialog(DeveloperSettingActivity.this).setMessage("模拟器开启期间无法切换Cyber环境，请关闭模拟器重试或扫该环境二维码")
                                .setPositiveButton("确定", null).show();
                        return true;
                    }
                }
                AliSettings.TAO_SDK_DEBUG = isOn;
                Global.setGray(isOn);
                InitDataPre.getInstance().setBoolean("TAOBAO_IS_DEBUG", isOn);
                return AliSettings.TAO_SDK_DEBUG;
            }
        });


        // The persisted key is read for the initial state and written on toggle, and the debug
        // buoy is shown or hidden at once.
        SettingModel rehoboamDebugModelsettingItem = new SettingModel("雷荷波灰度开关(打开表示灰度)", InitDataPre.getInstance().getBoolean("rehoboamDebugModel"), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                InitDataPre.getInstance().setBoolean("rehoboamDebugModel", isOn);
                RHBDebugBuoy.showDebug(isOn);
                return isOn;
            }
        });

        SettingModel rehoboamDebugMenuItem = new SettingModel("雷荷波debug面板", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.alibaba.wireless.action.rehoboamdebug");
                intent.setPackage(v.getContext().getPackageName());
                startActivity(intent);
            }
        });

        // The initial state and label come from the SSL flag, but a toggle writes both the SPDY
        // and SSL flags. This also changes the SPDY state that the next item reads, although its
        // label stays as it was built.
        SettingModel spdySettingItem = new SettingModel("MTOP SPDY 降级到 HTTP，poplayer会一直闪，重启降级失效(" + (NetworkConfigCenter.isSSLEnabled() ? "未降级" : "已降级") + ")", NetworkConfigCenter.isSSLEnabled(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                NetworkConfigCenter.setSpdyEnabled(isOn);
                NetworkConfigCenter.setSSLEnabled(isOn);
                return isOn;
            }
        });

        // The initial state comes from the SPDY flag. A toggle persists it under
        // MTOP_SPDY_SWITCHER, switches HTTPS validation the same way and sets the SPDY flag.
        SettingModel httpsSettingItem = new SettingModel("MTOP SPDY 降级到HTTPS，抓包需安装证书，(" + (NetworkConfigCenter.isSpdyEnabled() ? "未降级" : "已降级") + ")", NetworkConfigCenter.isSpdyEnabled(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                InitDataPre.getInstance().setBoolean("MTOP_SPDY_SWITCHER", isOn);
                HttpsUtils.enableHttpsValidation(isOn);
                NetworkConfigCenter.setSpdyEnabled(isOn);
                return isOn;
            }
        });

        // getABType returns a Boolean that may be null; the null check treats that as off and
        // avoids an unboxing NullPointerException.
        SettingModel channalceswitchsettingItem = new SettingModel("旺旺新通道切换开关", IMDataPreferences.getABType() != null && IMDataPreferences.getABType(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                IMDataPreferences.setABType(isOn);
                return isOn;
            }
        });

        // Defaults to false when the key has never been written.
        boolean appMonitorToggle = InitDataPre.getInstance().getBoolean("APPMONITOR_SWITCHER", false);
        SettingModel appMonitorSettingItem = new SettingModel("AppMonitor日志开关", appMonitorToggle, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {

                InitDataPre.getInstance().setBoolean("APPMONITOR_SWITCHER", isOn);

                AppMonitor.enableLog(isOn);
                return isOn;
            }
        });

        // The cast requires the registered ImageService to be the Fresco-backed implementation;
        // any other implementation throws ClassCastException while the list is being built.
        ImageServiceSupportByFresco imageService = (ImageServiceSupportByFresco) ServiceManager.get(ImageService.class);
        SettingModel phenixLogAndMonitorSettingItem = new SettingModel("Phenix图片库Log及链路监控开关", imageService.isLogDebug(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                imageService.changeLogDebug(isOn);
                return isOn;
            }
        });

        // The same empty-string argument is used for the read and the write, so both address the
        // same stored entry.
        SettingModel keepLiveSettingItem = new SettingModel("保活开关（开启为不死鸟，关闭为金刚狼）", WXDataPreferences.getInstance().getKeepLiveOpen(""), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                WXDataPreferences.getInstance().setKeepLiveOpen("", isOn);
                return isOn;
            }
        });

        // Reads four values from a new CpsStore and shows them in a plain dialog. Any exception is
        // only printed, so a failure shows no dialog at all.
        SettingModel cpsrelateddate = new SettingModel("CPS版本信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CpsStore cpsStore = new CpsStore();
                    String[] infos = {"cps e -->" + cpsStore.getCps(),
                            "cps 缓存时间 -->" + cpsStore.getCacheTime(),
                            "cps 缓存有效时长 -->" + cpsStore.getCacheInterval(),
                            "cps 缓存是否有效 -->" + cpsStore.inCacheTime(),};

                    Dialog dialog = new Dialog(DeveloperSettingActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    // The height spec is replaced with AT_MOST 500dp, so a long list scrolls
                    // inside the dialog instead of growing past the screen.
                    ListView listView = new ListView(DeveloperSettingActivity.this) {
                        @Override
                        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                            int specSize = DisplayUtil.dipToPixel(500);
                            int newHeightSpec = View.MeasureSpec.makeMeasureSpec(specSize,
                                    View.MeasureSpec.AT_MOST);
                            super.onMeasure(widthMeasureSpec, newHeightSpec);
                        }
                    };
                    // simple_list_item_1 is a single TextView, which makes the casts valid. Every
                    // row is forced to a white background, black 15sp text and a 30dp height.
                    listView.setAdapter(new ArrayAdapter<String>(DeveloperSettingActivity.this, android.R.layout.simple_list_item_1, infos) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            view.setBackgroundColor(Color.WHITE);
                            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            ((TextView) view).setTextColor(Color.BLACK);
                            // The layout params are present because super.getView inflates the row
                            // against its parent.
                            view.getLayoutParams().height = DisplayUtil.dipToPixel(30);
                            return view;
                        }
                    });
                    dialog.setTitle("CPS版本信息");
                    dialog.setContentView(listView);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        SettingModel newStoryWindModelsettingItem = new SettingModel("新短视频入口", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page through the app's Navn router instead of an Intent.
                Navn.from(DeveloperSettingActivity.this).to(Uri.parse("http://publishmanage.m.shop.example/publishmanage.html"));
            }
        });

        SettingModel businessVideoBindsettingItem = new SettingModel("商家版短视频编辑入口", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the package limits this implicit action to components inside this app.
                Intent intent = new Intent("com.alibaba.wireless.videoclip.ManageActivity");
                intent.setPackage(v.getContext().getPackageName());
                startActivity(intent);
            }
        });

        SettingModel deleteSplitInstallSettingItem = new SettingModel("删除插件化下载缓存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cache is handed off to SplitCleanService; this screen gets no
                // result back.
                startService(new Intent(DeveloperSettingActivity.this, SplitCleanService.class));
            }
        });

        // Only the stored flag changes; the label says a restart is needed for it to apply.
        SettingModel atsSettingItem = new SettingModel("ATS（重启生效）", ATSEnableManager.isATSEnable(), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                ATSEnableManager.setATSEnable(isOn);
                return isOn;
            }
        });

        // The listener stores the negation of the currently stored value instead of isOn and still
        // returns isOn. The two agree only while the switch and the stored key start in step.
        SettingModel loginEcodeSettingItem = new SettingModel("登陆cookie ecode写入", InitDataPre.getInstance().getBoolean("LOGIN_ECODE"), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                boolean isChanged = InitDataPre.getInstance().getBoolean("LOGIN_ECODE");
                InitDataPre.getInstance().setBoolean("LOGIN_ECODE", !isChanged);
                return isOn;
            }
        });

        SettingModel floatDebugCellSettingItem = new SettingModel("FloatDebugCell开关(扫码悬浮球，重启生效)", InitDataPre.getInstance().getBoolean("float_debug_cell_on"), new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                // Only persisted here; the label says the floating cell appears after a restart.
                InitDataPre.getInstance().setBoolean("float_debug_cell_on", isOn);
                return isOn;
            }
        });

        //webview相关
        SettingModel webviewTestMenuItem = new SettingModel("商家版webview相关操作入口", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), DeveloperWebViewSettingActivity.class));
            }
        });

        SettingModel menu10Item = new SettingModel("扫码（长按调试悬浮球）", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), MaActivity.class));
            }
        });

        // The static flag covers the running process and the preference covers later launches,
        // so both are written on each toggle.
        SharedPreferences sp = AppUtil.getApplication().getSharedPreferences("isDinamicToolOpen", Context.MODE_PRIVATE);
        // Defaults to false, so the tool starts off on a first run. Only the preference is read
        // here; the static flag is set when the switch is toggled.
        boolean dinamicSwitcher = sp.getBoolean("isDinamicToolOpen", false);
        SettingModel dinamicSwitchSettingItem = new SettingModel("Cyber Debug工具", dinamicSwitcher, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                DinamicSettings.isDinamicToolOpen = isOn;
                sp.edit().putBoolean("isDinamicToolOpen", isOn).apply();
                return isOn;
            }
        });

        SettingModel dinamicInfoItem = new SettingModel("Cyber Debug信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navn.from(DeveloperSettingActivity.this).to(Uri.parse("http://cyber.shop.example/dev_info"));
            }
        });
        //拦截NAV
        boolean enableWhiteListInterceptor = WVSp.getInstance().getBoolean("enableWhiteListInterceptor");
        SettingModel enableWhiteListInterceptoritem = new SettingModel("是否开启Nav白名单拦截（重启生效）", enableWhiteListInterceptor, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                WVSp.getInstance().setBoolean("enableWhiteListInterceptor", isOn);
                ToastUtil.showToast(isOn ? "已开启拦截" : "已关闭拦截");
                return isOn;
            }
        });

        // Both this item and the next are only persisted, with false as the default, and take
        // effect after a restart.
        boolean touchHighlightEnable = InitDataPre.getInstance().getBoolean("touchHighlightEnable", false);
        SettingModel touchHighlightItem = new SettingModel("触摸显示开关（重启生效）", touchHighlightEnable, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                InitDataPre.getInstance().setBoolean("touchHighlightEnable", isOn);
                return isOn;
            }
        });

        boolean mtopToSafeEnvEnable = InitDataPre.getInstance().getBoolean("mtopToSafeEnvEnable", false);
        SettingModel mtopToSafeEnvItem = new SettingModel("mtop强制切换到安全生产环境（重启生效）", mtopToSafeEnvEnable, new SettingModel.SwitchListener() {
            @Override
            public boolean onSwitchChange(boolean isOn) {
                InitDataPre.getInstance().setBoolean("mtopToSafeEnvEnable", isOn);
                return isOn;
            }
        });

        // display order of the basic settings
        baseSettingModels.add(menu10Item);
        baseSettingModels.add(atsSettingItem);
        baseSettingModels.add(webviewTestMenuItem);
        baseSettingModels.add(touchHighlightItem);
        baseSettingModels.add(mtopToSafeEnvItem);
        baseSettingModels.add(enableWhiteListInterceptoritem);
        baseSettingModels.add(alisettingItem);
        baseSettingModels.add(cyberGrayEnvsettingItem);
        baseSettingModels.add(dinamicSwitchSettingItem);
        baseSettingModels.add(dinamicInfoItem);
        baseSettingModels.add(rehoboamDebugModelsettingItem);
        baseSettingModels.add(rehoboamDebugMenuItem);
        baseSettingModels.add(spdySettingItem);
        baseSettingModels.add(httpsSettingItem);
        baseSettingModels.add(channalceswitchsettingItem);
        baseSettingModels.add(appMonitorSettingItem);
        baseSettingModels.add(phenixLogAndMonitorSettingItem);
        baseSettingModels.add(keepLiveSettingItem);
        baseSettingModels.add(loginEcodeSettingItem);
        baseSettingModels.add(floatDebugCellSettingItem);
        baseSettingModels.add(deleteSplitInstallSettingItem);
        baseSettingModels.add(newStoryWindModelsettingItem);
        baseSettingModels.add(businessVideoBindsettingItem);
        baseSettingModels.add(cpsrelateddate);

        return itemModels;
    }

    /**
     * Shown only after the internal-network check succeeds. The positive button simply dismisses
     * the dialog, while the negative one finishes the activity.
     */
    private void showTipDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        AlertDialog dialog = dialogBuilder.setTitle("彩蛋提醒")
                .setMessage("以下设置为开发者相关设置，随意设置可能会浪费您的流量和电量，三思而后行~_~")
                .setPositiveButton("确定", null)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Returns 0 when the package cannot be found, and the caller shows that number as is.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * Maps the same keys as onCreate's switch to display names; any other key gives an empty
     * string.
     */
    private String getEnvName() {
        switch (AliConfig.getENV_KEY()) {
            case 0:
                return "线上";
            case 1:
                return "预发";
            case 2:
                return "日常";
        }

        return "";
    }

    /**
     * Selects exactly the button that matches and applies its key. A view that is none of the
     * three buttons clears every selection and leaves the environment unchanged.
     */
    private void setChangeEnv(View v) {
        Button b = (Button) v;
        optionOnline.setSelected(b == optionOnline);
        optionPre.setSelected(b == optionPre);
        optionTest.setSelected(b == optionTest);
        if (b == optionOnline) {
            AliConfig.changeEnv(0);
        } else if (b == optionPre) {
            AliConfig.changeEnv(1);
        } else if (b == optionTest) {
            AliConfig.changeEnv(2);
        }
    }

    /**
     * Takes a View like a click handler. After switching, it asks for a process kill and reveals
     * the kill button so the new environment can take hold.
     */
    public void setChangeEnvOnClick(View v) {
        setChangeEnv(v);
        ToastUtil.showToast("请杀进程保证切换环境成功");

        if (killSelf.getVisibility() == View.GONE) {
            killSelf.setVisibility(View.VISIBLE);
        }

    }

    private void killSelf() {

        // The listener is registered before logout so that it is already in place when logout
        // reports back.
        AliMemberHelper.getService().addLoginListener(new MyLoginListener());
        AliMemberHelper.getService().logout();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Only weedout does anything: it opens the system app-details page for this package and asks
     * the user to kill the process. The other callbacks are empty.
     */
    class MyLoginListener implements LoginListener {

        @Override
        public void weedout() {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            // Uri.fromParts builds a "package:<name>" URI, which is the form the app-details
            // settings action expects.
            intent.setData(Uri.fromParts("package", AppUtil.getPackageName(), null));
            startActivity(intent);
            ToastUtil.showToast("请杀进程保证切换环境成功");
        }

        @Override
        public void success() {
        }

        @Override
        public void failured() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isOnlyCallback() {
            return false;
        }
    }

    /**
     * Runs off the main thread. It sends a synchronous request with a 1-second connect timeout and
     * follows redirects. Only status 200 reveals the settings; any other status, or a malformed
     * URI, closes the screen.
     */
    private void checkInnerNet() {
        try {
            URI uri = new URI("https://code.corp.example/");

            Request request = new RequestImpl(uri);
            request.setFollowRedirects(true);
            request.setConnectTimeout(1000);

            DegradableNetwork dn = new DegradableNetwork(AppUtil.getApplication());
            Response response = dn.syncSend(request, null);
            if (response.getStatusCode() == 200) {
                // The view changes are posted because this method runs on a background thread and
                // views may only be touched on the main thread.
                Handler_.getInstance().post(() -> {
                    showTipDialog();
                    dev.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                });
            } else {
                toastInMainThreadAndFinish();
            }
        } catch (URISyntaxException e) {
            toastInMainThreadAndFinish();
        }
    }

    /**
     * Callers run on a background thread, so the toast and finish are moved onto the UI thread
     * together.
     */
    private void toastInMainThreadAndFinish() {
        runOnUiThread(() -> {
            ToastUtil.showToast("请连接内网");
            finish();
        });
    }
}
