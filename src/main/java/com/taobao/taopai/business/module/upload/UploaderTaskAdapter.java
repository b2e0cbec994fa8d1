package com.taobao.taopai.business.module.upload;

public class UploaderTaskAdapter {
}
