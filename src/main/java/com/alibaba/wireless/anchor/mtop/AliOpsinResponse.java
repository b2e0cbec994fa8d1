/*
 * Holds the body of an MTOP response whose data wraps a list of OpSinConfig entries. getData
 * overrides the BaseOutDo accessor so callers get the typed OpsinResultData without casting.
 */
package com.alibaba.wireless.anchor.mtop;

import com.taobao.mira.core.algorithm.opsin.OpSinConfig;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class AliOpsinResponse extends BaseOutDo {

    private OpsinResultData data;

    public void setData(OpsinResultData data) {
        this.data = data;
    }

    @Override
    public OpsinResultData getData() {
        return data;
    }

    public static class OpsinResultData implements IMTOPDataObject{

        public List<OpSinConfig> result;
    }



}
