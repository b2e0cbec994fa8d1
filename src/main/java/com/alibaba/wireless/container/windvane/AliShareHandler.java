/*
 * Handles share requests from H5 pages on the native side. After the base plugin accepts the call,
 * execute dispatches on the action. Menu actions are sent on as "share" events through
 * EventService, with share first rebuilding the request JSON. WeChat image, text and photo actions
 * use the IWXShare channel taken from the factory at construction, and showWechatShareMenu starts
 * ShareActivity. Replies go back through JSAPIUtil, most of them built from the callBack map,
 * which persists across all actions of one instance.
 */
package com.alibaba.wireless.container.windvane;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.event.callback.EventResult;
import com.alibaba.wireless.event.callback.IEventCallback;
import com.alibaba.wireless.event.service.EventService;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.micro.share.ShareActivity;
import com.alibaba.wireless.share.platforms.IWXShare;
import com.alibaba.wireless.share.platforms.factory.ShareChannelFactory;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AliShareHandler extends BaseAliWvApiPlugin{

    /**
     * One map per plugin instance, reused by every action's reply. Keys are overwritten but never
     * cleared, so an earlier "data" entry also rides along in later replies.
     */
    public HashMap<String,Object> callBack = new HashMap<>();
    /**
     * Set once in the constructor from the factory channel for id 1. It may be null, and the
     * direct actions then reply with failure.
     */
    private final IWXShare wxShare;

    public AliShareHandler() {
        wxShare = (IWXShare) ShareChannelFactory.getShareChannel(1);
    }

    @Override
    public boolean execute(String action, final String params,final WVCallBackContext wvCallBackContext) {
        if(!super.execute(action, params, wvCallBackContext)){
            return false;
        }

        EventService eventService = EventService.getInstance();

        switch (action) {
            case "showShareMenu":
                share(params,wvCallBackContext);
                break;
            case "showShareMenuForOrderList":
                showShareMenuForOrderList(params,wvCallBackContext);
                break;
            case "newShowShareMenu":
                newShareMenu(params,wvCallBackContext);
                break;
            case "transpond":
            case "distribute":
            case "closeBtnConfig":
                // The incoming action doubles as the event name, so one forwarding path serves all
                // three. Both outcomes send an empty reply.
                eventService.callEvent(getContext(), "share",action,params, new IEventCallback() {
                    @Override
                    public void callSuccess(EventResult result) {
                        JSAPIUtil.callbackSucess(wvCallBackContext,null);
                    }

                    @Override
                    public void callFailed(EventResult result) {
                        JSAPIUtil.callbackfail(wvCallBackContext,null);
                    }
                });

                return true;

            case "showWechatShareMenu":
                // The success reply follows the activity start immediately and does not wait for
                // the share result. An empty targetChannelType is replaced in invokeFromH5.
                JSONObject jsonObject_wechatshare = JSONObject.parseObject(params);
                if(jsonObject_wechatshare != null){
                    String offerId = jsonObject_wechatshare.getString("offerId");
                    String targetChannelType = jsonObject_wechatshare.getString("targetChannelType");
                    invokeFromH5(getContext(),offerId,targetChannelType);
                    callBack.put("success","true");
                    callBack.put("data","{}");
                    JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                }else{
                    callBack.put("success","false");
                    callBack.put("data","{}");
                    // On failure the map is sent as a string such as {success=false, data={}}.
                    // Success replies send the map itself.
                    JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                }
                break;

            //微信分享方法，直接分享图片
            case "directlyShareImageToWechat":
                JSONObject jsonObject = JSONObject.parseObject(params);
                if (jsonObject != null){
                    String imgCookUrl = jsonObject.getString("imgCookUrl");
                    if (!TextUtils.isEmpty(imgCookUrl)){
                        if (wxShare != null){
                            // The result arrives later through ShareCallBack, which is why the
                            // method returns true here and skips the failure reply below.
                            wxShare.sysShareImageWeChat(getContext(), imgCookUrl, new ShareCallBack() {
                                @Override
                                public void onSuccess(Object... args) {
                                    callBack.put("success","true");
                                    JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                                    Log.d("AliShareHandler", "directlyShareImageToWechat callback to H5 : success!");
                                }

                                @Override
                                public void onFail() {
                                    callBack.put("success","false");
                                    JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                                    Log.d("AliShareHandler", "directlyShareImageToWechat callback to H5 : fail! authority not granted");
                                }
                            });
                            return true;
                        }

                    }
                }

                // Runs when params is not a JSON object, imgCookUrl is empty, or there is no
                // channel.
                callBack.put("success","false");
                JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                break;


            //微信分享方法，直接分享文字
            case "directlyShareTextToWechat":
                JSONObject jsonObject_text = JSONObject.parseObject(params);
                if (jsonObject_text != null){
                    String shareContent = jsonObject_text.getString("shareContent");
                    if (!TextUtils.isEmpty(shareContent)){
                        if (wxShare != null){
                            // No callback is involved, so success is replied at once and the break
                            // avoids the failure reply.
                            wxShare.sysShareTextWeChat(getContext(),shareContent);
                            callBack.put("success","true");
                            JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                            break;
                        }

                    }
                }

                // Runs when params is not a JSON object, shareContent is empty, or there is no
                // channel.
                callBack.put("success","false");
                JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                break;

            case "savePhotos":
                Log.d("AliShareHandler", "savePhotos : start!");
                JSONObject jsonObject_save = JSONObject.parseObject(params);
                if (jsonObject_save != null){
                    String imgCookUrl = jsonObject_save.getString("imgCookUrl");
                    if (!TextUtils.isEmpty(imgCookUrl)){
                        if (wxShare != null){
                            // Same asynchronous pattern as the image share. A failure is logged as
                            // a permission that was not granted.
                            wxShare.savaPhotos(getContext(), imgCookUrl, new ShareCallBack() {
                                @Override
                                public void onSuccess(Object... args) {
                                    callBack.put("success","true");
                                    JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                                    Log.d("AliShareHandler", "savePhotos callback to H5 : success!");
                                }

                                @Override
                                public void onFail() {
                                    callBack.put("success","false");
                                    JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                                    Log.d("AliShareHandler", "savePhotos callback to H5 : fail! authority not granted");
                                }
                            });
                            return true;
                        }

                    }
                }

                // Runs for the same three cases as the image share: no object, no imgCookUrl, or
                // no channel.
                callBack.put("success","false");
                JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                break;

            default:
                // An unmatched action replies nothing and reports itself as unhandled.
                return false;
        }

        return true;
    }

    // 其他功能分享
    private void showShareMenuForOrderList(String params, final WVCallBackContext wvCallBackContext) {
        // Empty params end the call silently, and the page receives no reply.
        if(TextUtils.isEmpty(params)){
            return;
        }

        // Params pass through untouched. Failure replies with "HY_PARAM_ERR", success with
        // nothing.
        EventService.getInstance().callEvent(getContext(), "share","showShareMenuForOrderList", params, new IEventCallback() {
            @Override
            public void callSuccess(EventResult result) {
                JSAPIUtil.callbackSucess(wvCallBackContext,null);
            }

            @Override
            public void callFailed(EventResult result) {
                JSAPIUtil.callbackfail(wvCallBackContext,"HY_PARAM_ERR");
            }
        });
    }

    /**
     * Rebuilds the nested request as one flat object for the "showShareMenu" event. For instance,
     * {"shareBaseInfo":{"shareUrl":"u"},"aliTokenInfo":{"leftButtonName":"L"}} gives top-level
     * shareUrl "u" and leftButtonName "L".
     */
    private void share(String params, final WVCallBackContext wvCallBackContext) {
        JSONObject oldJsonObj = JSONObject.parseObject(params);
        // A non-object request, like one missing shareBaseInfo, is dropped with no reply.
        if(oldJsonObj==null) return;
        JSONObject jsonObj = new JSONObject(); //shareBaseInfo和shareExtraInfo都为嵌套JSON

        //获取分享基础信息
        JSONObject shareBaseInfo = oldJsonObj.getJSONObject("shareBaseInfo");

        JSONObject shareExtraInfo = oldJsonObj.getJSONObject("shareExtraInfo");

        //获取按钮信息
        JSONObject shareTokenInfo = oldJsonObj.getJSONObject("aliTokenInfo");

        // shareExtraInfo and aliTokenInfo are already read when this check drops the request.
        if(shareBaseInfo==null) return;
        jsonObj.put("shareTitle",shareBaseInfo.getString("shareTitle"));
        jsonObj.put("shareContent",shareBaseInfo.getString("shareContent"));
        jsonObj.put("sharePicUrl",shareBaseInfo.getString("sharePicUrl"));
        jsonObj.put("shareUrl",shareBaseInfo.getString("shareUrl"));
        jsonObj.put("shareBusinessId",shareBaseInfo.getString("shareBusinessId"));
        jsonObj.put("shareTemplateUrl",shareBaseInfo.getString("shareTemplateUrl"));

        jsonObj.put("path", shareBaseInfo.getString("path"));
        jsonObj.put("miniAppId",shareBaseInfo.getString("miniAppId"));

        jsonObj.put("shareSource",shareBaseInfo.getString("shareSource"));

        // These two values come from the outer object, and isUseToken is sent on under the name
        // useToken.
        jsonObj.put("shareTemplate",oldJsonObj.getString("shareTemplate"));
        jsonObj.put("useToken", oldJsonObj.getBoolean("isUseToken"));

        // The button names are added only when aliTokenInfo is present.
        if(shareTokenInfo!=null){
            jsonObj.put("leftButtonName", shareTokenInfo.getString("leftButtonName"));
            jsonObj.put("rightButtonName", shareTokenInfo.getString("rightButtonName"));
        }

        // shareExtraInfo keeps its nesting, unlike the fields copied from shareBaseInfo.
        jsonObj.put("shareExtraInfo",shareExtraInfo);

        EventService.getInstance().callEvent(getContext(), "share","showShareMenu", jsonObj.toJSONString(), new IEventCallback() {
            @Override
            public void callSuccess(EventResult result) {
                JSAPIUtil.callbackSucess(wvCallBackContext,null);
            }

            @Override
            public void callFailed(EventResult result) {
                JSAPIUtil.callbackfail(wvCallBackContext,"HY_PARAM_ERR");
            }
        });
    }

    /**
     * 单个微信分享方法
     */
    private void invokeFromH5(Context context, String offerId,
                              String targetChannelType){
        // Empty or null channel types become "wechatFriends"; for example, {"offerId":"7"} alone
        // starts ShareActivity with that channel.
        if(TextUtils.isEmpty(targetChannelType)) targetChannelType = "wechatFriends";

        ShareActivity.startPicShareActivityWithAutoLaunch(context,offerId, "", new ArrayList<>(), targetChannelType);
    }


    private void newShareMenu(String params, final WVCallBackContext wvCallBackContext){
        // Sends no reply for empty params. Any other params go to "newShowShareMenu" as they are.
        if (TextUtils.isEmpty(params)){
            return;
        }
        EventService.getInstance().callEvent(getContext(), "share","newShowShareMenu", params, new IEventCallback() {
            @Override
            public void callSuccess(EventResult result) {
                JSAPIUtil.callbackSucess(wvCallBackContext,null);
            }

            @Override
            public void callFailed(EventResult result) {
                JSAPIUtil.callbackfail(wvCallBackContext,"HY_PARAM_ERR");
            }
        });

    }

}
