package com.taobao.taopai.business.degrade.edit;

public interface DegradeImageEditAdapter {
}
