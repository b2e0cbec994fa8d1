/*
 * Exposes UI actions to the plugin framework under the name "ui": each @Action method receives its
 * arguments and callback from the framework and reports back through PluginCallBackUtil, either as
 * success (sometimes with a PluginResult carrying data) or as failure. The pop-layer action
 * forwards or builds a pop-layer URL. The two dialog actions build AlertDialogs whose button,
 * cancel and back-key paths all report the caller's identifier. The keyboard and status-bar
 * actions need the injected context to be an Activity and work on its window's decor view; no
 * state is kept between calls.
 */
package com.alibaba.wireless.event.handler.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.PluginScope;
import com.alibaba.tboot.plugin.anno.Action;
import com.alibaba.tboot.plugin.anno.CallbackParam;
import com.alibaba.tboot.plugin.anno.ContextParam;
import com.alibaba.tboot.plugin.anno.Param;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;
import com.alibaba.tboot.plugin.util.PluginCallBackUtil;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.divine_interaction.poplayer.util.AliPopLayerUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.tao.util.SystemBarDecorator;

import java.util.HashMap;

/**
 * 处理 UI 事件，如：show、alert 等
 */
public class AliUIEventHandler implements IPlugin {

    /**
     * Returned by getPluginName, so the framework addresses every action in this class under this
     * name.
     */
    public static final String NAME = "ui";

    static {
        Dog.watch(214, "com.alibaba.wireless:divine_container_base");
        Dog.watch(20, "com.alibaba.tboot:tboot_plugin");
    }

