/*
 * Builds and sends the client's network calls for the buyer profile panel and remarks, coupons,
 * notification flags, quick reply phrases and their groups, offer cards, the buyer order list and
 * the intelligent reply settings. Each static method fills one request object, wraps it in a
 * NetRequest together with the response class to parse into, and hands it to the NetService
 * obtained from ServiceManager. Gateway requests name a service and carry their parameters as one
 * JSON string, while MtopApi requests set an API name, version, and ecode and session flags, then
 * put their parameters. Every result goes back through the caller's NetDataListener except in
 * fetchBuyersOrderList, which returns LiveData. The class holds no fields, so calls share no state
 * and need no particular order.
 */
package com.alibaba.wireless.im.service;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.im.feature.intelligence.mtop.QueryRecommendTipsResponse;
import com.alibaba.wireless.im.feature.intelligence.mtop.SetIntelligentResponse;
import com.alibaba.wireless.im.feature.order.mtop.SendOfferResponse;
import com.alibaba.wireless.im.feature.panel.service.EditRemarkResponse;
import com.alibaba.wireless.im.feature.panel.service.SendCouponResponse;
import com.alibaba.wireless.im.feature.panel.service.ServicePanelResponse;
import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.EditQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.QueryUserPermissionResponse;
import com.alibaba.wireless.im.feature.reply.model.SingleQuickPhaseResponse;
import com.alibaba.wireless.im.mtop.MtopMboxCbuProfileLargeGatewayRequest;
import com.alibaba.wireless.im.ui.home.msgTab.response.BuyersOrderListResponse;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.wangwang.mtop.AccountOtherStatusResponse;
import com.alibaba.wireless.wangwang.mtop.MtopMboxFcCommonGatewayRequest;

