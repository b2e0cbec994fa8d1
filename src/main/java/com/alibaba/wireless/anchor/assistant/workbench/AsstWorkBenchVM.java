/*
 * Paging view model for the workbench list. It owns an AsstWorkBenchModel and wraps each DataItem
 * in an AsstWorkBenchItemVM. Its paging state records the page number of each processed response.
 * It stops paging once a response has no feeds, and load-more asks for the next page number.
 */
package com.alibaba.wireless.anchor.assistant.workbench;

import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.APagingVM;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.paging.IPaging;

public class AsstWorkBenchVM extends APagingVM<AsstWorkBenchResponse.AsstListData, AsstWorkBenchResponse.DataItem, AsstWorkBenchItemVM, AsstWorkBenchModel> {

    private OBListField list = new OBListField();

    public AsstWorkBenchVM() {
        setModel(new AsstWorkBenchModel());
    }

    @Override
    protected IPaging<AsstWorkBenchResponse.DataItem, AsstWorkBenchResponse.AsstListData> newPaging() {
        return new IPaging<AsstWorkBenchResponse.DataItem, AsstWorkBenchResponse.AsstListData>() {

            // Holds the curPage of the most recently processed response.
            private int page = 0;
            private boolean endPaging = false;

            @Override
            public void processData(AsstWorkBenchResponse.AsstListData data) {
                page = data.curPage;
                // A null or empty feed list ends paging, and nothing in this object ever clears
                // endPaging again.
                if (data.livingFeedList != null && data.livingFeedList.isEmpty()) {
                    endPaging = true;
                }
                if (data.livingFeedList == null) {
                    endPaging = true;
                }
            }

            @Override
            public String getLoadMorePage() {
                // After page 2 has been processed, this returns "3".
                return page + 1 + "";
            }

            @Override
            public boolean endPaging() {
                return endPaging;
            }

            @Override
            public String getRefreshPage() {
                return "";
            }

            @Override
            public void processItem(AsstWorkBenchResponse.DataItem existed, AsstWorkBenchResponse.DataItem coming) {

            }
        };
    }

    @Override
    public OBListField getOBListField() {
        return list;
    }

    @Override
    public AsstWorkBenchItemVM item2ItemVM(AsstWorkBenchResponse.DataItem data) {
        return new AsstWorkBenchItemVM(data);
    }

    @Override
    public void onDataBind(Mode mode, AsstWorkBenchResponse.AsstListData data) {
        super.onDataBind(mode, data);
    }

}
