/*
 * Payload of the music type response, holding the MusicTypeBean entries in result, which stays
 * null until set because no default is given.
 */
package com.taobao.taopai.material.manager.request.musicetype;

import com.taobao.taopai.material.bean.MusicTypeBean;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MusicTypeListResponseData implements IMTOPDataObject {
    //音乐类型列表结果
    private List<MusicTypeBean> result;

    public List<MusicTypeBean> getResult() {
        return result;
    }

    public void setResult(List<MusicTypeBean> result) {
        this.result = result;
    }
}
