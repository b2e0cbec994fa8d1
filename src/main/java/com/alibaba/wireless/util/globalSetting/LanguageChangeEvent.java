/*
 * Carries one language code, set at construction and read back through getLanguageCode.
 */
package com.alibaba.wireless.util.globalSetting;

/**
 * 语言变更事件
 */
public class LanguageChangeEvent {
    String languageCode;
    public LanguageChangeEvent(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
