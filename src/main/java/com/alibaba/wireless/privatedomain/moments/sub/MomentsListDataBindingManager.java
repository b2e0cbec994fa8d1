/*
 * Binds components of the moments list page from local data: each such component is only marked
 * visible, and no local data is copied into it.
 */
package com.alibaba.wireless.privatedomain.moments.sub;

import com.alibaba.wireless.roc.binding.DataBindingManager;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;

public class MomentsListDataBindingManager extends DataBindingManager {

    public MomentsListDataBindingManager(PageComponent rocPageComponent) {
        super(rocPageComponent);
    }

    @Override
    protected void bindDataFromLocal(RocComponent rocComponentDO) {
        rocComponentDO.bindVisible(true);
    }

}
