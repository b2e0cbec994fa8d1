package com.taobao.taopai.container.edit.comprovider;

/** What a compositor context works on: the edited video, the camera recording or still images. */
public class ProviderCondition {
    public enum Condition {
        VIDEO,
        RECORD,
        IMAGE
    }
}
