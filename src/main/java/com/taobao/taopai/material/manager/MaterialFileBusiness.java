package com.taobao.taopai.material.manager;

import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.params.MaterialFileParams;

public class MaterialFileBusiness extends BaseMaterialBusiness {
    public MaterialFileBusiness() {
    }

    public MaterialFileBusiness(MaterialFileParams arg0, IMaterialFileListener arg1) {
    }

    public void getMaterialFile() {
    }
}
