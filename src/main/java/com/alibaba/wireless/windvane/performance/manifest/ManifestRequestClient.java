/*
 * Fetches a JSON manifest from a URL through the WindVane network proxy and hands the parsed
 * result to a callback. Builder-style setters set the converter, monitor and callback, and
 * startRequest does nothing unless the url is non-empty and a callback is set. Body chunks collect
 * in a byte buffer; onFinish decodes them as UTF-8, turns &quot; back into quotes, parses a
 * JSONObject and passes it through the converter, or as is when none is set. Each outcome fills a
 * trackData map with url, status and msg that goes to the monitor, by default
 * ManifestRequestMonitor.
 */
package com.alibaba.wireless.windvane.performance.manifest;

import android.taobao.windvane.export.network.NetworkProxyService;
import android.taobao.windvane.export.network.Request;
import android.taobao.windvane.export.network.RequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManifestRequestClient<T> {
    public interface IRequestCallback<Data> {
        void onSuccess(Data data);

        void onFailed(int code, String message);
    }

    public interface IRequestMonitor {
        void commit(Map<String, String> trackData);
    }

    public interface IResponseConverter<Data> {
        Data convert(JSON json);
    }

    private final String mUrl;
    private IRequestCallback<T> mCallback = null;
    private IResponseConverter<T> mConverter = null;
    /**
     * Default monitor; setMonitor ignores null, so this instance stays unless another one is
     * given.
     */
    private IRequestMonitor mMonitor = new ManifestRequestMonitor();

    public ManifestRequestClient(String url) {
        mUrl = url;
    }

    public ManifestRequestClient<T> setConverter(IResponseConverter<T> converter) {
        mConverter = converter;
        return this;
    }

    public ManifestRequestClient<T> setMonitor(IRequestMonitor monitor) {
        if (monitor != null) {
            mMonitor = monitor;
        }
        return this;
    }

    public ManifestRequestClient<T> setCallback(IRequestCallback<T> callback) {
        mCallback = callback;
        return this;
    }

    public void startRequest() {
        if (mUrl.isEmpty() || mCallback == null) {
            return;
        }

        Request request = new Request.Builder().setUrl(mUrl).setResourceType(0).build();

        final Map<String, String> trackData = new HashMap<>();
        final long requestStartTime = System.currentTimeMillis();
        trackData.put("url", mUrl);
        new NetworkProxyService().asyncSend(request, new RequestCallback() {
            private final ByteArrayOutputStream mDataStream = new ByteArrayOutputStream();
            // Only 200 counts as success; if onNetworkResponse never runs, this stays 0 and
            // onFinish reports ResponseError0.
            private int mResponseCode = 0;

            @Override
            public void onNetworkResponse(int statusCode, Map<String, List<String>> responseHeader) {
                super.onNetworkResponse(statusCode, responseHeader);
                mResponseCode = statusCode;
            }

            @Override
            public void onReceiveData(byte[] data) {
                super.onReceiveData(data);

                try {
                    // On a write failure the callback gets code 0 with status "0" in trackData.
                    mDataStream.write(data);
                } catch (IOException e) {
                    trackData.put("msg", "ReceiveDataError");
                    trackData.put("status", "0");
                    mCallback.onFailed(0, "ReceiveDataError");
                    closeStream();
                }
            }

            @Override
            public void onFinish() {
                final long requestEndTime = System.currentTimeMillis();
                // The cost is wall-clock milliseconds from startRequest to onFinish, including the
                // time to receive the body.
                trackData.put("requestCost", String.valueOf(requestEndTime - requestStartTime));

                // Marks that onSuccess has been entered, so an exception thrown from inside the
                // caller's onSuccess is swallowed instead of also being reported through onFailed.
                boolean delivered = false;
                try {
                    if (mResponseCode == 200) {
                        final String response =
                                mDataStream.toString(StandardCharsets.UTF_8.toString()).replace("&quot;", "\"");
                        final JSONObject jsonObject = JSON.parseObject(response);
                        // onSuccess
                        final T resultData = (mConverter != null) ? mConverter.convert(jsonObject) : (T) jsonObject;
                        trackData.put("status", "1");
                        trackData.put("msg", "success");
                        delivered = true;
                        mCallback.onSuccess(resultData);
                    } else {
                        // onFailed
                        String message = "ResponseError" + mResponseCode;
                        trackData.put("msg", message);
                        trackData.put("status", "0");
                        mCallback.onFailed(mResponseCode, message);
                    }
                } catch (Exception e) {
                    // onFailed format error
                    if (delivered) {
                        return;
                    }
                    // A parse or conversion failure reports code 0 with the exception message,
                    // which may be null.
                    final String message = e.getMessage();
                    trackData.put("msg", message);
                    trackData.put("status", "0");
                    mCallback.onFailed(0, message);
                } finally {
                    // The finally block runs even after the return in the catch, so the stream is
                    // closed and the monitor gets trackData on every path through onFinish.
                    closeStream();
                    if (mMonitor != null) {
                        mMonitor.commit(trackData);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // mCallback receives onFailed here, and no requestCost is recorded.
                closeStream();
                trackData.put("msg", message);
                trackData.put("status", "0");
                mCallback.onFailed(errorCode, message);

                if (mMonitor != null) {
                    mMonitor.commit(trackData);
                }
            }

            private void closeStream() {
                try {
                    mDataStream.close();
                } catch (IOException ignore) {
                }
            }
        }, null);
    }
}
