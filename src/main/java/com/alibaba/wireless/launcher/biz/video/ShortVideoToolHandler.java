/*
 * Handles four video-tool JS bridge calls (pickVideo, pickCover, pickAlbum, pickUploadLite) by
 * installing the dynamic feature that holds the tool screens and then launching the matching
 * screen for a result. execute saves the callback and requests the install. It hands off to
 * realExecute only when the install callback runs, so launching may happen after execute has
 * returned. realExecute picks one of two result routes: with an AliWvContext and a non-weex page
 * URL it attaches a per-call listener. Otherwise it starts the screen from the plugin's Activity,
 * and the reply has to come back through onActivityResult, which reads the saved callback. Both
 * routes turn the screen's Intent extras into a map for callbackSucess and then call success, or
 * call error when no Intent comes back.
 */
package com.alibaba.wireless.launcher.biz.video;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.actwindow.view.PopWebView;
import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;
import com.alibaba.wireless.windvane.web.AliWebView;

import java.util.Collections;
import java.util.HashMap;

public class ShortVideoToolHandler extends BaseAliWvApiPlugin {
    /**
     * Request codes tie each launched screen to its reply; the listeners and the onActivityResult
     * branches both switch on them.
     */
    private static final int REQUEST_CODE_PICK_VIDEO = 101;
    private static final int REQUEST_CODE_PICK_COVER = 102;
    private static final int REQUEST_CODE_PICK_ALBUM = 103;
    private static final int REQUEST_CODE_PICK_UPLOAD_LITE = 104;
    /**
     * Callback of the most recent execute call; onActivityResult answers this one, so a newer call
     * replaces the target of an older pending reply.
     */
    private WVCallBackContext wvCallBackContext;

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        // May be null; realExecute then falls back to launching from mContext.
        final AliWvContext context = AliWvAppMgr.getInstance().getAliWvContext();
        // Stored before the Activity check, so even a refused call replaces the saved callback.
        this.wvCallBackContext = wvCallBackContext;
        // mContext comes from the base plugin; both the feature install and every launch cast it
        // to Activity.
        if (mContext == null || !(mContext instanceof Activity)) {
            return false;
        }
        // Other actions skip the install and go straight to the base plugin.
        if ("pickVideo".equals(action) || "pickCover".equals(action) || "pickAlbum".equals(action) || "pickUploadLite".equals(action)) {
            // The video tool lives in a dynamic feature; install it before handling the action
            CigsawInstaller.INSTANCE.installAndCallback((Activity) mContext, Collections.singletonList("dynamic_video_tool"), new Runnable() {
                @Override
                public void run() {
                    // Runs only once the install callback fires, which may be after execute has
                    // already returned.
                    realExecute(context, action, params, wvCallBackContext);
                }
            });
        }

