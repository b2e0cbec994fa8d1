package com.taobao.taopai.material.manager.request.material;

import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.params.MaterialDetailParams;

public class MaterialDetailBusiness extends BaseMaterialBusiness {
    public MaterialDetailBusiness() {
    }

    public MaterialDetailBusiness(MaterialDetailParams arg0, IMaterialDetailListener arg1) {
    }

    public void request() {
    }
}
