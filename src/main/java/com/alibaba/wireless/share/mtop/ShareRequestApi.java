/*
 * Static helpers that each build one typed request, fill in its fields and send it through a new
 * AliApiProxy with asyncApiCall. Results reach the caller only through the given NetDataListener.
 * Nothing is cached or shared between calls; every invocation creates its own request and proxy.
 */
package com.alibaba.wireless.share.mtop;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.share.CustomStyleCenter;

public class ShareRequestApi {

    /**
     * Convenience form that passes isImgToken as false, so the channel sent is text-token.
     */
    public static void requestParseZhiToken(String zhiCommand, NetDataListener listener) {
        requestParseZhiToken(zhiCommand, false, listener);
    }

    public static void requestParseZhiToken(String zhiCommand, boolean isImgToken, NetDataListener listener) {
        MtopAlibabaChinaActivitySharetokenParseRequest request = new MtopAlibabaChinaActivitySharetokenParseRequest();
        request.setToken(zhiCommand);
        request.setChannel(isImgToken ? "image-token" : "text-token");
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, MtopAlibabaChinaActivitySharetokenParseResponse.class, listener);
    }

    public static void requestAli1688Token(String ali1688Token, NetDataListener listener) {
        SharetokenValidRequest request = new SharetokenValidRequest();
        request.setToken(ali1688Token);
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, SharetokenValidResponse.class, listener);
    }

    /**
     * Calls a generic execute service named by cid. The offerId travels inside a JSON string in
     * params rather than as a typed field; for example, offerId 123 is sent as {"offerId":"123"}.
     */
    public static void requestOfferTemplate(String offerId, NetDataListener listener) {
        OfferTemplateRequest request = new OfferTemplateRequest();
        request.setCid("wirelessShareTemplet:wirelessShareTemplet");
        request.setMethodName("execute");
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("offerId", offerId);
        request.setParams(jsonParams.toString());
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, OfferTemplateResponse.class, listener);
    }


    public static void requestOfferTemplateOption(String offerId, NetDataListener listener) {
        OfferTemplateOptionRequest request = new OfferTemplateOptionRequest();
        request.setOfferId(offerId);
        // Scene is read from the CustomStyleCenter singleton when the call is made, so it has to
        // be set there before this request goes out.
        request.setScene(CustomStyleCenter.getInstance().scene);
         AliApiProxy proxy = new AliApiProxy();
         proxy.asyncApiCall(request, OfferTemplateOptionResponse.class , listener);
    }

    public static void requestShowPoplayer(String id, String scene, NetDataListener listener) {
        ShowPoplayerRequest request = new ShowPoplayerRequest();
        request.setCid("crmShowActivityPoplayerAfterShareService:crmShowActivityPoplayerAfterShareService");
        request.setMethodName("execute");
        JSONObject jsonParams = new JSONObject();
        // Three values are packed into one JSON string: type is always share, while scene and id
        // come from the caller.
        jsonParams.put("type", "share");
        jsonParams.put("scene", scene);
        jsonParams.put("id", id);
        request.setParams(jsonParams.toString());
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, ShowPoplayerResponse.class, listener);
    }

}
