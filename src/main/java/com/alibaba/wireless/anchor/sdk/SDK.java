package com.alibaba.wireless.anchor.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.assistant.workbench.AsstWorkBenchResponse;
import com.alibaba.wireless.anchor.mtop.LotteryDeployResponse;
import com.alibaba.wireless.anchor.mtop.publish.PublishInfoResponse;
import com.alibaba.wireless.anchor.publish.ChannelBean;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.List;

/**
 * Blocking calls of the anchor screens' models (they run on the models' worker threads). A failed
 * call throws MVVMException with the gateway's message, which the screens show.
 */
public class SDK {

    // API name and version of the assistant workbench call.
    static final String API_ASSIST_WORKBENCH = "mtop.alibaba.wireless.live.assist.workbench";

    // API name and version of the lottery deploy call.
    static final String API_DEPLOY_LOTTERY = "mtop.alibaba.wireless.live.lottery.deploy";

    // API names of the channel columns and of the live tags a notice can choose.
    static final String API_CPS_CHANNEL_LIST = "mtop.alibaba.wireless.live.cps.channellist";
    static final String API_LIVE_TAG_LIST = "mtop.alibaba.wireless.live.tag.list";

    // API name of the anchor's publish page.
    static final String API_PUBLISH_PAGE = "mtop.alibaba.wireless.live.publish.page";

    public static SDK newInstance() {
        return new SDK();
    }

    /**
     * One page of the assistant's workbench: the account row and the lives it assists.
     */
    public AsstWorkBenchResponse assistWorkBench(String page, int pageSize) throws MVVMException {
        MtopApi api = new MtopApi();
        api.API_NAME = API_ASSIST_WORKBENCH;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        api.put("page", page);
        api.put("pageSize", pageSize);
        return (AsstWorkBenchResponse) call(api, AsstWorkBenchResponse.class);
    }

    /**
     * Starts a lottery in the live: prize, number of prizes, the key word viewers send, the
     * count-down (seconds) and which viewers may win.
     */
    public LotteryDeployResponse.LotteryDeployData deploy(String streamerUserId, String liveId, String prizeName,
                                                          int prizeAmount, String keyWord, int countDown,
                                                          int lotteryViewerRangeType) throws MVVMException {
        MtopApi api = new MtopApi();
        api.API_NAME = API_DEPLOY_LOTTERY;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        api.put("streamerUserId", streamerUserId);
        api.put("liveId", liveId);
        api.put("prizeName", prizeName);
        api.put("prizeAmount", prizeAmount);
        api.put("keyWord", keyWord);
        api.put("countdown", countDown);
        api.put("lotteryViewerRangeType", lotteryViewerRangeType);
        return ((LotteryDeployResponse) call(api, LotteryDeployResponse.class)).getData();
    }

    /**
     * The anchor's publish page: account, grade, tasks and messages.
     */
    public PublishInfoResponse publishPage() throws MVVMException {
        MtopApi api = new MtopApi();
        api.API_NAME = API_PUBLISH_PAGE;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        return (PublishInfoResponse) call(api, PublishInfoResponse.class);
    }

    /**
     * The channel columns a notice can be shown in (the data's "model" list).
     */
    public List<ChannelBean> cpsChannelList() throws MVVMException {
        MtopApi api = new MtopApi();
        api.API_NAME = API_CPS_CHANNEL_LIST;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        return JSON.parseArray(modelText(api), ChannelBean.class);
    }

    /**
     * The tags a live of the business can carry (the data's "model" list of names).
     */
    public List<String> getByMTOP(String bizType) throws MVVMException {
        MtopApi api = new MtopApi();
        api.API_NAME = API_LIVE_TAG_LIST;
        api.VERSION = "1.0";
        api.NEED_SESSION = true;
        api.put("bizType", bizType);
        return JSON.parseArray(modelText(api), String.class);
    }

    private String modelText(MtopApi api) throws MVVMException {
        JSONObject data = ((POJOResponse) call(api, POJOResponse.class)).getData();
        Object model = data == null ? null : data.get("model");
        return model == null ? null : JSON.toJSONString(model);
    }

    private Object call(MtopApi api, Class<?> responseClass) throws MVVMException {
        NetResult result = ServiceManager.get(NetService.class).syncConnect(new NetRequest(api, responseClass));
        if (result == null || !result.isApiSuccess() || result.getData() == null) {
            throw new MVVMException(result == null ? "no response" : result.getErrDescription());
        }
        return result.getData();
    }
}
