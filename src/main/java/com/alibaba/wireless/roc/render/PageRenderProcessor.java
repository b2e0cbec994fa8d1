package com.alibaba.wireless.roc.render;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.request.mtop.PageConfigRequest;
import com.alibaba.wireless.roc.store.BackupStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a roc page's layout (PageConfigRequest) for its position and page id and hands it to
 * the page. With the cache first, the last layout kept for the page is rendered at once and the
 * fetched one is kept for the next visit.
 */
public class PageRenderProcessor {

    private final String sceneType;
    private final String positionId;
    private final String pageId;
    private final Map<String, String> paramMap;
    private final IPageRenderListener listener;

    public PageRenderProcessor(String sceneType, String positionId, String pageId, Map<String, String> paramMap,
                               IPageRenderListener listener) {
        this.sceneType = sceneType;
        this.positionId = positionId;
        this.pageId = pageId;
        this.paramMap = paramMap == null ? new HashMap<String, String>() : paramMap;
        this.listener = listener;
    }

    private String cacheKey() {
        return "roc_page_config_" + sceneType + "_" + positionId + "_" + pageId;
    }

    public void getPageConfig(boolean useCache) {
        listener.onLoading();
        if (useCache) {
            // Kept as its JSON text, which the backup store can write to disk.
            Object cache = BackupStore.getInstance().getCache(cacheKey());
            if (cache instanceof String) {
                listener.onLoaded();
                listener.onRenderPage(JSON.parseObject((String) cache, PageConfigDO.class));
            }
        }
        request(false);
    }

    /** Pull to refresh: fetches the layout again and renders it. */
    public void refreshPageConfig() {
        request(true);
    }

    private void request(final boolean refresh) {
        // Mapping of the page parameters onto the request: the position id as "pos" and
        // every page parameter (position, page id, scene and the page's extras) as "param".
        PageConfigRequest request = new PageConfigRequest();
        request.setPos(positionId);
        Map<String, String> param = new HashMap<String, String>();
        param.put("positionId", positionId);
        param.put("pageId", pageId);
        param.put("sceneType", sceneType);
        param.putAll(paramMap);
        request.setParam(JSON.toJSONString(param));
        new AliApiProxy().asyncApiCall(request, PageConfigResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                PageConfigDO pageConfigDO = null;
                if (result != null && result.isSuccess() && result.getData() instanceof PageConfigResponse) {
                    pageConfigDO = ((PageConfigResponse) result.getData()).getData();
                }
                PageConfigDO old = listener.getOldPageDO();
                if (pageConfigDO != null) {
                    BackupStore.getInstance().putCache(cacheKey(), JSON.toJSONString(pageConfigDO));
                    if (old == null || refresh) {
                        listener.onLoaded();
                        listener.onRenderPage(pageConfigDO);
                    }
                } else if (old != null) {
                    if (refresh) {
                        listener.onRefreshPage();
                    }
                } else if (result == null || !result.isSuccess()) {
                    listener.onNoNet();
                } else {
                    listener.onNoData();
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
