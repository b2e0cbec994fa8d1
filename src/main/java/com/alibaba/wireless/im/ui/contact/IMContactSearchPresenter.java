/*
 * Search presenter that changes SearchPresenter only by supplying an IMContactSearchModel as its
 * model. Contact searches therefore use the friend and recent-contact list that the model builds.
 */
package com.alibaba.wireless.im.ui.contact;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.wangwang.ui2.search.ISearchModel;
import com.alibaba.wireless.wangwang.ui2.search.ISearchView;
import com.alibaba.wireless.wangwang.ui2.search.SearchPresenter;

public class IMContactSearchPresenter extends SearchPresenter {
    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    public IMContactSearchPresenter(ISearchView searchView, String title) {
        super(searchView, title);
    }

    @Override
    public ISearchModel createModel() {
        return new IMContactSearchModel();
    }
}
