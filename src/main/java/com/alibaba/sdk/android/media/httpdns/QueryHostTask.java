/*
 * Performs one HTTP GET to the HttpDNS server for a host name, parses the JSON reply into a
 * HostObject, and stores it in the current network's cache before returning it. call builds the
 * URL, opens the connection and reads the body, taking the error stream when the input stream
 * fails. On status 200 it parses the body; otherwise it logs the body's code field. Any exception
 * is caught and ends in null, which HttpDNS turns into a null IP.
 */
package com.alibaba.sdk.android.media.httpdns;

import com.alibaba.wireless.depdog.Dog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据host查询解析任务
 */
class QueryHostTask implements Callable<HostObject> {

    private String hostName;
    private boolean isRequestRetried = false; // 为true时，解析请求出错后重试一次

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public QueryHostTask(String hostName) {
        this.hostName = hostName;
    }

    /**
     * 执行解析请求
     * @return 策略实体对象
     */
    @Override
    public HostObject call() {
        // 拼接请求的连接，根据host的hostName
        try {
            // The host is URL-encoded as UTF-8 so that reserved characters still form a valid
            // query. The server is reached by a fixed IP, so no system DNS lookup is needed to
            // contact it.
            String buildUrl = "http://" + Config.SERVER_IP + "/" + Config.ACOUNT_ID + "/d?host=" + URLEncoder.encode(hostName, "UTF-8");
            HttpDNSLog.logD("[QueryHostTask.call] - buildUrl: " + buildUrl);


            HttpURLConnection connection = openConnection(buildUrl);
            // The body is read whatever the status, because a failure logs the code field taken
            // from it.
            int responseCode = connection.getResponseCode();
            String result = getResponseContent(connection);


            if (responseCode == HttpURLConnection.HTTP_OK) {
                HttpDNSLog.logD("[QueryHostTask.call] - success code: " + responseCode + ", message: " + result);

                return getHostFromJson(result);
            } else {
                HttpDNSLog.logW("[QueryHostTask.call] - failed code: " + responseCode + ", message: " + getErrorCodeStr(result));
            }
        } catch (Exception e) {
            if (HttpDNSLog.isEnabled()) {
                e.printStackTrace();
            }
        }

        if (isRequestRetried) {
            isRequestRetried = false;
            return call();
        }
        return null;
    }

    private HttpURLConnection openConnection(String buildUrl)  throws Exception {
        URL url = new URL(buildUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setUseCaches(true);
        conn.setDoOutput(false);
        // Config gives seconds and the API takes milliseconds, so 10 becomes 10000 for both
        // connect and read.
        conn.setConnectTimeout(Config.RESOLVE_TIMEOUT_IN_SEC * 1000);
        conn.setReadTimeout(Config.RESOLVE_TIMEOUT_IN_SEC * 1000);
        return conn;
    }

    private String getResponseContent(HttpURLConnection conn) throws Exception {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            is = conn.getInputStream();
        }
        // 请求失败时从ErrorStream中读取返回内容
        catch (Exception e) {
            is = conn.getErrorStream();
            HttpDNSLog.logD("[QueryHostTask.getResponseContent] - Exception: " + e.toString());
        }

        if (null != is) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String strRead;
                // readLine strips line breaks, so the lines are joined without separators, which
                // does not affect JSON parsing.
                while ((strRead = reader.readLine()) != null) {
                    sb.append(strRead);
                }
            } catch (Exception e) {
                HttpDNSLog.logD("[QueryHostTask.getResponseContent] - Exception: " + e.toString());
            } finally {
                is.close();
                if (null != reader) {
                    reader.close();
                }
            }
        }

        return sb.toString();
    }

    private HostObject getHostFromJson(String result) throws Exception {

        if (result != null && result.length() != 0) {
            JSONObject json = new JSONObject(result);
            // A reply with no host field gives null, and nothing is cached.
            String host = json.optString("host", null);
            if (host != null) {
                // A missing ttl falls back to 60 seconds. Only the first entry of ips is kept, and
                // an empty or missing array leaves ip null while the object is still cached.
                long ttl = json.optLong("ttl", Config.EMPTY_RESULT_HOST_TTL);
                JSONArray ips = json.optJSONArray("ips");
                String ip = null;
                if (ips != null) {
                    ip = ips.optString(0, null);
                }

                HttpDNSLog.logD("[QueryHostTask.call] - resolve host:" + host +
                        " ip:" + ip + " ttl:" + ttl);

                HostObject object = new HostObject();
                object.setHostName(host);
                object.setTtl(ttl);
                object.setIp(ip);
                // The query time is stored in seconds, the same unit as ttl.
                object.setQueryTime(System.currentTimeMillis() / 1000); //设置查询时间

                // insert
                HttpDNSCache.getInstance().insert(object);

                return object;
            }
        }

        return null;
    }

    private String getErrorCodeStr(String msg) throws Exception {
        if (msg != null && msg.length() != 0) {
            JSONObject json = new JSONObject(msg);
            // A body that is not JSON makes the JSONObject constructor throw, and call catches
            // that exception.
            return json.optString("code", null);
        }

        return null;
    }
}
