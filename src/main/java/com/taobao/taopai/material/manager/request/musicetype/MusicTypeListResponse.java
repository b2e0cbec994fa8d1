/*
 * Response wrapper for the music type list call; getData is overridden to return the typed
 * MusicTypeListResponseData payload.
 */
package com.taobao.taopai.material.manager.request.musicetype;

import mtopsdk.mtop.domain.BaseOutDo;

public class MusicTypeListResponse extends BaseOutDo {
    private MusicTypeListResponseData data;

    @Override
    public MusicTypeListResponseData getData() {
        return data;
    }

    public void setData(MusicTypeListResponseData data) {
        this.data = data;
    }
}
