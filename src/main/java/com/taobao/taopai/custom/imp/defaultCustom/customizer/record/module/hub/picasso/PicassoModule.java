package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

public class PicassoModule {
    public Object recorderModel;

    public Object editorSession;
}
