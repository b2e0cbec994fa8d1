package com.taobao.taopai.business.share.imgpicker;

public class ImageSelector {
}
