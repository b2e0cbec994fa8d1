package com.taobao.taopai.material.manager.request.materiallist;

import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.IMaterialListListener;
import com.taobao.taopai.material.params.MaterialListParams;

public class MaterialistBusiness extends BaseMaterialBusiness {
    public MaterialistBusiness() {
    }

    public MaterialistBusiness(MaterialListParams arg0, IMaterialListListener arg1) {
    }

    public void request() {
    }
}
