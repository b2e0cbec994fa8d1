/*
 * Backs the end-of-live preview window with an MTOP request; transferData overlays viewNum and
 * headImg from the owning EndPopupWindow onto the parsed AliLiveEndPreData before binding.
 */
package com.alibaba.wireless.anchor.view.data;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport;

public class LiveEndPreDataModel extends MtopModelSupport {
    private EndPopupWindow parent;

    public LiveEndPreDataModel(MtopApi api, EndPopupWindow parentView) {
        super(api);
        this.parent = parentView;
    }

    @Override
    public Object transferData(Object object) {
        // The cast expects the response data to be AliLiveEndPreData; the parent's values are read
        // at parse time, so the latest show call wins.
        AliLiveEndPreData data = (AliLiveEndPreData) object;
        data.viewNum = parent.viewNum;
        data.headImg = parent.headUrl;
        return data;
    }
}