    /**
     * 弹出 popLayer
     * @param url the url
     * @param type url 的类型，webview 或 weex
     * @param param url 需要带上的参数
     * @param pluginCallback 回调
     */
    @Action(action = "poplayer")
    public void pop(@Param(value = "url") String url, @Param(value = "type") String type, @Param(value = "param") JSONObject param, @CallbackParam IPluginCallback pluginCallback) {
        // A null or empty url fails with PARAM_ERR before any pop-layer work is attempted.
        if (TextUtils.isEmpty(url)) {
            PluginCallBackUtil.callFailed(pluginCallback, "PARAM_ERR");
            return;
        }
        if (url.startsWith("poplayer://")) {
            try {
                // param is serialized and sent with the URL; any exception here, including the one
                // a null param raises, is caught and reported as a plain failure.
                AliPopLayerUtil.sendPop(AppUtil.getApplication(), url, param.toJSONString());
                PluginCallBackUtil.callSuccess(pluginCallback);
            } catch (Exception e) {
                PluginCallBackUtil.callFailed(pluginCallback);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            // Only non-scheme URLs need a type, because it decides how the URL is described;
            // without one the call fails with PARAM_ERR.
            if (TextUtils.isEmpty(type)) {
                PluginCallBackUtil.callFailed(pluginCallback, "PARAM_ERR");
                return;
            } else {
                // webview stores the URL under url and weex stores it under weexUrl; any other
                // type is still accepted, but the JSON then carries only the type field, e.g.
                // {"type":"other"}.
                if ("webview".equals(type)) {
                    jsonObject.put("url", url);
                } else if ("weex".equals(type)) {
                    jsonObject.put("weexUrl", url);
                }
                jsonObject.put("type", type);
            }
            try {
                // The JSON description is turned into a pop-layer scheme URL, then sent with param
                // exactly as in the scheme branch, with the same catch-all failure report.
                String urlTemp = AliPopLayerUtil.toPopLayerScheme(jsonObject.toJSONString());
                AliPopLayerUtil.sendPop(AppUtil.getApplication(), urlTemp, param.toJSONString());
                PluginCallBackUtil.callSuccess(pluginCallback);
            } catch (Exception e) {
                PluginCallBackUtil.callFailed(pluginCallback);
            }
        }


    }

    /**
     * Shows a one-button dialog whose title defaults to 提示 and button label to 确定 when empty. The
     * OK button, a cancel and a back-key release each report success with the same identifier, so
     * the caller learns the dialog closed but not how. A null context returns at once and the
     * callback is never called.
     */
    @Action(action = "alert")
    public void alert(@ContextParam Context context, @Param(value = "okButton") String okButton, @Param(value = "cancelButton") String cancelButton, @Param(value = "title") String title, @Param(value = "message") String message, @Param(value = "identifier") String identifier, @CallbackParam final IPluginCallback callBackContext) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        // One PluginResult is shared by all three listeners: the OK path replaces its data with
        // dataMap, while the cancel and back paths add the identifier to whatever data it holds.
        final PluginResult pluginResult = new PluginResult();
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        String title_val = "提示";
        if (!TextUtils.isEmpty(title)) {
            title_val = title;
        }
        String okButtoon_val = "确定";
        if (!TextUtils.isEmpty(okButton)) {
            okButtoon_val = okButton;
        }
        dlg.setTitle(title_val);
        dlg.setMessage(message);
        // Cancels reach the OnCancelListener below, but the back key does not, because the key
        // listener consumes it first and reports through its own branch.
        dlg.setCancelable(true);
        final String finalIdentifier = identifier;
        dlg.setPositiveButton(okButtoon_val, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dataMap.put("identifier", finalIdentifier);
                pluginResult.setData(dataMap);
                PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
            }
        });

        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                pluginResult.addData("identifier", finalIdentifier);
                PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
            }
        });
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key reports once on release and dismisses the dialog. Every key is
                // consumed by returning true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        pluginResult.addData("identifier", finalIdentifier);
                        PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
                        dialog.dismiss();
                    }
                    return true;
                } else {
                    return true;
                }

            }

        });
        // Builder.show() builds and shows its own dialog, so the one created here is not the one
        // on screen; the listeners set above apply to the shown dialog.
        dlg.create();
        dlg.show();

    }

    /**
     * Shows a two-button dialog whose callback carries isConfirm: true only for the positive
     * button, false for the negative button, a cancel or a back-key release, always with the
     * identifier. Empty labels and title fall back to 确定, 取消 and 提示. As in alert, a null context
     * means no dialog and no callback.
     */
    @Action(action = "confirm")
    public void confirm(@ContextParam Context context, @Param(value = "okButton") String okButton, @Param(value = "cancelButton") String cancelButton, @Param(value = "title") String title, @Param(value = "message") String message, @Param(value = "identifier") String identifier, @CallbackParam final IPluginCallback callBackContext) {
        if (context == null) {
            return;
        }

        // Shared by every listener; each path writes both isConfirm and identifier before setData,
        // so whichever path fires sends a complete payload.
        final HashMap<String, Object> dataMap = new HashMap<String, Object>();
        final PluginResult pluginResult = new PluginResult();

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        String buttonlable_ok = "确定";
        String buttonlable_false = "取消";
        String title_val = "提示";
        String message_val = message;

        if (!TextUtils.isEmpty(title)) {
            title_val = title;
        }
        if (!TextUtils.isEmpty(okButton)) {
            buttonlable_ok = okButton;
        }
        if (!TextUtils.isEmpty(cancelButton)) {
            buttonlable_false = cancelButton;
        }
        dlg.setMessage(message_val);
        dlg.setTitle(title_val);
        dlg.setCancelable(true);
        dlg.setPositiveButton(buttonlable_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dataMap.put("isConfirm", true);
                dataMap.put("identifier", identifier);
                pluginResult.setData(dataMap);
                PluginCallBackUtil.callSuccess(callBackContext, pluginResult);

            }
        });

        dlg.setNegativeButton(buttonlable_false, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dataMap.put("isConfirm", false);
                dataMap.put("identifier", identifier);
                pluginResult.setData(dataMap);
                PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
            }
        });

        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dataMap.put("isConfirm", false);
                dataMap.put("identifier", identifier);
                pluginResult.setData(dataMap);
                PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
            }
        });
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key is consumed by returning true, back included. Back does not cancel
                // this dialog; on release it reports isConfirm false and dismisses it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dataMap.put("isConfirm", false);
                    dataMap.put("identifier", identifier);
                    pluginResult.setData(dataMap);
                    PluginCallBackUtil.callSuccess(callBackContext, pluginResult);
                    dialog.dismiss();
                }
                return true;

            }

        });
        dlg.create();
        dlg.show();
    }

    /**
     * toast 提示
     * @param content 提示内容
     * @param duration 提示延迟时长（ms）
     * @param callBackContext 回调
     */
    @Action(action = "toast")
    public void toast(@Param(value = "content")String content, @Param(value = "duration")int duration, @CallbackParam IPluginCallback callBackContext){
        // Empty content fails with a message and nothing is shown. duration only picks one of the
        // two toast lengths: 800 gives LENGTH_SHORT, while 1000 or 1500 give LENGTH_LONG. The
        // application context is used, so no Activity is needed.
        if (TextUtils.isEmpty(content)){
            PluginCallBackUtil.callFailed(callBackContext, "content is empty");
            return;
        }
        Toast.makeText(AppUtil.getApplication(), content, duration >= 1000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        PluginCallBackUtil.callSuccess(callBackContext);
    }

    /**
     * 获取状态栏高度 dpi
     */
    @Action(action = "getStatusBarHeight")
    public void getStatusBarHeight(@ContextParam Context context, @CallbackParam IPluginCallback callBackContext) {
        // The status-bar lookup needs an Activity; any other context, null included, fails.
        if (!(context instanceof Activity)) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        Activity activity = (Activity) context;
        HashMap<String, Object> data = new HashMap<>();
        int barHeight = SystemBarDecorator.getStatusBarHeight(activity);
        // The pixel height from SystemBarDecorator is converted to dip and returned under
        // statusBarHeight.
        int dpi = DisplayUtil.pixelToDip(barHeight);
        data.put("statusBarHeight", dpi);
        PluginResult pluginResult = new PluginResult();
        pluginResult.setSuccess(true);
        pluginResult.setData(data);
        PluginCallBackUtil.callSuccess(callBackContext, pluginResult);

    }
    @Action(action = "showKeyBoard")
    public void showKeyBoard(@ContextParam Context context, @CallbackParam IPluginCallback callBackContext) {
        if (!(context instanceof Activity)) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        // The keyboard target is the window's decor view, not a focused input; getFocusView
        // returns null only for a null activity, which the instanceof check has already ruled out.
        View rootView = getFocusView((Activity) context);
        if (rootView == null) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED tells the input method that the user forced it open, so it is not meant to
        // close until it is closed explicitly.
        imm.showSoftInput(rootView, InputMethodManager.SHOW_FORCED);
        PluginCallBackUtil.callSuccess(callBackContext);
    }

    @Action(action = "hideKeyBoard")
    public void hideKeyBoard(@ContextParam Context context, @CallbackParam IPluginCallback callBackContext) {
        if (!(context instanceof Activity)) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        View rootView = getFocusView((Activity) context);
        if (rootView == null) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With flags 0 the hide is not limited to an implicitly shown keyboard, as
        // HIDE_IMPLICIT_ONLY would limit it.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0); //强制隐藏键盘
        PluginCallBackUtil.callSuccess(callBackContext);
    }

    @Action(action = "listenKeyBoardHide")
    public void listenHide(@ContextParam Context context, @CallbackParam IPluginCallback callBackContext) {
        if (!(context instanceof Activity)) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }
        View rootView = getFocusView((Activity) context);
        if (rootView == null) {
            PluginCallBackUtil.callFailed(callBackContext);
            return;
        }

        // Replaces any earlier key listener on the decor view. Each release of the search key
        // calls success, so the callback can fire many times, and none fires when the listener is
        // installed. Returning false leaves every key to its normal handling.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH) { //处理搜索键
                    PluginCallBackUtil.callSuccess(callBackContext);
                }
                return false;
            }
        });

    }

    /**
     * Supplies the view that the keyboard and key-listening actions work on: the window's decor
     * view, or null for a null activity.
     */
    private View getFocusView(Activity context) {
        if (context != null) {
            return context.getWindow().getDecorView();
        }
        return null;
    }

    @Override
    public PluginScope getPluginScope() {
        return PluginScope.PLUGIN_SCOPE_GLOBAL;
    }

    @Override
    public String getPluginName() {
        return NAME;
    }

    /**
     * Nothing to set up or tear down, because the plugin keeps no state between calls.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