public class RequestService {
    /**
     * Takes the buyer's login id and domain as two separate values, so the caller must already
     * have split the buyer's identity, unlike sendCoupon, which derives both from one id.
     */
    public static void fetchServicePanelInfo(
            String buyerLoginId, String domain, NetDataListener listener) {
        MtopMboxCbuProfileLargeGatewayRequest request =
                new MtopMboxCbuProfileLargeGatewayRequest();
        // The service name selects the operation, while the fcGroup and fcName pair names the
        // function group that hosts it; editRemark and sendCoupon reuse the same pair with a
        // different service name.
        request.setServiceName("customerDataSummaryService");
        request.setFcGroup("private-crm");
        request.setFcName("crm-ww-profile-service");
        JSONObject params = new JSONObject();
        params.put("buyerLoginId", buyerLoginId);
        params.put("domain", domain);
        // Parameters travel as one serialized JSON string rather than as separate fields, so
        // everything must be put into params before this call; later changes to params are not
        // sent.
        request.setParams(params.toJSONString());

        // NetRequest pairs the request with ServicePanelResponse as the type to parse into, and
        // asynConnect sends it with the listener as the callback instead of returning a value.
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, ServicePanelResponse.class), listener);
    }

    public static void editRemark(
            String buyerLoginId, String domain, String remark, NetDataListener listener) {
        MtopMboxCbuProfileLargeGatewayRequest request =
                new MtopMboxCbuProfileLargeGatewayRequest();
        request.setServiceName("memberUpdateRemarkService");
        request.setFcGroup("private-crm");
        request.setFcName("crm-ww-profile-service");
        JSONObject params = new JSONObject();
        params.put("buyerLoginId", buyerLoginId);
        params.put("domain", domain);
        // With fastjson's default serialization, a null remark is left out of the string built on
        // the next line, while an empty string is sent as an empty value.
        params.put("remark", remark);
        request.setParams(params.toJSONString());

        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, EditRemarkResponse.class), listener);
    }

    public static void sendCoupon(
            String targetId,
            String couponId,
            String couponType,
            int discountFee,
            int startFee,
            NetDataListener listener) {
        // Uses the common gateway request type instead of the profile one used above, while
        // keeping the same fcGroup and fcName.
        MtopMboxFcCommonGatewayRequest gatewayRequest =
                new MtopMboxFcCommonGatewayRequest();
        gatewayRequest.setServiceName("sendCouponAndCardService");
        gatewayRequest.setFcGroup("private-crm");
        gatewayRequest.setFcName("crm-ww-profile-service");
        JSONObject params = new JSONObject();
        // The single targetId is split by IMNameUtil into the short name sent as buyerLoginId and
        // the prefix sent as domain, the same two fields the profile calls above take separately.
        params.put("buyerLoginId", IMNameUtil.getShortName(targetId));
        params.put("domain", IMNameUtil.getPrefix(targetId));
        params.put("couponId", couponId);
        params.put("couponType", couponType);
        // Both fee values are sent as JSON numbers exactly as passed; no conversion or range check
        // happens here.
        params.put("discountFee", discountFee);
        params.put("startFee", startFee);
        gatewayRequest.setParams(params.toJSONString());
        NetRequest request = new NetRequest(gatewayRequest, SendCouponResponse.class);
        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(request, listener);
    }

    public static void setAccountOtherStatus(int mobileImNotice, int mobileSysMsgNotice, NetDataListener listener) {
        // Saves the account's chat and system message notify flags (1 on, 2 off) together.
        MtopMboxFcCommonGatewayRequest gatewayRequest =
                new MtopMboxFcCommonGatewayRequest();
        // Only the service name is set on this gateway request; unlike sendCoupon on the same
        // request type, no fcGroup or fcName is given.
        gatewayRequest.setServiceName("setAccountOtherStatusService");
        JSONObject params = new JSONObject();
        // Both flags are always sent together, so a caller changing only one should pass the
        // current value of the other.
        params.put("mobileImNotice", mobileImNotice);
        params.put("mobileSysMsgNotice", mobileSysMsgNotice);
        gatewayRequest.setParams(params.toJSONString());
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(gatewayRequest, AccountOtherStatusResponse.class), listener);
    }

    public static void queryAllQuickPhrase(NetDataListener listener) {
        MtopApi api = new MtopApi();
        // Unlike the other quick phrase calls, this one asks for neither ecode nor session.
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.queryAll";
        api.NEED_ECODE = false;
        api.NEED_SESSION = false;
        api.VERSION = "1.0";
        // The request parameter is the literal string "{}" rather than a JSONObject, which is the
        // form every other quick phrase call puts under "request".
        api.put("request", "{}");
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, AllQuickPhaseResponse.class);
        service.asynConnect(request, listener);
    }

    public static void queryQuickPhrase(String type, NetDataListener listener) {
        MtopApi api = new MtopApi();
        // Fetches the phrases of one type; the type goes inside a nested JSON object under the
        // single "request" key, the layout that each updateOrCreate call below also follows.
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.query";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("type", type);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, SingleQuickPhaseResponse.class);
        service.asynConnect(request, listener);
    }

    // 编辑
    public static void editQuickPhrase(
            String type, String text, String quickPhraseId, String code, int id, NetDataListener listener) {
        // Edit and create share operationType quick_phrase_opt on the updateOrCreate API; what
        // sets edit apart is that it also sends quickPhraseId to name the existing phrase.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.updateOrCreate";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("operationType", "quick_phrase_opt");
        paramsJson.put("quickPhraseId", quickPhraseId);
        paramsJson.put("type", type);
        paramsJson.put("text", text);
        paramsJson.put("code", code);
        paramsJson.put("id", id);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        // Each quick phrase and phrase group write in this class sets POST as well; sendOfferCard
        // and the gateway calls do not.
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    // 创建
    public static void createQuickPhrase(
            String type, String code, String text, int id, NetDataListener listener) {
        // Parameters are declared in the order type, code, text, whereas editQuickPhrase takes
        // type, text, code, so callers moving between the two must reorder arguments; the missing
        // quickPhraseId is what marks this call as a create.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.updateOrCreate";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("operationType", "quick_phrase_opt");
        paramsJson.put("type", type);
        paramsJson.put("text", text);
        paramsJson.put("code", code);
        // The "id" key here is the same key that deleteQuickPhrase fills from its groupId
        // parameter.
        paramsJson.put("id", id);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    // 删除
    public static void deleteQuickPhrase(String type, String id, int groupId, NetDataListener listener) {
        // Phrase deletion still goes through updateOrCreate, chosen by operationType
        // quick_phrase_delete; the phrase's String id is sent as quickPhraseId and groupId is sent
        // as id.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.updateOrCreate";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("operationType", "quick_phrase_delete");
        paramsJson.put("type", type);
        paramsJson.put("quickPhraseId", id);
        paramsJson.put("id", groupId);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    // 创建，编辑，删除短语分组
    public static void createPhraseGroup(String type, String groupName, NetDataListener listener) {
        // Group create and edit share operationType quick_phrase_group_opt; create sends no id,
        // and editPhraseGroup differs only by adding the group's id.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.updateOrCreate";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("operationType", "quick_phrase_group_opt");
        paramsJson.put("type", type);
        paramsJson.put("groupName", groupName);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    public static void editPhraseGroup(String type, String groupName, int id, NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.updateOrCreate";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("operationType", "quick_phrase_group_opt");
        paramsJson.put("type", type);
        paramsJson.put("groupName", groupName);
        paramsJson.put("id", id);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    public static void deletePhraseGroup(String type, int id, NetDataListener listener) {
        MtopApi api = new MtopApi();
        // Group deletion uses its own delete API rather than updateOrCreate with an operationType,
        // and sends only type and id.
        api.API_NAME = "mtop.ali.ww.cbu.solution.quickPhrase.delete";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("type", type);
        paramsJson.put("id", id);
        api.put("request", paramsJson);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, EditQuickPhaseResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    public static void queryUserPermission(NetDataListener listener) {
        MtopApi api = new MtopApi();
        // Nothing is put on the api beyond its settings, so the request carries no business
        // parameters, yet it is still sent as POST.
        api.API_NAME = "mtop.ali.ww.cbu.solution.queryUserInfo";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";

        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, QueryUserPermissionResponse.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    public static void sendOfferCard(
            String offerId,
            String buyerLoginId,
            String buyerDomain,
            NetDataListener listener) {
        // Parameters are put directly on the api rather than nested under "request"; the buyer
        // login id and domain are sent under the keys sellerLoginId and findDomain.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.app.sendImOffer";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;

        api.put("offerId", offerId);
        api.put("sellerLoginId", buyerLoginId);
        api.put("findDomain", buyerDomain);

        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api, SendOfferResponse.class);
        service.asynConnect(request, listener);
    }

    /**
     * This is the only method here that returns its result instead of taking a listener: enqueue
     * yields LiveData that the caller observes for the NetResult.
     */
    public static LiveData<NetResult> fetchBuyersOrderList() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.seller.app.query.order.list";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        NetRequest request = new NetRequest(api, BuyersOrderListResponse.class);
        NetService service = ServiceManager.get(NetService.class);
        return service.enqueue(request);
    }

    public static void fetchAIStatus(NetDataListener listener) {
        // Takes no parameters; the status comes back through the listener, parsed as
        // QueryAIStatusResponse.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.intelligentKnowledge.appQuery";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        NetRequest request = new NetRequest(api, QueryAIStatusResponse.class);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }

    public static void setIntelligentService(
            boolean recommendOpen, boolean replyOpen, boolean open, NetDataListener listener) {
        // Saves the reception robot options that fetchAIStatus reads back.
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.intelligentKnowledge.appSet";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        // The three booleans are put as separate top-level values, not nested under "request", and
        // open is sent under the key isSwitch.
        api.put("isRecommendOpen", recommendOpen);
        api.put("isReplyOpen", replyOpen);
        api.put("isSwitch", open);
        NetRequest request = new NetRequest(api, SetIntelligentResponse.class);
        request.setMethodPost(true);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }

    /**
     * Asks for a recommended reply to the peer's latest messages of the conversation (each with
     * "msgId" and "body", oldest first).
     */
    public static void queryRecommendTips(JSONArray messages, String conversationCode, NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.solution.intelligentKnowledge.queryRecommendTips";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.put("conversationCode", conversationCode);
        // The array is turned into a JSON string at this point, so a null messages throws here
        // before anything is sent, and later changes to the array do not reach the request.
        api.put("messages", messages.toJSONString());
        NetRequest request = new NetRequest(api, QueryRecommendTipsResponse.class);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }
}
