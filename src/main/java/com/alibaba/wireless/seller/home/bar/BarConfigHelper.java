/*
 * Chooses which bottom bar tab set reaches a BarConfigListener, from per-login-id values cached in
 * SharedPreferences or from a remote user-info request. Results travel through chained LiveData
 * objects that are observed with observeForever or joined with MediatorLiveData.addSource. Each
 * path ends in one of four hard-coded configs: free, TP trial, TP with an AI tab, or TP common. TP
 * users also trigger an AI invitation status request, whose "version" string picks the AI or
 * common set and is cached. A null config, or one with null tabItems, reaches the listener as
 * onNoConfig.
 */
package com.alibaba.wireless.seller.home.bar;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.cybertron.component.list.ListComponentData;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.free.FreeApiService;
import com.alibaba.wireless.seller.home.HomeBarManager;
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse;
import com.alibaba.wireless.seller.home.homepage.repository.HomeRepository;
import com.alibaba.wireless.seller.util.SharePreferenceUtil;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class BarConfigHelper {
    /**
     * Each key in this preference file is "isFreeUser_" plus the login id. It stores 2 for TP
     * users and 1 for others, and 0 is the default when the key is missing.
     */
    public static final String SP_NAME = "seller_free_user_sp";
    /**
     * Each key in this preference file is "isTPUser_" plus the login id, and it stores the raw
     * "version" string from the AI invitation status.
     */
    public static final String TP_NAME = "seller_tp_user_sp";

    /**
     * Both methods default to no-ops, so implementers override only what they need.
     */
    public interface BarConfigListener {
        /**
         * 新配置到达
         */
        default void onConfigArrive(BarConfig config) {
        }

        /**
         * 没有配置
         */
        default void onNoConfig() {
        }
    }

    /**
     * 获取配置列表
     */
    public static void getBarConfig(BarConfigListener listener, boolean isForceRemote) {
        // A null listener is ignored before any request or preference read starts.
        if (listener == null) {
            return;
        }

        // The forever observers below hold only this weak reference, so the listener can be
        // garbage collected; after that, notifications are skipped.
        WeakReference<BarConfigListener> reference = new WeakReference<>(listener);
        if (isForceRemote) {
            getBarConfigRemote().observeForever(barConfig -> {
                notifyConfigChange(reference, barConfig);
            });
        } else {
            getBarConfigLocal().observeForever(barConfig -> {
                notifyConfigChange(reference, barConfig);
            });
        }
    }

    private static void notifyConfigChange(WeakReference<BarConfigListener> reference, BarConfig barConfig) {
        if (reference.get() == null) {
            return;
        }
        // The local path posts null for status 0, so such users get onNoConfig rather than a tab
        // list.
        if (barConfig == null || barConfig.tabItems == null) {
            reference.get().onNoConfig();
        } else {
            reference.get().onConfigArrive(barConfig);
        }
    }

    /**
     * 获取本地配置
     */
    private static LiveData<BarConfig> getBarConfigLocal() {
        // Reads the cached status and maps it to a config: 0 gives null, 2 gives the TP config,
        // and any other value (for example 1) gives the free config.
        MediatorLiveData<BarConfig> result = new MediatorLiveData<>();
        LiveData<Integer> liveData = getFreeStatusFromLocal();
        liveData.observeForever(integer -> {
            if (integer == 0) {
                //旧版逻辑，非免费和先溯用户使用bottom bar配置
                result.postValue(null);
            } else if (integer == 2) {// 存在本地缓存的溯用户直接返回
                // The TP config may emit twice, first from its own cache and then from the
                // network, and every value is forwarded.
                LiveData<BarConfig> tpConfig = getTPConfig();
                result.addSource(tpConfig, new Observer<BarConfig>() {
                    @Override
                    public void onChanged(BarConfig barConfig) {
                        result.setValue(barConfig);
                    }
                });
            } else {
                // postValue delivers on the main thread later, so the value arrives asynchronously
                // even though it is built here.
                result.postValue(getFreeBarConfig());
            }
        });
        return result;
    }

    /**
     * 获取远程配置
     */
    private static LiveData<BarConfig> getBarConfigRemote(){
        MediatorLiveData<BarConfig> result = new MediatorLiveData<>();
        // Any failure or missing payload falls back to the local path. A successful reply picks
        // the set from the header flags.
        HomeRepository.INSTANCE.getUserInfo(true).observeForever(httpCall -> {
            if(httpCall == null || httpCall.getData() == null || !httpCall.isSuccess() || ((HeaderResponse) httpCall.getData()).getData() == null || ((HeaderResponse) httpCall.getData()).getData()==null){
                LiveData<BarConfig> config = getBarConfigLocal();
                result.addSource(config, new Observer<BarConfig>() {
                    @Override
                    public void onChanged(BarConfig barConfig) {
                        result.setValue(barConfig);
                    }
                });
                return;
            }

            HeaderResponse.HeaderResult headerResult = ((HeaderResponse) httpCall.getData()).getData();
            // isTpTrial is checked before isTp, so a user with both flags set gets the trial set.
            if(headerResult.isTpTrial){
                result.setValue(getTpTrialBarConfig());
            }else if(headerResult.isTp){
                LiveData<BarConfig> tpConfig = getTPConfig();
                result.addSource(tpConfig, new Observer<BarConfig>() {
                    @Override
                    public void onChanged(BarConfig barConfig) {
                        result.setValue(barConfig);
                    }
                });
            }else{
                result.setValue(getFreeBarConfig());
            }
            //存储缓存数据
            int trailData = headerResult.isTp ? 2 : 1;
            SharePreferenceUtil.putValueWithKey(AppUtil.getApplication(), SP_NAME, "isFreeUser_" + AliMemberHelper.getService().getLoginId(), trailData);
        });
        return result;
    }



    /**
     * 从本地读取用户免费信息，如果从本地读取免费状态未失败，判定为非免费用户
     */
    private static LiveData<Integer> getFreeStatusFromLocal() {
        MutableLiveData<Integer> userFreeStatus = new MutableLiveData<>();
        // A missing key yields the default 0, which is treated like a non-free user. The stored
        // value is parsed from its string form.
        Object info = SharePreferenceUtil.getValueWithKey(AppUtil.getApplication(), SP_NAME, "isFreeUser_" + AliMemberHelper.getService().getLoginId(), 0);
        userFreeStatus.postValue(info != null ? Integer.parseInt(info.toString()) : 0);
        return userFreeStatus;
    }

    /**
     * Five tabs: home, msg, study and my use targetTab 0, 1, 3 and 4, the same numbers
     * HomeFragManager.name2index gives those tabs. The fifth tab uses targetTab 6 and an external
     * URL, with its title and URL read from AI_URL_TITLE_MAP under "free_name" and "free_url".
     */
    private static BarConfig getFreeBarConfig() {
        BarConfig barConfig = new BarConfig();
        barConfig.tabItems = new ArrayList<>();

        ButtonRes buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_home_selector);
        buttonRes.pageUrl = HomeBarManager.HOME_URL;
        buttonRes.title = "首页";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 0;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_msg_selector);
        buttonRes.pageUrl = HomeBarManager.MSG_URL;
        buttonRes.title = "消息";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 1;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_study_selector);
        buttonRes.title = "学习";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.pageUrl = HomeBarManager.STUDY_URL;
        buttonRes.targetTab = 3;
        //学习tab不能支持外链跳转
        buttonRes.isOutUrl = false;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_mypage_selector);
        buttonRes.pageUrl = HomeBarManager.MY_PAGE_URL;
        buttonRes.title = "我的";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 4;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.ai);
        buttonRes.title = HomeBarManager.AI_URL_TITLE_MAP.get("free_name");
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 6;
        buttonRes.isOutUrl = true;
        buttonRes.pageUrl = HomeBarManager.AI_URL_TITLE_MAP.get("free_url");
        barConfig.tabItems.add(buttonRes);
        return barConfig;
    }

    /**
     * Same four built-in tabs as the free set. Only the fifth tab differs, taking its title and
     * URL from the "tp_trial_name" and "tp_trial_url" keys.
     */
    private static BarConfig getTpTrialBarConfig(){
        BarConfig barConfig = new BarConfig();
        barConfig.tabItems = new ArrayList<>();

        ButtonRes buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_home_selector);
        buttonRes.pageUrl = HomeBarManager.HOME_URL;
        buttonRes.title = "首页";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 0;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_msg_selector);
        buttonRes.pageUrl = HomeBarManager.MSG_URL;
        buttonRes.title = "消息";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#4052D1";
        buttonRes.targetTab = 1;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_study_selector);
        buttonRes.title = "学习";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.pageUrl = HomeBarManager.STUDY_URL;
        buttonRes.targetTab = 3;
        //学习tab不能支持外链跳转
        buttonRes.isOutUrl = false;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_mypage_selector);
        buttonRes.pageUrl = HomeBarManager.MY_PAGE_URL;
        buttonRes.title = "我的";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 4;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.ai);
        buttonRes.title = HomeBarManager.AI_URL_TITLE_MAP.get("tp_trial_name");
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 6;
        buttonRes.isOutUrl = true;
        buttonRes.pageUrl = HomeBarManager.AI_URL_TITLE_MAP.get("tp_trial_url");
        barConfig.tabItems.add(buttonRes);
        return barConfig;
    }

    /**
     * 获取溯用户的bottom bar配置
     */
    private static LiveData<BarConfig> getTPConfig() {
        // Two sources feed one result. The cached version is forwarded when present, and the
        // network reply only posts a config when no cached config is available.
        MediatorLiveData<BarConfig> result = new MediatorLiveData<>();
        LiveData<BarConfig> config = getTPConfigLocal();

        result.addSource(config, new Observer<BarConfig>() {
            @Override
            public void onChanged(BarConfig barConfig) {
                // A null value means nothing is cached, so nothing is emitted and the result waits
                // for the network source.
                if (barConfig != null) {
                    result.setValue(barConfig);
                }
            }
        });

        LiveData<NetResult> liveData = FreeApiService.aiInvitationStatus();
        result.addSource(liveData, new Observer<NetResult>() {
            @Override
            public void onChanged(NetResult netResult) {
                // An unsuccessful or empty reply is ignored: no config is posted and the cache is
                // left as it was.
                if (netResult == null || netResult.getData() == null || !netResult.isSuccess() || ((ListResponseData) netResult.getData()).getData() == null) {
                    return;
                }
                // Stays empty if the reply has no "data" object; getString may also return null
                // when "version" is absent.
                String gray = "";
                JSONObject jsonObject = ((ListComponentData) ((ListResponseData) netResult.getData()).getData()).getJSONObject("data");
                if (jsonObject != null) {
                    gray = jsonObject.getString("version");
                } else {
                    if (Global.isDebug()) {
                        ToastUtil.showToast("getTPConfig error: data is null");
                    }
                    Log.e("getTPConfig", "getTPConfig error: data is null");
                }
                // When a cached config was already delivered, the reply only updates the cache, so
                // a changed version shows on a later call. Only "hitGray" selects the AI set;
                // "notHit", empty, null and any other value select the common set.
                if (config.getValue() == null) {
                    if (gray != null && gray.equals("hitGray")) {
                        result.postValue(getTPAiConfig());
                    } else if (Objects.equals(gray, "notHit")) {
                        result.postValue(getTPCommonConfig());
                    } else {
                        result.postValue(getTPCommonConfig());
                    }
                }
                // The version is cached even when empty. getTPConfigLocal treats an empty value as
                // "no cache" and posts null.
                SharePreferenceUtil.putValueWithKey(AppUtil.getApplication(), TP_NAME, "isTPUser_" + AliMemberHelper.getService().getLoginId(), gray);
            }
        });


        return result;
    }

    private static LiveData<BarConfig> getTPConfigLocal() {
        MutableLiveData<BarConfig> result = new MutableLiveData<>();
        // The empty-string default marks a login id that has no cached version yet.
        String gray = String.valueOf(SharePreferenceUtil.getValueWithKey(AppUtil.getApplication(), BarConfigHelper.TP_NAME, "isTPUser_" + AliMemberHelper.getService().getLoginId(), ""));
        if (gray.isEmpty()) {
            result.postValue(null);
        } else if ("hitGray".equals(gray)) {
            result.postValue(getTPAiConfig());
        } else {
            result.postValue(getTPCommonConfig());
        }
        return result;
    }

    /**
     * Same four built-in tabs as the other sets. The fifth tab is an AiButtonRes whose title and
     * URL come from the "tp_name" and "tp_url" keys, again with targetTab 6 and an external link.
     */
    private static BarConfig getTPAiConfig() {
        BarConfig barConfig = new BarConfig();
        barConfig.tabItems = new ArrayList<>();

        ButtonRes buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_home_selector);
        buttonRes.pageUrl = HomeBarManager.HOME_URL;
        buttonRes.title = "首页";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 0;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_msg_selector);
        buttonRes.pageUrl = HomeBarManager.MSG_URL;
        buttonRes.title = "消息";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 1;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_study_selector);
        buttonRes.title = "学习";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.pageUrl = HomeBarManager.STUDY_URL;
        buttonRes.targetTab = 3;
        //学习tab不能支持外链跳转
        buttonRes.isOutUrl = false;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_mypage_selector);
        buttonRes.pageUrl = HomeBarManager.MY_PAGE_URL;
        buttonRes.title = "我的";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 4;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new AiButtonRes();
        buttonRes.setDrawableResId(R.drawable.ai);
        buttonRes.title = HomeBarManager.AI_URL_TITLE_MAP.get("tp_name");
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 6;
        buttonRes.isOutUrl = true;
        buttonRes.pageUrl = HomeBarManager.AI_URL_TITLE_MAP.get("tp_url");
        barConfig.tabItems.add(buttonRes);
        return barConfig;
    }

    /**
     * Only the four built-in tabs (targetTab 0, 1, 3, 4), with no AI tab.
     */
    private static BarConfig getTPCommonConfig() {
        BarConfig barConfig = new BarConfig();
        barConfig.tabItems = new ArrayList<>();

        ButtonRes buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_home_selector);
        buttonRes.pageUrl = HomeBarManager.HOME_URL;
        buttonRes.title = "首页";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 0;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_msg_selector);
        buttonRes.pageUrl = HomeBarManager.MSG_URL;
        buttonRes.title = "消息";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 1;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_study_selector);
        buttonRes.title = "学习";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.pageUrl = HomeBarManager.STUDY_URL;
        buttonRes.targetTab = 3;
        //学习tab不能支持外链跳转
        buttonRes.isOutUrl = false;
        barConfig.tabItems.add(buttonRes);

        buttonRes = new ButtonRes();
        buttonRes.setDrawableResId(R.drawable.bar_mypage_selector);
        buttonRes.pageUrl = HomeBarManager.MY_PAGE_URL;
        buttonRes.title = "我的";
        buttonRes.titleColor = "#222222";
        buttonRes.selectedTitleColor = "#000000";
        buttonRes.targetTab = 4;
        barConfig.tabItems.add(buttonRes);

        return barConfig;
    }
}
