/*
 * Sends POST requests through the mtop SDK. doPostRequest builds an MtopRequest from the request's
 * api name and body, using the fixed api version and ttid, and runs it synchronously or
 * asynchronously as the request asks. Either path ends in callback, which turns the MtopResponse
 * into onFail with a numeric code, or into onSuccess with the data parsed into the request's
 * class. The Mtop instance is fetched once in the constructor and shared by every call.
 */
package com.alibaba.security.common.http;

import android.content.Context;

import com.alibaba.security.common.http.interfaces.OnDownloadCallBack;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.http.model.MtopParseResponse;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.ReflectUtil;

/**
 * MTop http 请求
 */
public class MTopHttpManager extends BaseHttpManager {
  public final static String TAG = "MTopHttpManager";

  // MTop 的 ttid
  public final String ttid = "lrcsdk_android";

  /**
   * This constant is true, so each builder in this class calls useWua before sending.
   */
  public final static boolean IS_NEED_WUA = true;

  public Mtop mMtopInstant;

  // Mtop api 版本号
  public static final String VERSION = "1.0";

  static {
    Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
  }

  public MTopHttpManager(Context context) {
    super(context);
    // mContext already holds the application Context from the base constructor, so this call
    // receives that same object.
    mMtopInstant = Mtop.instance(mContext.getApplicationContext());
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void doPostRequest(final BaseHttpRequest request, final OnHttpCallBack callBack) {
    // Async requests return at once and report later through the finish listener. Sync requests
    // block the calling thread until the response arrives, then report on that same thread.
    if (request.isAsync()) {
      callMtopPostASync(request.apiName(),
        request.body(),
        new MtopCallback.MtopFinishListener() {
          @Override
          public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
            // The finish event carries the response, which may be null; callback handles that
            // case.
            MtopResponse response = mtopFinishEvent.mtopResponse;
            callback(request, response, callBack);
          }
        });
    } else {
      MtopResponse response = callMtopPostSync(request.apiName(), request.body());
      callback(request, response, callBack);
    }
  }

  @Override
  public void doGetRequest(BaseHttpRequest request, OnHttpCallBack callBack) {
  }

  @Override
  public void doDownload(String url, String fileDir, OnDownloadCallBack callBack) {

  }

  private void callMtopPostASync(final BaseHttpRequest request, final OnHttpCallBack onHttpCallBack) {
    callMtopPostASync(request.apiName(),
      request.body(),
      new MtopCallback.MtopFinishListener() {
        @Override
        public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
          MtopResponse response = mtopFinishEvent.mtopResponse;
          callback(request, response, onHttpCallBack);
        }
      });
  }

  /**
   * 带有 Wua 的MTop 异步 post请求
   */
  private void callMtopPostASync(String apiName, String requestBody, MtopCallback.MtopFinishListener listener) {
    // Used by doPostRequest's async path: the body string is sent as the request data unchanged.
    MtopRequest mtopRequest = new MtopRequest();
    mtopRequest.setApiName(apiName);
    mtopRequest.setVersion(VERSION);
    mtopRequest.setData(requestBody);

    MtopBuilder mtopBuilder = mMtopInstant.build(mtopRequest, ttid);
    if (IS_NEED_WUA) {
      mtopBuilder.useWua();
    }
    // The listener is attached before asyncRequest so that the finish event has somewhere to go.
    mtopBuilder.addListener(listener);
    mtopBuilder.reqMethod(MethodEnum.POST).asyncRequest();
  }

  /**
   * 以 Map 参数发起的 MTop 异步 post请求
   */
  private void callMtopPostASync(String apiName, Map<String, String> params, MtopListener listener) {
    MtopRequest mtopRequest = new MtopRequest();
    mtopRequest.setApiName(apiName);
    mtopRequest.setVersion(VERSION);
    mtopRequest.setData(ReflectUtil.converMapToDataStr(params));

    MtopBuilder mtopBuilder = mMtopInstant.build(mtopRequest, ttid);
    mtopBuilder.addListener(listener);
    if (IS_NEED_WUA) {
      mtopBuilder.useWua();
    }
    mtopBuilder.reqMethod(MethodEnum.POST).asyncRequest();
  }

  /**
   * 带有 Wua 的MTop post请求
   */
  private MtopResponse callMtopPostSync(String apiName, String data) {
    // Used by doPostRequest's sync path; the value syncRequest returns is handed straight to
    // callback.
    MtopRequest mtopRequest = new MtopRequest();
    mtopRequest.setApiName(apiName);
    mtopRequest.setVersion(VERSION);
    mtopRequest.setData(data);

    MtopBuilder mtopBuilder = mMtopInstant.build(mtopRequest, ttid);
    if (IS_NEED_WUA) {
      mtopBuilder.useWua();
    }
    return mtopBuilder.reqMethod(MethodEnum.POST).syncRequest();
  }

  /**
   * 以 Map 参数发起的 MTop 同步 post请求
   */
  private MtopResponse callMtopPostSync(String apiName, Map<String, String> params) {
    MtopRequest mtopRequest = new MtopRequest();
    mtopRequest.setApiName(apiName);
    mtopRequest.setVersion(VERSION);
    mtopRequest.setData(ReflectUtil.converMapToDataStr(params));

    MtopBuilder mtopBuilder = mMtopInstant.build(mtopRequest, ttid);
    if (IS_NEED_WUA) {
      mtopBuilder.useWua();
    }
    return mtopBuilder.reqMethod(MethodEnum.POST).syncRequest();
  }

  /**
   * Checks run in a fixed order, and the first match wins: a null response, missing data JSON, no
   * network, then an API-level failure, each reported through onFail. Only a response that passes
   * all four is parsed. The code is -3 for no network and -2 for everything else, including parse
   * errors. Because the data check comes before the network check, a no-network response that also
   * lacks data JSON is reported as -2.
   */
  final void callback(BaseHttpRequest request, final MtopResponse mtopResponse, OnHttpCallBack callBack) {
    if (mtopResponse == null) {
      callBack.onFail(-2, "MtopResponse对象返回为空");
    } else if (mtopResponse.getDataJsonObject() == null) {
      callBack.onFail(-2, "MtopResponse返回为空: " + mtopResponse.toString());
    } else if (mtopResponse.isNoNetwork()) {
      callBack.onFail(-3, "MtopResponse无网络: " + mtopResponse.toString());
    } else if (!mtopResponse.isApiSuccess()) {
      //这里是接口级错误,或者说后端返回错误码
      callBack.onFail(-2, "MtopResponse错误码： " + mtopResponse.toString());
    } else {
      try {
        Object responseItem = parseResponse(mtopResponse.getDataJsonObject().toString(), request.classType());
        callBack.onSuccess(responseItem);
      } catch (Exception e) {
        callBack.onFail(-2, "MtopResponse数据解析错误：" + e.getMessage());
      }
    }
  }

  /**
   * Parses in two passes: first the full data JSON into MtopParseResponse, then its data field,
   * re-serialized, into onTag. For example, {"data":{"id":1}} becomes an onTag object built from
   * {"id":1}. A null first parse throws, and callback turns that into onFail -2.
   */
  private Object parseResponse(String json, Class onTag) throws Exception {
    MtopParseResponse response = JsonUtils.parseObject(json,
      MtopParseResponse.class);
    if (response == null) {
      throw new Exception("数据为空");
    }
    return JsonUtils.parseObject(JsonUtils.toJSONString(response.data),
      onTag);
  }
}
