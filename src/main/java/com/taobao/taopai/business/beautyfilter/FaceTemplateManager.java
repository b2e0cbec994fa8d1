package com.taobao.taopai.business.beautyfilter;

public class FaceTemplateManager {
    public static class TPFaceInfo {
    }
}