        // The base plugin's answer is returned whether or not this handler matched the action.
        return super.execute(action, params, wvCallBackContext);
    }

    /**
     * The first argument is matched against the request codes. When mWebView is not an AliWebView,
     * all four codes are answered here; otherwise only a pickAlbum reply on a PopWebView is, and
     * any other reply is left unanswered.
     */
    @Override
    public void onActivityResult(int resultCode, int code, Intent data) {
        super.onActivityResult(resultCode, code, data);
        if (!(mWebView instanceof AliWebView)) {
            if (resultCode == REQUEST_CODE_PICK_VIDEO) {
                if (data != null) {
                    String coverUrl = data.getStringExtra("coverImage");
                    String videoUrl = data.getStringExtra("videoURL");
                    String fileUrl = data.getStringExtra("fileURL");
                    String fileId = data.getStringExtra("fileId");
                    // A missing duration extra is reported to JS as 0.
                    int duration = data.getIntExtra("duration", 0);
                    HashMap<String, Object> resultMap = new HashMap<>();
                    resultMap.put("fileId", fileId);
                    resultMap.put("fileUrl", fileUrl);
                    resultMap.put("coverUrl", coverUrl);
                    resultMap.put("duration", duration);
                    resultMap.put("videoUrl", videoUrl);
                    JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                    wvCallBackContext.success();
                } else {
                    wvCallBackContext.error();
                }
            } else if (resultCode == REQUEST_CODE_PICK_COVER) {
                if (data != null) {
                    String coverUrl = data.getStringExtra("coverUrl");
                    HashMap<String, Object> resultMap = new HashMap<>();
                    resultMap.put("coverUrl", coverUrl);
                    JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                    wvCallBackContext.success();
                } else {
                    wvCallBackContext.error();
                }
            } else if (resultCode == REQUEST_CODE_PICK_ALBUM) {
                if (data != null) {
                    String jsonStr = data.getStringExtra("result");
                    // A null parse result is reported through error rather than success.
                    JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                    if (jsonObject != null) {
                        // The parsed object's keys are copied as-is into the map sent to JS, so
                        // {"a":1} arrives with a=1.
                        HashMap resultMap = new HashMap(jsonObject);
                        JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                        wvCallBackContext.success();
                    } else {
                        wvCallBackContext.error();
                    }
                } else {
                    wvCallBackContext.error();
                }
            } else if (resultCode == REQUEST_CODE_PICK_UPLOAD_LITE) {
                if (data != null) {
                    // The URLs arrive as one string extra and are passed to JS unparsed under
                    // imageUrls.
                    String imageUrls = data.getStringExtra("imageUrls");

                    HashMap<String, Object> resultMap = new HashMap<>();
                    resultMap.put("imageUrls", imageUrls);
                    JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                    wvCallBackContext.success();
                } else {
                    wvCallBackContext.error();
                }
            }
        } else {

            // Inside the AliWebView branch, only a PopWebView gets results here.
            if (mWebView instanceof PopWebView) {
                if (resultCode == REQUEST_CODE_PICK_ALBUM) {
                    if (data != null) {
                        String jsonStr = data.getStringExtra("result");
                        // An empty or missing result string ends the handling with neither success
                        // nor error.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                            HashMap resultMap = new HashMap(jsonObject);
                            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                            wvCallBackContext.success();
                        }
                    } else {
                        wvCallBackContext.error();
                    }
                }
            }
        }
    }

    /**
     * Launches the screen for the action under its own request code. Each branch builds a listener
     * for the context route and checks that the target class resolves. When it does not, only a
     * toast is shown and the JS callback is left unanswered.
     */
    private void realExecute(final AliWvContext context, String action, String params, final WVCallBackContext wvCallBackContext) {
        // Any page URL containing weex forces the Activity route for every action, so its reply
        // can only be handled by onActivityResult.
        boolean isWeexUrl = mWebView.getUrl().contains("weex");
        if ("pickVideo".equals(action)) {
            AliWvContext.OnActivityResultListener onActivityResultListener = new AliWvContext.OnActivityResultListener() {
                public void onResult(int resultCode, int code, Intent data) {
                    // The first argument is compared with the request code, so replies meant for
                    // other launches are ignored.
                    if (resultCode == REQUEST_CODE_PICK_VIDEO) {
                        if (data != null) {
                            String coverUrl = data.getStringExtra("coverImage");
                            String videoUrl = data.getStringExtra("videoURL");
                            String fileUrl = data.getStringExtra("fileURL");
                            String fileId = data.getStringExtra("fileId");
                            int duration = data.getIntExtra("duration", 0);
                            HashMap<String, Object> resultMap = new HashMap<>();
                            resultMap.put("fileId", fileId);
                            resultMap.put("fileUrl", fileUrl);
                            resultMap.put("coverUrl", coverUrl);
                            resultMap.put("duration", duration);
                            resultMap.put("videoUrl", videoUrl);
                            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                            wvCallBackContext.success();
                        } else {
                            wvCallBackContext.error();
                        }

                    }
                }
            };

            Intent intent = new Intent();
            // pickVideo opens its screen with no extras; the reply carries cover, video and file
            // URLs, a file id and a duration.
            intent.setClassName(mContext, "com.alibaba.wireless.video.tool.practice.business.main.MainActivity");
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                // The listener route needs an AliWvContext and a non-weex page; otherwise no
                // listener is attached and the reply can only reach onActivityResult.
                if (context != null && !isWeexUrl) {
                    context.startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO, onActivityResultListener);
                } else {
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO);
                }
            } else {
                ToastUtil.showToast("No application that can handle this link found");
            }


        } else if ("pickCover".equals(action)) {
            AliWvContext.OnActivityResultListener onActivityResultListener = new AliWvContext.OnActivityResultListener() {
                public void onResult(int resultCode, int code, Intent data) {
                    if (resultCode == REQUEST_CODE_PICK_COVER) {
                        if (data != null) {
                            String coverUrl = data.getStringExtra("coverUrl");
                            HashMap<String, Object> resultMap = new HashMap<>();
                            resultMap.put("coverUrl", coverUrl);
                            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                            wvCallBackContext.success();
                        } else {
                            wvCallBackContext.error();
                        }
                    }
                }
            };
            JSONObject jsonObject = parseParams(params);
            // Without parseable params nothing is launched and the JS callback is never answered.
            if (jsonObject != null) {
                // These four values go to the screen as string extras under the same names.
                final String coverUrl = jsonObject.getString("coverUrl");
                final String duration = jsonObject.getString("duration");
                final String videoUrl = jsonObject.getString("videoUrl");
                String offerId = jsonObject.getString("offerId");

                Intent intent = new Intent();
                intent.putExtra("action", "pickCover");
                intent.putExtra("coverUrl", coverUrl);
                intent.putExtra("duration", duration);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("offerId", offerId);
                intent.setClassName(mContext, "com.alibaba.wireless.video.tool.practice.common.js.ShortVideoToolActivity");
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    if (context != null && !isWeexUrl) {
                        context.startActivityForResult(intent, REQUEST_CODE_PICK_COVER, onActivityResultListener);
                    } else {
                        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_PICK_COVER);
                    }
                } else {
                    ToastUtil.showToast("No application that can handle this link found");
                }

            }

        } else if ("pickAlbum".equals(action)) {
            AliWvContext.OnActivityResultListener onActivityResultListener = new AliWvContext.OnActivityResultListener() {
                public void onResult(int resultCode, int code, Intent data) {
                    if (resultCode == REQUEST_CODE_PICK_ALBUM) {
                        if (data != null) {
                            String jsonStr = data.getStringExtra("result");
                            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                            if (jsonObject != null) {
                                HashMap resultMap = new HashMap(jsonObject);
                                JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                                wvCallBackContext.success();
                            } else {
                                wvCallBackContext.error();
                            }
                        } else {
                            wvCallBackContext.error();
                        }
                    }
                }
            };
            // Unlike pickCover, the album screen opens even without params, carrying only the
            // action extra in that case.
            JSONObject jsonObject = parseParams(params);
            Intent intent = new Intent();
            intent.putExtra("action", "pickAlbum");
            if (jsonObject != null) {
                String min_import_duration = jsonObject.getString("min_import_duration");
                String max_import_duration = jsonObject.getString("max_import_duration");
                String photo_max = jsonObject.getString("photo_max");
                String photo_min = jsonObject.getString("photo_min");
                String bizType = jsonObject.getString("bizType");
                String media_type = jsonObject.getString("media_type");
                String biz_scene = jsonObject.getString("biz_scene");

                // Passed through as-is, including null when the param is absent; the six settings
                // below fall back to defaults instead.
                intent.putExtra("bizScene", biz_scene);

                // Empty or missing values take defaults: for example {"photo_max":"9"} yields
                // min_import_duration 15, max_import_duration 300, photo_max 9, photo_min 0,
                // bizType m_tb_svideo_preimg and media_type video|photo.
                if (TextUtils.isEmpty(min_import_duration)){
                    intent.putExtra("min_import_duration", "15");
                }else{
                    intent.putExtra("min_import_duration", min_import_duration);
                }

                if (TextUtils.isEmpty(max_import_duration)){
                    intent.putExtra("max_import_duration", "300");
                }else{
                    intent.putExtra("max_import_duration", max_import_duration);
                }

                if (TextUtils.isEmpty(photo_max)){
                    intent.putExtra("photo_max", "6");
                }else{
                    intent.putExtra("photo_max", photo_max);
                }

                if (TextUtils.isEmpty(photo_min)){
                    intent.putExtra("photo_min", "0");
                }else{
                    intent.putExtra("photo_min", photo_min);
                }

                if (TextUtils.isEmpty(bizType)){
                    intent.putExtra("bizType", "m_tb_svideo_preimg");
                }else{
                    intent.putExtra("bizType", bizType);
                }

                if (TextUtils.isEmpty(media_type)){
                    intent.putExtra("media_type", "video|photo");
                }else{
                    intent.putExtra("media_type", media_type);
                }
            }
            intent.setClassName(mContext, "com.alibaba.wireless.video.tool.practice.common.js.ShortVideoToolActivity");
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                if (context != null && !isWeexUrl) {
                    context.startActivityForResult(intent, REQUEST_CODE_PICK_ALBUM, onActivityResultListener);
                } else {
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_PICK_ALBUM);
                }
            } else {
                ToastUtil.showToast("No application that can handle this link found");
            }
        } else if ("pickUploadLite".equals(action)) {
            // The reply's imageUrls extra is read as one string and sent to JS without parsing.
            AliWvContext.OnActivityResultListener onActivityResultListener = new AliWvContext.OnActivityResultListener() {
                public void onResult(int requestCode, int resultCode, Intent intent) {
                    if (requestCode == REQUEST_CODE_PICK_UPLOAD_LITE) {
                        if (intent != null) {
                            String imageUrls = intent.getStringExtra("imageUrls");
                            HashMap<String, Object> resultMap = new HashMap<>();
                            resultMap.put("imageUrls", imageUrls);
                            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap);
                            wvCallBackContext.success();
                        } else {
                            wvCallBackContext.error();
                        }
                    }
                }
            };
            JSONObject jsonObject = parseParams(params);
            Intent intent = new Intent();
            intent.putExtra("action", "pickUploadLite");
            // The whole params object is forwarded, re-serialized, as one jsonParams string for
            // the screen to read.
            if (jsonObject != null) intent.putExtra("jsonParams", jsonObject.toJSONString());
            intent.setClassName(mContext, "com.alibaba.wireless.video.tool.practice.common.js.ShortVideoToolActivity");
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                if (context != null && !isWeexUrl) {
                    context.startActivityForResult(intent, REQUEST_CODE_PICK_UPLOAD_LITE, onActivityResultListener);
                } else {
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_PICK_UPLOAD_LITE);
                }
            } else {
                ToastUtil.showToast("No application that can handle this link found");
            }
        }
    }

    /** Params that are not valid JSON or are a JSON array count as none. */
    private static JSONObject parseParams(String params) {
        // Shared by pickCover, pickAlbum and pickUploadLite, so a bad params string never aborts
        // realExecute.
        try {
            return JSONObject.parseObject(params);
        } catch (RuntimeException e) {
            return null;
        }
    }

}
