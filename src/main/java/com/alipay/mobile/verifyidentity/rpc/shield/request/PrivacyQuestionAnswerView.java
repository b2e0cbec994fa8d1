/*
 * Serializable holder for one answer sent in a privacy question check, keyed by question and
 * property name; which of the two answer fields is filled depends on the question, and every field
 * starts null.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.request;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class PrivacyQuestionAnswerView implements Serializable {

    /**
     * Fixed value, so serialized forms stay compatible while the field layout is unchanged.
     */
    public static final long serialVersionUID = -2549677155854695406L;

    /**
     * 问题ID
     */
    public String questionId;

    /**
     * 属性名称
     */
    public String propName;

    /**
     * 单选题答案
     */
    public String answer;

    /**
     * 多选题答案(列表)
     */
    public List<String> multipleAnswer;

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public PrivacyQuestionAnswerView() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
