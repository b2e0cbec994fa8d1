package com.taobao.taopai.business.share.imgpicker;

public class ImageConfig {
    public static class Builder {
    }
}
