/*
 * Serializable description of one option in a privacy question, made of three public strings that
 * start null. It declares no serialVersionUID, so Java derives one from the class structure and
 * any field change alters it.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class PrivacyQuestionOptionView implements Serializable {

    /**
     * 选项显示文案
     */
    public String displayText;

    /**
     * 选项对应的值
     */
    public String value;

    /**
     * 选项显示url
     */
    public String displayUrl;

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public PrivacyQuestionOptionView() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
