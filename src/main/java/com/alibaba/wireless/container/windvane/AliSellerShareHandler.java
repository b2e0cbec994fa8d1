/*
 * Connects share calls from H5 pages to native code. execute first lets the base plugin vet the
 * call, then dispatches on the action name. The menu actions are forwarded as "share" events
 * through EventService; share reshapes its JSON before forwarding. The other actions parse params
 * themselves and either call the IWXShare channel fetched in the constructor or start
 * ShareActivity. Replies reach the page through JSAPIUtil, and most of them are built from the
 * callBack map, which every action of one instance writes into.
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

public class AliSellerShareHandler extends BaseAliWvApiPlugin{

    /**
     * Reply payload shared by all actions of this plugin instance. Entries are only overwritten,
     * never removed, so a later reply also carries keys left by an earlier one, such as "data"
     * after showWechatShareMenu.
     */
    public HashMap<String,Object> callBack = new HashMap<>();
    /**
     * Channel fetched once from the factory for id 1 and cast to IWXShare. The image, text and
     * photo actions check it for null and send the failure reply when it is missing.
     */
    private final IWXShare wxShare;

    public AliSellerShareHandler() {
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
                // The action name itself becomes the event name, so these three actions share one
                // forwarding path. Both outcomes reply with no payload.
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
                // Success is reported as soon as the activity has been asked to start, not when
                // sharing finishes. A missing targetChannelType is defaulted inside invokeFromH5.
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
                    // Failure replies pass the map's string form, e.g. {success=false, data={}},
                    // while success replies pass the map object itself.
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
                            // The reply is sent asynchronously from ShareCallBack, so the method
                            // returns true here instead of falling through to the failure reply
                            // below.
                            wxShare.sysShareImageWeChat(getContext(), imgCookUrl, new ShareCallBack() {
                                @Override
                                public void onSuccess(Object... args) {
                                    callBack.put("success","true");
                                    JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                                    Log.d("AliSellerShareHandler", "directlyShareImageToWechat callback to H5 : success!");
                                }

                                @Override
                                public void onFail() {
                                    callBack.put("success","false");
                                    JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                                    Log.d("AliSellerShareHandler", "directlyShareImageToWechat callback to H5 : fail! authority not granted");
                                }
                            });
                            return true;
                        }

                    }
                }

                // Reached when params does not parse to an object, imgCookUrl is empty, or the
                // channel is null.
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
                            // This call takes no callback, so success is reported right after it
                            // returns. The break then skips the failure reply.
                            wxShare.sysShareTextWeChat(getContext(),shareContent);
                            callBack.put("success","true");
                            JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                            break;
                        }

                    }
                }

                // Reached when params does not parse to an object, shareContent is empty, or the
                // channel is null.
                callBack.put("success","false");
                JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                break;

            case "savePhotos":
                Log.d("AliSellerShareHandler", "savePhotos : start!");
                JSONObject jsonObject_save = JSONObject.parseObject(params);
                if (jsonObject_save != null){
                    String imgCookUrl = jsonObject_save.getString("imgCookUrl");
                    if (!TextUtils.isEmpty(imgCookUrl)){
                        if (wxShare != null){
                            // Works like the image share: the reply waits for ShareCallBack, and
                            // onFail is logged as a permission that was not granted.
                            wxShare.savaPhotos(getContext(), imgCookUrl, new ShareCallBack() {
                                @Override
                                public void onSuccess(Object... args) {
                                    callBack.put("success","true");
                                    JSAPIUtil.callbackSucess(wvCallBackContext,callBack);
                                    Log.d("AliSellerShareHandler", "savePhotos callback to H5 : success!");
                                }

                                @Override
                                public void onFail() {
                                    callBack.put("success","false");
                                    JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                                    Log.d("AliSellerShareHandler", "savePhotos callback to H5 : fail! authority not granted");
                                }
                            });
                            return true;
                        }

                    }
                }

                // Reached under the same three conditions as the image share: no object, empty
                // imgCookUrl, or no channel.
                callBack.put("success","false");
                JSAPIUtil.callbackfail(wvCallBackContext,String.valueOf(callBack));
                break;

            default:
                // Unknown actions return false without sending any reply.
                return false;
        }

        return true;
    }

    // 其他功能分享
    private void showShareMenuForOrderList(String params, final WVCallBackContext wvCallBackContext) {
        // With empty params the method ends without replying, so neither page callback ever fires.
        if(TextUtils.isEmpty(params)){
            return;
        }

        // Params are forwarded unchanged. Failure replies with "HY_PARAM_ERR" and success with no
        // payload.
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
     * Flattens the page's nested share request into the single object that the "showShareMenu"
     * event receives. For example, {"shareBaseInfo":{"shareTitle":"A"},"isUseToken":true} yields
     * shareTitle "A" and useToken true at the top level.
     */
    private void share(String params, final WVCallBackContext wvCallBackContext) {
        JSONObject oldJsonObj = JSONObject.parseObject(params);
        // Params that do not parse to an object, like a request without shareBaseInfo below,
        // return without any reply.
        if(oldJsonObj==null) return;
        JSONObject jsonObj = new JSONObject(); //shareBaseInfo和shareExtraInfo都为嵌套JSON

        //获取分享基础信息
        JSONObject shareBaseInfo = oldJsonObj.getJSONObject("shareBaseInfo");

        JSONObject shareExtraInfo = oldJsonObj.getJSONObject("shareExtraInfo");

        //获取按钮信息
        JSONObject shareTokenInfo = oldJsonObj.getJSONObject("aliTokenInfo");

        // This check comes only after shareExtraInfo and aliTokenInfo have been read, so those
        // lookups run even when the request is then dropped.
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

        // shareTemplate and isUseToken are read from the outer object, not from shareBaseInfo, and
        // isUseToken is renamed to useToken.
        jsonObj.put("shareTemplate",oldJsonObj.getString("shareTemplate"));
        jsonObj.put("useToken", oldJsonObj.getBoolean("isUseToken"));

        // Without aliTokenInfo the two button names are simply left out.
        if(shareTokenInfo!=null){
            jsonObj.put("leftButtonName", shareTokenInfo.getString("leftButtonName"));
            jsonObj.put("rightButtonName", shareTokenInfo.getString("rightButtonName"));
        }

        // shareExtraInfo is passed through as a nested object, not flattened like shareBaseInfo.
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
        // Defaults the channel to "wechatFriends" when the page sends none. For example,
        // {"offerId":"1"} starts the activity with "wechatFriends".
        if(TextUtils.isEmpty(targetChannelType)) targetChannelType = "wechatFriends";

        ShareActivity.startPicShareActivityWithAutoLaunch(context,offerId, "", new ArrayList<>(), targetChannelType);
    }


    private void newShareMenu(String params, final WVCallBackContext wvCallBackContext){
        // Empty params return without any reply, as in showShareMenuForOrderList. Otherwise the
        // params go to the "newShowShareMenu" event unchanged.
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
