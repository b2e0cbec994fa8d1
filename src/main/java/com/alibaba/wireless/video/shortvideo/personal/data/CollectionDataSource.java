/*
 * Keeps one growing list of collection videos that pages both ways, and tells its listeners about
 * each page. The constructor registers the instance in the ValueSpace globals, so other code can
 * look it up. getVideoList takes the base params from setParams and adds the current offset,
 * preOffset and direction. getDataFromNet then sends them as one MTOP request. On success the
 * listener moves both cursors forward, appends or prepends the page and notifies every Callback.
 * The value "-1" in a cursor marks that end of the collection as reached, and both getVideoList
 * and reachTop/reachBottom rely on it.
 */
package com.alibaba.wireless.video.shortvideo.personal.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.ShortVideoConstant;
import com.alibaba.wireless.video.base.ValueSpace;
import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponse;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.utils.TrackUtils;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class CollectionDataSource {
    /**
     * Holds every loaded video in display order; the success listener grows it at the head or the
     * tail and never clears it.
     */
    private List<VideoDetailInfo> list = new ArrayList<>();
    private Map<String, String> params;
    /**
     * Cursor for the next page downward; "-1" means there is nothing more below.
     */
    private String offset = "0";
    /**
     * Cursor for the next page upward; "-1" means there is nothing more above.
     */
    private String preOffset = "0";

    /**
     * Listeners are notified in the order they were added, and there is no way to remove one.
     */
    private List<Callback<VideoRecommendResponseData>> callbacks = new ArrayList<>();

    private String mainTitle;

    public CollectionDataSource(ValueSpace valueSpace) {
        valueSpace.putGlobal(ShortVideoConstant.CLASS_KEY.CLASS_CollectionDataSource, this);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public List<VideoDetailInfo> getList() {
        return list;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Does nothing when the cursor for the requested direction is already "-1", so scrolling past
     * either end costs no request.
     */
    public void getVideoList(final Direction direction) {
        if (direction == Direction.down && "-1".equals(offset)) {
            return;
        }

        if (direction == Direction.up && "-1".equals(preOffset)) {
            return;
        }
        // setParams must have been called first, because its map is copied into a fresh map that
        // also carries the cursors. The caller's map never sees these keys.
        Map<String, String> params = new HashMap<>();
        params.putAll(this.params);
        params.put("offset", offset);
        params.put("preOffset", preOffset);
        params.put("direction", direction.name());
        getDataFromNet(params, new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A response of another type, or one with null data, is dropped silently: no
                // cursor moves and no callback fires.
                if (!(baseOutDo instanceof VideoRecommendResponse)) {
                    return;
                }


                VideoRecommendResponse recommendResponse = (VideoRecommendResponse) baseOutDo;

                if (recommendResponse.getData() == null) {
                    return;
                }
                VideoRecommendResponseData data = recommendResponse.getData();
                mainTitle = data.name;
                // Both cursors are taken from every response, whatever its direction, so the
                // server decides when either end becomes "-1".
                offset = data.offset;
                preOffset = data.preOffset;
                if (direction == Direction.down) {
                    list.addAll(data.list);
                } else {
                    // An upward page goes in front of the existing items in server order. For
                    // example, with [A, B] loaded and an up page [X, Y], the list becomes [X, Y,
                    // A, B].
                    list.addAll(0, data.list);
                }
                // The state is updated before the listeners run, so a callback that reads getList
                // or getMainTitle sees the new page.
                for (Callback<VideoRecommendResponseData> callback : callbacks) {
                    callback.onSuccess(data, direction);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // The cursors are left unchanged on failure, so calling getVideoList again with
                // the same direction asks for the same page.
                TrackUtils.trackApiFail(mtopResponse);
                for (Callback<VideoRecommendResponseData> callback : callbacks) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                TrackUtils.trackApiFail(mtopResponse);
                for (Callback<VideoRecommendResponseData> callback : callbacks) {
                    callback.onFailed();
                }
            }
        });
    }

    public enum Direction {
        up, down
    }

    public interface Callback<T> {
        void onSuccess(T t, CollectionDataSource.Direction direction);

        void onFailed();
    }

    public boolean reachTop() {
        return "-1".equals(preOffset);
    }

    public boolean reachBottom() {
        return "-1".equals(offset);
    }

    public String getMainTitle() {
        return mainTitle;
    }

    /**
     * Sends params as a single JSON string under "params", next to a fixed component id and method
     * name. The reply is parsed as VideoRecommendResponse and reaches the listener passed in.
     */
    private void getDataFromNet(Map<String, String> params, IRemoteBaseListener listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.taobao.widgetService.getJsonComponent");
        request.setVersion("1.0");
        request.setNeedEcode(false);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("cid", "cbuSvideoUniEntry:cbuSvideoUniEntry");
        dataMap.put("methodName", "execute");
        dataMap.put("params", JSON.toJSONString(params));
        String dataStr = ReflectUtil.convertMapToDataStr(dataMap);
        request.setData(dataStr);
        MtopBusiness mtopBusiness = MtopBusiness.build(
                Mtop.instance("INNER", AppUtil.getApplication()),
                request);
        mtopBusiness.registerListener(listener);
        mtopBusiness.startRequest(VideoRecommendResponse.class);
    }
}
