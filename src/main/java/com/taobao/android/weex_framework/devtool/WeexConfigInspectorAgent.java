/*
 * A singleton inspector agent that owns a config JSON string. The string is saved in shared
 * preferences, pushed to native code through nativeUpdateConfig, and re-sent as the
 * Weex.updateConfig event whenever a devtools connection opens. The agent also answers
 * Weex.getProcedure. It resolves the session to an instance and returns that instance's APM
 * procedure JSON, adding a raster end timestamp when one is available. Each failure path reports
 * its own numeric code from 101 to 105.
 */
package com.taobao.android.weex_framework.devtool;

import android.text.TextUtils;

import com.taobao.android.riverlogger.inspector.Inspector;
import com.taobao.android.riverlogger.inspector.InspectorAgent;
import com.taobao.android.riverlogger.inspector.InspectorCommandContext;
import com.taobao.android.riverlogger.inspector.InspectorCommandHandler;
import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSDKManager;
import com.taobao.android.weex_framework.MUSInstance;
import com.taobao.android.weex_framework.performance.WMInstanceApm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class WeexConfigInspectorAgent implements InspectorAgent {

  /**
   * The shared-preferences key that holds the last config received.
   */
  private static final String configKey = "config";
  private static final WeexConfigInspectorAgent _instance = new WeexConfigInspectorAgent();

  private String _config;

  static WeexConfigInspectorAgent Instance() {
    return _instance;
  }

  /**
   * Restores the stored config, if preferences are available, and pushes it to native code
   * straight away.
   */
  private WeexConfigInspectorAgent() {
    _config = WeexInspector.getSharedString(configKey, null);
    updateConfig();
  }

  private void updateConfig() {
    if (_config != null) {
      InspectorJNI.nativeUpdateConfig(_config);
    }
  }

  @Override
  public Map<String, InspectorCommandHandler> getCommands() {
    HashMap<String, InspectorCommandHandler> commands = new HashMap<>();
    commands.put("Weex.setConfig", new InspectorCommandHandler() {
      @Override
      public void handle(JSONObject params, InspectorCommandContext context) {
        // The whole params object is kept as a string. It is persisted first and then sent to
        // native code, so the next construction restores the same config.
        _config = params.toString();
        WeexInspector.putSharedString(configKey, _config);
        updateConfig();
        context.callbackSuccess(null);
      }
    });

    commands.put("Weex.getProcedure", new InspectorCommandHandler() {
      @Override
      public void handle(JSONObject params, InspectorCommandContext context) {
        String sessionId = context.getSessionId();
        // Session ids look like "Weex_<id>". An unparseable id gives 0, which then usually fails
        // the lookup with code 101.
        int instanceId = WeexInspector.getInstanceId(sessionId);
        MUSInstance instance = MUSDKManager.getInstance().queryInstance(instanceId);
        if(instance == null) {
          context.callbackFailed(101, "Instance not found");
          return;
        }
        WMInstanceApm weexInstanceApm = instance.getWeexInstanceApm();
        if (weexInstanceApm == null) {
          context.callbackFailed(102, "Instance apm not found");
          return;
        }
        try {
          // A NoSuchMethodError from the adapter maps to 103, and text that is not valid JSON maps
          // to 105.
          String procedureJsonString = weexInstanceApm.getIWMApmMonitorAdapter().toProcedureString();
          if (procedureJsonString != null) {
            JSONObject procedureJsonObject = new JSONObject(procedureJsonString);
            if(instance instanceof MUSDKInstance) {
              String rasterEndStamp = ((MUSDKInstance) instance).getPerformanceInfo().get("raster_end_time_stamp_opt");
              // The timestamp must be a parseable long; empty or non-numeric values leave the
              // procedure unchanged. If "value" or "stages" is missing, getJSONObject throws
              // JSONException, and the handler answers 105.
              if (!TextUtils.isEmpty(rasterEndStamp)) {
                try {
                  long endStamp = Long.parseLong(rasterEndStamp);
                  procedureJsonObject.getJSONObject("value").getJSONObject("stages").put("wxInteractionRasterOpt", endStamp);
                }
                catch (NumberFormatException e) {
                }
              }
            }
            context.callbackSuccess(procedureJsonObject);
          } else {
            context.callbackFailed(104, "Procedure data is null.");
          }
        }
        catch (NoSuchMethodError e) {
          context.callbackFailed(103, "Can not get procedure data.");
        }
        catch (JSONException e) {
          context.callbackFailed(105, "Procedure data is invalid.");
        }
      }
    });


    return commands;
  }

  @Override
  public void connectionChanged(boolean connected) {
    // On connect, the stored config is re-sent so the client shows the current settings. Nothing
    // is sent when no config has been stored.
    if (connected && _config != null) {
      Inspector.emitEvent("Weex.updateConfig", _config, null);
    }
  }

  @Override
  public void sessionClosed(String sessionId) {

  }
}
