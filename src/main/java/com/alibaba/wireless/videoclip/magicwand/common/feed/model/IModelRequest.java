/*
 * Hooks FeedOnceModel needs from a subclass: starting the network call, turning its result into
 * items, producing the string saved as cache, parsing that string back into items, and locating
 * the cache file.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IModelRequest<T> {

    RemoteBusiness doRequest(IRemoteBaseListener listener);

    List<T> handleResponse(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqCtx);

    String getCacheStr(BaseOutDo outDo);

    List<T> parseJson(String json);

    String getCacheFilePath();

}
