/*
 * Bridges a Flutter method channel to the native plugin center. onAttachedToEngine opens the
 * channel and registers this object as handler, and the activity callbacks keep the current
 * Activity. onMethodCall turns a JSON request into a plugin call on that Activity. One-shot
 * results are answered through the Flutter Result as a JSON string, while event results are pushed
 * later through channel.invokeMethod("fireEvent"). Requests are refused while no Activity is
 * bound, and each detach reports a page destroy to the plugin center.
 */
package com.alibaba.tboot.flutter.plugin;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.tboot.api.TBootApiInitializer;
import com.alibaba.tboot.api.event.EventPluginResult;
import com.alibaba.tboot.event.EventCenter;
import com.alibaba.tboot.kernel.common.TBootExecutorService;
import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;
import com.alibaba.wireless.depdog.Dog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

/**
 * TbootFlutterPlugin
 */
public class TbootFlutterPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * The MethodChannel that will handle communication between Flutter and native Android
     */
    private MethodChannel channel;

    /**
     * Set on attach and reattach, and cleared on either kind of detach. onMethodCall and
     * callSuccess read it through getActivity() to refuse requests or stop events when nothing is
     * bound.
     */
    private Activity activity;

    static {
        Dog.watch(116, "com.alibaba.tboot.flutter:cbu_foundation_release");
        Dog.watch(59, "io.flutter:flutter_embedding_release");
    }

    private Activity getActivity() {
        return activity;
    }

    public TbootFlutterPlugin() {
    }

    @Override
    public void onMethodCall(@NonNull final MethodCall call, @NonNull final MethodChannel.Result flutterResult) {
        // The arguments are read as a JSON string such as {"pluginName":..., "method":...,
        // "params":{...}}; any channel method other than "call" gets a params error.
        String arguments = call.arguments.toString();
        if (TextUtils.isEmpty(arguments) || !call.method.equals("call")) {
            flutterResult.error("", "params error", null);
            return;
        }
        if(getActivity() == null) {
            flutterResult.error("", "activity empty", null);
            return;
        }
        // Runs on every request with the bound Activity's Application, before the plugin center is
        // reached.
        TBootApiInitializer.init(getActivity().getApplication());
        JSONObject dataObj = JSONObject.parseObject(arguments);
        String pluginName = dataObj.getString("pluginName");
        String method = dataObj.getString("method");
        // The params object is re-serialized with WriteMapNullValue, so keys set to null on the
        // Dart side are still written out for the plugin.
        String params = JSONObject.toJSONString(dataObj.getJSONObject("params"),
            SerializerFeature.WriteMapNullValue);
        PluginCenter.getInstance().callPluginMethod(getActivity(), pluginName, method, params, new IPluginCallback() {
            @Override
            public void callSuccess(final PluginResult result) {
                // Event results never answer flutterResult; each one is forwarded as a fireEvent
                // invocation. When the Activity is null or destroyed, the event handler is
                // unregistered from the event center instead. isDestroyed exists only from API 17,
                // so on older devices only a null Activity triggers this.
                if (result instanceof EventPluginResult) {
                    Activity current = getActivity();
                    if (current == null || (Build.VERSION.SDK_INT >= 17 && current.isDestroyed())) {
                        EventCenter.getInstance().unregisterEventHandler(((EventPluginResult)result).eventHandler);
                    } else {
                        // Posted to the UI executor because Flutter method channels must be used
                        // on the platform main thread.
                        TBootExecutorService.getInstance().getUIExecutor().execute(new Runnable() {
                            @Override public void run() {
                                channel.invokeMethod("fireEvent", result.getData());
                            }
                        });
                    }
                } else {
                    // Non-event results answer the Flutter call once, with success, status and
                    // data copied from the plugin result.
                    responseResult(new ResultModel(result.isSuccess(), result.getStatus(), result.getData()));
                }
            }

            @Override
            public void callFailed(PluginResult result) {
                // A failure is still sent through flutterResult.success, with success false inside
                // the JSON, so the Dart side parses one shape for both outcomes.
                responseResult(new ResultModel(false, result.getStatus(), result.getData()));
            }

            private void responseResult(final ResultModel resultData) {
                TBootExecutorService.getInstance().getUIExecutor().execute(new Runnable() {
                    @Override public void run() {
                        try {
                            // WriteMapNullValue keeps a null status or result in the output, and
                            // WriteNonStringKeyAsString quotes non-string map keys, e.g.
                            // {"success":true,"status":null,"result":{"1":"a"}}.
                            flutterResult.success(JSON.toJSONString(resultData.toJsonObject(),
                                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNonStringKeyAsString));
                        } catch (Throwable e) {
                            // If serializing the plugin data throws, the reply is rebuilt as a
                            // failure, with the exception message as status and an empty result,
                            // so the Flutter call is still completed.
                            resultData.success = false;
                            resultData.status = e.getMessage();
                            resultData.result = new JSONObject();
                            flutterResult.success(JSON.toJSONString(resultData.toJsonObject(),
                                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNonStringKeyAsString));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        if (activity != null) {
            // A configuration-change detach is handled like a full detach: the plugin center is
            // told the page is gone, and requests arriving before reattach are refused.
            PluginCenter.getInstance().onPageDestroy(activity);
            activity = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        if (activity != null) {
            PluginCenter.getInstance().onPageDestroy(activity);
            activity = null;
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The name must match the one the Dart side opens. channel is assigned only here and is
        // later used for fireEvent pushes.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.alibaba.tboot/tboot");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }

    /**
     * Reply envelope that toJsonObject writes under the keys success, status and result. Its
     * fields are mutable so the error path in responseResult can overwrite them.
     */
    private class ResultModel implements Serializable {
        boolean success;
        String status;
        JSONObject result;

        static {
            Dog.watch(116, "com.alibaba.tboot.flutter:cbu_foundation_release");
        }

        public ResultModel(boolean s, String st, JSONObject r) {
            success = s;
            status = st;
            result = r;
        }

        public JSONObject toJsonObject() {
            JSONObject object = new JSONObject();
            object.put("success", success);
            object.put("status", status);
            object.put("result", result);
            return object;
        }
    }
}
