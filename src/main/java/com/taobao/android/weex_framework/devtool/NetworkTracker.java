/*
 * Follows a single network request through its stages. Each stage is logged through WeexLog. If
 * the inspector was connected when the tracker was built, each stage is also forwarded to
 * InspectorJNI. willBeSent stores the trace id, URL, instance id and resource type that every
 * later call reuses. dataReceived adds up the bytes and chunks that loadingFinished or
 * loadingFailed then report. Times go out in seconds: a monotonic value from elapsedRealtime and a
 * wall-clock value since the epoch.
 */
package com.taobao.android.weex_framework.devtool;

import android.os.SystemClock;

import com.taobao.android.riverlogger.RVLBuilder;
import com.taobao.android.riverlogger.RVLLevel;
import com.taobao.android.weex_framework.common.MUSRequest;
import com.taobao.android.weex_framework.common.MUSResponse;
import com.taobao.android.weex_framework.module.builtin.stream.Status;
import com.taobao.android.weex_framework.util.WeexLog;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class NetworkTracker {

  /**
   * Stays -1 until willBeSent sees a request with a non-null requestContext.
   */
  private int _instanceId = -1;
  private String _traceId;
  private String _url;
  private NetworkResourceType _resourceType = NetworkResourceType.Other;
  private int _dataLength = 0;
  private int _chunkCount = 0;
  private boolean _hasReportResponse = false;

  /**
   * Read once, because the field is final and set at construction. Later inspector connects or
   * disconnects do not change what this tracker forwards.
   */
  private final boolean _enabled = WeexInspector.recordNetwork();

  /**
   * Turns headers into a JSON object string for the native side. A null map or a JSONException
   * gives "". Entries whose value is neither a String nor a non-empty List are dropped. For
   * example, {"Accept": ["a","b"], "X": 5} becomes {"Accept":"a"}.
   */
  private static String convertHeaders2JSON(Map<String, ?> headers) {
    if (headers == null) {
      return "";
    }
    try {
      JSONStringer json = new JSONStringer();
      json.object();
      for (Map.Entry<String, ?> entry :
          headers.entrySet()) {
        String value = getHeaderValue(entry.getValue());
        if (value != null) {
          json.key(entry.getKey()).value(value);
        }
      }
      json.endObject();
      return json.toString();
    } catch (JSONException e) {
      return "";
    }
  }

  /**
   * For a list, only the first element is kept, so repeated headers reach the inspector as a
   * single value.
   */
  private static String getHeaderValue(Object object) {
    if (object instanceof String) {
      return (String)object;
    }
    if (object instanceof List) {
      List<String> list = (List<String>)object;
      if (list != null && list.size() > 0) {
        return list.get(0);
      }
    }
    return null;
  }

  /**
   * Converts milliseconds to fractional seconds: 12345 ms becomes 12.345.
   */
  private static double getCurrentMonotonicTime() {
    return SystemClock.elapsedRealtime() / 1000.0;
  }

  private static double getCurrentTimeSinceEpoch() {
    return System.currentTimeMillis() / 1000.0;
  }

  public void willBeSent(MUSRequest request) {
    if (request == null) {
      return;
    }
    _traceId = request.traceId;
    _url = request.url;
    if (request.requestContext != null) {
      _instanceId = request.requestContext.instanceId;
      _resourceType = request.requestContext.resourceType;
    }
    // The log is written whether or not forwarding is enabled. It records only the body's length,
    // not the body itself.
    RVLBuilder builder =
        WeexLog.v(_instanceId, "Network", "request", _traceId)
            .append("url", request.url)
            .append("method", request.method)
            .append("header", request.params);
    if (request.body != null) {
      builder.append("bodySize", request.body.length());
    }
    builder.done();
    if (!_enabled) {
      return;
    }
    InspectorJNI.nativeNetworkRequestWillBeSent(
        _instanceId,
        _traceId,
        request.url,
        request.method,
        convertHeaders2JSON(request.params),
        request.body,
        getCurrentMonotonicTime(),
        getCurrentTimeSinceEpoch(),
        _resourceType.value);
  }

  public void loadingFinished(MUSResponse response) {
    if (response == null) {
      // A missing response is treated as a failure with code -1001, so the request still ends with
      // a terminal event.
      loadingFailed(-1001, "response is null");
      return;
    }
    // Skipped when responseReceived was already called for this tracker. This prevents a second
    // response event and prevents the data from being counted twice.
    if (!_hasReportResponse) {
      boolean isCache = "cache".equals(response.extendParams.get("requestType"));
      if (isCache) {
        servedFromCache();
      }
      // If the status is not numeric, or is null (parseInt throws the same exception), it falls
      // back to 200.
      int statusCode = 200;
      try {
        statusCode = Integer.parseInt(response.statusCode);
      } catch (NumberFormatException e) {

      }
      responseReceived(statusCode, isCache, response.headers);
      dataReceived(response.originalData);
    }
    loadingFinished();
  }

  public void servedFromCache() {
    if (!_enabled) {
      return;
    }
    InspectorJNI.nativeNetworkRequestServedFromCache(_instanceId, _traceId);
  }

  public void responseReceived(int statusCode, boolean isCache, Map<String, List<String>> headers) {
    // Set before the _enabled check, so the duplicate guard in loadingFinished(MUSResponse) works
    // even when nothing is forwarded.
    _hasReportResponse = true;
    // Status 200 through 304 inclusive, or 307, logs as verbose. Anything else logs as a warning:
    // 404, 500 and even 305 all become Warn.
    RVLLevel level =
        ((statusCode >= 200 && statusCode <= 304) || statusCode == 307)
            ? RVLLevel.Verbose
            : RVLLevel.Warn;
    WeexLog.log(level, _instanceId, "Network", "response", _traceId)
        .append("url", _url)
        .append("statusCode", statusCode)
        .append("header", headers)
        .done();
    if (!_enabled) {
      return;
    }
    String statusText = Status.getStatusText(String.valueOf(statusCode));
    InspectorJNI.nativeNetworkResponseReceived(
        _instanceId,
        _traceId,
        _url,
        statusCode,
        statusText,
        convertHeaders2JSON(headers),
        isCache,
        getCurrentMonotonicTime(),
        _resourceType.value);
  }

  public void dataReceived(byte[] data) {
    if (data == null) {
      return;
    }
    // The totals grow even when forwarding is off, so the finish log still shows real sizes.
    _dataLength += data.length;
    ++_chunkCount;
    if (!_enabled) {
      return;
    }
    InspectorJNI.nativeNetworkDataReceived(
        _instanceId, _traceId, getCurrentMonotonicTime(), data);
  }

  public void loadingFinished() {
    WeexLog.v(_instanceId, "Network", "finished", _traceId)
        .append("dataSize", _dataLength)
        .append("chunkCount", _chunkCount)
        .done();
    if (!_enabled) {
      return;
    }
    InspectorJNI.nativeNetworkLoadingFinished(
        _instanceId, _traceId, getCurrentMonotonicTime(), _dataLength);
  }

  public void loadingFailed(int errorCode, String error) {
    // Logged at error level under the same "finished" event name as a success. The native call
    // always passes willRetry as false.
    WeexLog.e(_instanceId, "Network", "finished", _traceId)
        .error(errorCode, error)
        .append("dataSize", _dataLength)
        .append("chunkCount", _chunkCount)
        .done();
    if (!_enabled) {
      return;
    }
    InspectorJNI.nativeNetworkLoadingFailed(
        _instanceId,
        _traceId,
        getCurrentMonotonicTime(),
        _resourceType.value,
        error,
        /* willRetry */ false);
  }
}
