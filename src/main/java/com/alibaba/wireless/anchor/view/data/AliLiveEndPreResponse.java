/*
 * Wraps the end-of-live preview response so the MTOP layer can hand its AliLiveEndPreData to the
 * model.
 */
package com.alibaba.wireless.anchor.view.data;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveEndPreResponse extends BaseOutDo{
    private AliLiveEndPreData data;

    public void setData(AliLiveEndPreData data){
        this.data = data;
    }
    @Override
    public AliLiveEndPreData getData(){
        return this.data;
    }
}
