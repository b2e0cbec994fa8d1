package com.taobao.taopai.api.publish;

import java.util.List;

public interface Publication {
    String getId();

    String getBizScene();

    // The builder holds its artifacts, the started publication its upload tasks.
    List<?> getArtifacts();
}
