/*
 * Lets the user pick an image from the album and returns its local path asynchronously. doAction
 * requests media read permission: image and video permissions on API 33 and above, external
 * storage read below that. When permission is granted it opens a media browser page limited to one
 * image. When it is denied it calls back at once with an empty mediaFiles list. onActivityResult
 * turns the browser's MEDIA_LIST extra into {localPath} objects under data.mediaFiles and passes
 * them to the saved callback.
 */
package com.alibaba.wireless.cbumessage.ability.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.BaseAsyncAbility;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.permission.PermissionHelper;
import com.taobao.android.pie.aki.callback.Callback1Arg;

/**
 * 打开相册
 */
public class OpenAlbumAbility extends BaseAsyncAbility {

    /**
     * Sent as the actionName query value in the media browser url.
     */
    private static final String ALBUM_BROADCAST_ACTION_NAME = "wwAlbum" ;
    /**
     * Read by onActivityResult; the denied branch calls the doAction parameter directly instead.
     */
    Callback1Arg<Void, JSONObject> callback ;

    @Override
    public void doAction(Context mContext, JSONObject abilityParams, Callback1Arg<Void, JSONObject> callback) {
        PermissionHelper.buildPermissionTask(mContext,
                Build.VERSION.SDK_INT >= 33
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .setDescStr("当您选择相册时，需要系统授权相册使用权限用于为您提供照片或音视频信息发布的相关服务")
                .setButtonColor(Color.parseColor("#FF6600"))
                .setCancellable(true)
                .setTaskOnPermissionGranted(new Runnable() {
                    @Override
                    public void run() {
                        Navn.from(mContext).to(Uri.parse("https://mediabrowser.app.example/index.htm?photoMax=1&mediaType=image&supportPreview=false&actionName="+ALBUM_BROADCAST_ACTION_NAME));
                    }
                })
                .setTaskOnPermissionDenied(new Runnable() {
                    @Override
                    public void run() {
                        // The denial result has the same shape as a real pick, data.mediaFiles,
                        // but the list is empty.
                        JSONObject resData = new JSONObject() ;
                        resData.put("mediaFiles",new JSONArray());
                        JSONObject res = new JSONObject() ;
                        res.put("data",resData);
                        callback.call(res);
                    }
                })
                .execute();
        // Kept so that the later activity result can reach the caller.
        this.callback = callback ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only request code 2453 with RESULT_OK is handled; a cancelled pick calls nothing back.
        if (requestCode == 2453 && resultCode == Activity.RESULT_OK){
            JSONObject res = new JSONObject() ;
            JSONArray mediaList = JSONArray.parseArray(result.getStringExtra("MEDIA_LIST"));
            boolean isOrigin = result.getBooleanExtra("IS_ORIGIN", false); // 是否选择原图
            // When parsing gives null, the method returns without calling the callback.
            if (mediaList == null){
                return;
            }
            JSONArray data = new JSONArray() ;
            // Each entry keeps only its "path", renamed to localPath; e.g. two selected items give
            // a mediaFiles list of two objects.
            for (int i = 0; i < mediaList.size(); i++) {
                JSONObject mediaInfo = mediaList.getJSONObject(i);
                JSONObject resData = new JSONObject() ;
                resData.put("localPath",mediaInfo.getString("path"));
                data.add(resData) ;
            }
            JSONObject resData = new JSONObject() ;
            resData.put("mediaFiles",data);
            res.put("data",resData);
            callback.call(res);
        }
    }
}
