/*
 * Looks for a share token hidden in the QR code of the newest JPEG or PNG in the media store and
 * sends it to be parsed. recognize takes the newest image and drops it unless it was modified
 * within intervalTime and lies outside the app's own DCIM/1688 folder. It then scans the image,
 * URL-decodes the QR text and passes it to tryVisitMaResultUrl, which follows redirects or reads
 * the page body of a URL carrying secret= to get the target page URL. recgnizeImageCode pulls the
 * imgcode parameter out of that URL through parseUrlParam, getQuery and splitFirst, and sends a
 * parse request unless the code equals the last one kept in shared preferences. recognize blocks
 * on disk and network, so recognizeRx runs it on the io scheduler.
 */
package com.alibaba.wireless.share.recognizer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.wireless.comp.QContentResolver;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.share.ShareHelper;
import com.alibaba.wireless.share.ShareRequestListener;
import com.alibaba.wireless.share.SharedPrefsUtil;
import com.alibaba.wireless.share.mtop.MtopAlibabaChinaActivitySharetokenParseResponseData;
import com.alibaba.wireless.share.mtop.ShareRequestApi;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ImageUtils;
import com.alibaba.wireless.util.ToastUtil;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZhiTokenImgRecognizer implements ITokenRecognizer {
    /**
     * Query key of the picture token; QR_IMAGE_PREFIX adds '=' for the substring test and also
     * serves as the shared-preferences key under which the last handled code is stored.
     */
    public static final String QR_IMAGE_FLAG = "imgcode";
    /**
     * Marks a QR URL that has to be visited before its target is known; text without it makes
     * tryVisitMaResultUrl return null.
     */
    public static final String QR_SECRET_PREFIX = "secret=";
    public static final String QR_IMAGE_PREFIX = QR_IMAGE_FLAG + "=";
    /**
     * Maximum image age in milliseconds: 1000 * 120 = 120000.
     */
    public static final long intervalTime = 1000 * 120;    // 120s

    // 识别最近两分钟内最新图片中的二维码口令，发起口令解析请求时返回 true, 其他情况返回 false
    @Override
    public boolean recognize(Context context) {
        Cursor c = null;
        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by DATE_MODIFIED desc puts the newest image first, and only that first row
            // is inspected.
            c = QContentResolver.query(context.getContentResolver(), uri, null,
                    MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(path)) {
                    // This is a substring test against getExternalFilesDir(DIRECTORY_DCIM) plus
                    // /1688, so files in that folder or any of its subfolders are excluded.
                    if (path.contains(AppUtil.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + "1688")) {    // 1688自己的存图，不进行识别
                        return false;
                    }
                    if (new File(path).exists()) {  // 照片文件真实存在
                        long dateTaken = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                        // DATE_MODIFIED is in seconds, hence the * 1000; an image modified 100 s
                        // ago gives 100000 ms, which is not above 120000, so it goes on to
                        // scanning, while one from 150 s ago returns false.
                        if (System.currentTimeMillis() - dateTaken * 1000 > intervalTime) { // 不是最近两分钟的照片
                            return false;
                        }
                        if (Global.isDebug()) {
                            ToastUtil.showToast("存在两分钟内的照片 path=" + path);
                            Log.e(getClass().getSimpleName(), "存在两分钟内的照片 path=" + path);
                        }
                        // 扫描识别二维码
                        Bitmap qrBitmap = ImageUtils.URI2Bimap(path);

                        // A null result or empty text means no code was found in the bitmap.
                        MaScanResult imgResult = new MaPictureEngineServiceImpl().process(qrBitmap);
                        MultiMaScanResult multiResult = new MultiMaScanResult();
                        if (imgResult == null || TextUtils.isEmpty(imgResult.text)) {
                            if (Global.isDebug()) {
                                ToastUtil.showToast("无法识别二维码 " + path);
                                Log.e(getClass().getSimpleName(), "无法识别二维码 " + path);
                            }
                            return false;
                        }
                        // Codes of any other type are ignored; only QR text is treated as a URL.
                        if(imgResult.type == MaScanType.QR) {
                            String destUrl = imgResult.text;

                    /* 先对二维码中解析出的url进行解码 */
                            try {
                                // If decoding throws, the raw QR text is used unchanged.
                                destUrl = URLDecoder.decode(destUrl, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // For text without secret= this returns null, and recgnizeImageCode
                            // then returns false, so only QR URLs that carry secret= can lead to a
                            // request.
                            destUrl = tryVisitMaResultUrl(destUrl);
                            return recgnizeImageCode(context, destUrl);
                        }else {
                            // 非二维码的情况不处理
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if (c != null) {
                c.close();
            }
        }
        return false;
    }

    @Override
    public Observable<Boolean> recognizeRx(Context context, String token) {
        // The token argument is not used; observeOn(Schedulers.io()) makes the map, and so the
        // blocking recognize, run on an io thread.
        return Observable.just(context).observeOn(Schedulers.io()).map(new Func1<Context, Boolean>() {
            @Override
            public Boolean call(Context context) {
                return recognize(context);
            }
        });
    }

    /**
     * 发起口令解析请求，解析目标页中的图片二维码口令
     */
    private boolean recgnizeImageCode(final Context context, String destUrl) {
        if (TextUtils.isEmpty(destUrl)) {
            if (Global.isDebug()) {
                ToastUtil.showToast("二维码中的目标页url为空");
                Log.e(getClass().getSimpleName(), "二维码中的目标页url为空");
            }
            return false;
        }

        if (destUrl.contains(QR_IMAGE_PREFIX)) {
            final String imageCode = getImageCode(destUrl);
            if (TextUtils.isEmpty(imageCode)) { // 没有取到 imgcode
                return false;
            } else {
                // Only the single last handled code is remembered, so a code seen earlier but not
                // most recently is requested again.
                if (hadBeenRecognized(context, imageCode)) {    // 已经识别过 直接返回不请求
                    return false;
                }
                // The request is asynchronous; true is returned right after sending, before any
                // response.
                ShareRequestApi.requestParseZhiToken(imageCode, true, new ShareRequestListener<MtopAlibabaChinaActivitySharetokenParseResponseData>() {
                    @Override
                    public void onUIDataArrive(Object apicontext, final MtopAlibabaChinaActivitySharetokenParseResponseData res) {
                        if (res != null) {
                            res.setPicToken(true);
                            // The code is stored only once a non-null response arrives, so until
                            // then the same image found again would trigger another request.
                            setLastRecognizedToken(context, imageCode);
                            String source = res.getSource();
                            // 去掉myali场景
                            if (!TextUtils.isEmpty(source) && source.equals("myali")) {
                                return;
                            }
                            DataTrack.getInstance().viewExpose("Page_ShareTokenRecDialog", "alicodepic_rec_show_1688_android_" + res.getSource());
                            ShareHelper.addBackFlowView(context, res);
                        }
                    }

                    @Override
                    public void onUIProgress(Object apicontext, String progressCode, int curProgress, int totalProgress) {

                    }
                });
            }
            return true;
        }
        if (Global.isDebug()) {
            ToastUtil.showToast("二维码中的目标页url没有发现图片二维码口令");
            Log.e(getClass().getSimpleName(), "二维码中的目标页url没有发现图片二维码口令");
        }

        return false;
    }

    /**
     * 记录最近一次识别的口令
     */
    private void setLastRecognizedToken(Context context, String imageCode) {
        SharedPrefsUtil.putString(context, QR_IMAGE_PREFIX, imageCode);
    }

    /**
     * 是否已经识别过该口令
     */
    private boolean hadBeenRecognized(Context context, String imageCode) {
        String lastImageCode = SharedPrefsUtil.getString(context, QR_IMAGE_PREFIX);
        boolean exist = false;
        // Nothing matches while no code has been stored yet.
        if (!TextUtils.isEmpty(lastImageCode) && !TextUtils.isEmpty(imageCode)) {
            exist = lastImageCode.equals(imageCode);
        }
        if (exist) {
            if (Global.isDebug()) {
                ToastUtil.showToast("存在两分钟内的照片 但已经识别过了");
                Log.e(getClass().getSimpleName(), "存在两分钟内的照片 但已经识别过了");
            }
        }
        return exist;
    }

    /**
     * 二维码中的url带有 secret 参数时，尝试访问该链接（跟随跳转），得到二维码的真实目标页地址；
     * 否则返回 null
     */
    private String tryVisitMaResultUrl(String originUrl) {
        if(originUrl.contains(QR_SECRET_PREFIX)) {
            String ret = null;
            URL url = null;
            try {
                url = new URL(originUrl);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    // Redirects are followed by hand so that each Location can be checked for
                    // secret= and visited again by recursion when it carries it.
                    connection.setInstanceFollowRedirects(false);
                    // For a status of 400 or above, getInputStream throws IOException, which is
                    // caught below and leaves ret null.
                    boolean needRedirect = needRedirect(connection.getResponseCode());

                    if (needRedirect) {
                        String location = connection.getHeaderField("Location");
                        if (location == null) {
                            location = connection.getHeaderField("location");
                        }

                        if (!(location.startsWith("http://") || location
                                .startsWith("https://"))) {
                            //自动处理相对地址
                            URL originalUrl = new URL(originUrl);
                            location = new URL(originalUrl, location).toString();
                        }
                        // Recursion continues while each target contains secret=; the first target
                        // without it is returned as is, without being visited.
                        ret = location.contains(QR_SECRET_PREFIX) ? tryVisitMaResultUrl(location) : location;
                    } else {
                        BufferedReader reader = null;
                        StringBuffer sbf = new StringBuffer();
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String strRead = reader.readLine();

                        while (strRead != null) {
                            sbf.append(strRead);
                            strRead = reader.readLine();
                        }
                        reader.close();

                        // Lines are joined with no separator, so the whole body becomes one
                        // string.
                        ret = sbf.toString();
                        //需要再decode一次
                        if (!TextUtils.isEmpty(ret)) {
                            // If this decode throws, the exception is caught below and ret keeps
                            // the undecoded body text.
                            ret = URLDecoder.decode(ret, "utf-8");
                        }
                    }
                }  catch (MalformedURLException e) {
                    Log.w("ZhiTokenImgRecognizer", "recursiveTracePath MalformedURLException");

                } catch (IOException e) {
                    Log.w("ZhiTokenImgRecognizer", "recursiveTracePath IOException");

                } catch (Exception ex) {
                    // Any failure in this block leaves ret at the value it had so far, which is
                    // null unless the body was already read.
                    Log.w("ZhiTokenImgRecognizer", "unknow exception");

                } finally {
                    // The connection is released on every path, including after a recursive call
                    // returns.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }catch (MalformedURLException e) {
                Log.w("ZhiTokenImgRecognizer", "recursiveTracePath MalformedURLException");
            }
            return ret;
        }else {
            return null;
        }
    }

    /*
     * 从目标页url的参数中取得图片二维码口令
     */
    private String getImageCode(String naviUrl) {
        // An empty map, from a URL without a query, gives null, as does a query without the
        // imgcode key.
        HashMap<String, String> urlParam = parseUrlParam(naviUrl);
        if (urlParam != null && !urlParam.isEmpty()) {
            return urlParam.get(QR_IMAGE_FLAG);
        }
        // 没有获取到图片二维码口令
        return null;
    }

    /**
     * 解析url中的参数
     */
    public HashMap<String, String> parseUrlParam(String urlString) {
        HashMap<String, String> urlParam = null;
        String query = getQuery(urlString);
        if (query.startsWith("url=")) {
            query = query.substring(4);
            query = getQuery(query);
        }
        // A non-null map is always returned, empty when there is no query.
        urlParam = new HashMap<String, String>();
        if (!TextUtils.isEmpty(query)) {
            String[] params = query.split("&");

            if (params != null && params.length > 0) {
                for (String param : params) {
                    // Only the first '=' splits, so imgcode=a=b gives key imgcode and value a=b; a
                    // part without '=' is skipped, and a repeated key keeps its last value.
                    String[] kv = splitFirst(param, "=");
                    if (kv == null || kv.length != 2) {
                        continue;
                    }
                    urlParam.put(kv[0], kv[1]);
                }
            }
        }

        return urlParam;
    }

    public String getQuery(String url){
        String ret = "";

        if(TextUtils.isEmpty(url)){

            return ret;
        }

        int len = url.length();

        if(url.contains("?")){
            int start = url.indexOf("?") + 1;
            // only a '#' after the '?' ends the query
            int end = url.indexOf("#", start);
            ret = url.substring(start, end >= 0 ? end : len);
        }
        return ret;

    }

    private String[] splitFirst(String str, String split) {
        String[] results = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (TextUtils.isEmpty(split)) {
            return null;
        }
        if (!str.contains(split)) {
            return null;
        }
        int index = str.indexOf(split);
        results = new String[2];
        results[0] = str.substring(0, index);
        // A separator at the very end gives an empty value, not null; e.g. k= gives k and "".
        if (index + split.length() < str.length()) {
            results[1] = str.substring(index + split.length());
        } else {
            results[1] = "";
        }
        return results;
    }

    /**
     * 301, 302, 303 and 307 count as redirects; every other status, 200 included, is read as a
     * page body.
     */
    private boolean needRedirect(int code) {
        return code == 301 || code == 302 || code == 303
                || code == 307;
    }
}
