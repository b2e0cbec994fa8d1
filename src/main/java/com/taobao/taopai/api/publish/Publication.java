package com.taobao.taopai.api.publish;

import com.taobao.taopai.business.module.upload.UploaderTask;
import java.util.List;

public interface Publication {
    String getId();

    String getBizScene();

    List<UploaderTask> getArtifacts();
}
