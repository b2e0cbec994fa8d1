/*
 * Keeps one shared cache of quick phrase texts and a permission flag, both filled by fetchDada.
 * fetchDada makes two separate requests. The first response's nested groups are flattened into
 * phaseList, and the second sets hasPermission. phaseList is cleared before any request is issued,
 * so getAllPhase returns an empty list until the phrase listener fills it. hasPermission stays
 * false, or keeps its last value, until a valid permission response arrives.
 */
package com.alibaba.wireless.im.feature.reply.manager;

import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResponseData;
import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResult;
import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.feature.reply.model.QueryUserPermissionResponse;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;

import java.util.ArrayList;
import java.util.List;

public class QuickPhaseManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile QuickPhaseManager instance;
    private boolean hasPermission;
    /**
     * getAllPhase returns this same list object, so callers see later clears and additions.
     */
    private List<String> phaseList = new ArrayList<>();

    public void setData(AllQuickPhaseResponseData data) {
        this.data = data;
    }

    public AllQuickPhaseResponseData getData() {
        return data;
    }

    public List<String> getAllPhase() {
        return phaseList;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    private AllQuickPhaseResponseData data;

    public static QuickPhaseManager getInstance() {
        if (instance == null) {
            synchronized (QuickPhaseManager.class) {
                if (instance == null) {
                    instance = new QuickPhaseManager();
                }
            }
        }
        return instance;
    }


    public void fetchDada() {
        phaseList.clear();
        RequestService.queryAllQuickPhrase(new NetDataListener() {

            @Override
            public void onDataArrive(NetResult netResult) {
                // A null result, a payload of another type or a null data object leaves data and
                // hasPermission untouched, and the list stays empty.
                if (netResult == null || !(netResult.getData() instanceof AllQuickPhaseResponse)
                        || ((AllQuickPhaseResponse) netResult.getData()).getData() == null) {
                    return;
                }
                data = ((AllQuickPhaseResponse) netResult.getData()).getData();
                // Cleared again so the list holds only this response's texts, even if entries were
                // added between the request and its answer.
                phaseList.clear();
                // Texts are added group by group, then by phase result, then by entry. Two groups,
                // each with one PhaseResult of two entries, give four texts in that order.
                for (AllQuickPhaseResult allQuickPhaseResult : data.result) {
                    for (PhaseResult phaseResult : allQuickPhaseResult.second) {
                        for (PhaseResult.PhaseInfo phaseInfo : phaseResult.getDataList()) {
                            phaseList.add(phaseInfo.getText());
                        }
                    }
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });

        RequestService.queryUserPermission(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult == null || !(netResult.getData() instanceof QueryUserPermissionResponse)
                        || ((QueryUserPermissionResponse) netResult.getData()).getData() == null) {
                    return;
                }
                QueryUserPermissionResponse permissionResponse = (QueryUserPermissionResponse) netResult.getData();
                // Copied only after the null checks above pass; any failed response leaves the
                // previous value.
                hasPermission = permissionResponse.getData().hasPermission;
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    public void queryPersonalQuickPhrase(DataCallback callback) {

    }

    interface DataCallback {

        void onData(List<String> data);

    }
}
