package com.taobao.taopai.material.manager.request.category;

import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.params.CategoryListParams;

public class MaterialCategoryBusiness extends BaseMaterialBusiness {
    public MaterialCategoryBusiness() {
    }

    public MaterialCategoryBusiness(CategoryListParams arg0, ICategoryListListener arg1) {
    }

    public void request() {
    }
}
