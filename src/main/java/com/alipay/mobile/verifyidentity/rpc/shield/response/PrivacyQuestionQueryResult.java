/*
 * Serializable result of a privacy question query: token, sceneCode and strategyId strings, the
 * same names PrivacyQuestionCheckRequest carries, plus a list of PrivacyQuestionView that is not
 * initialized and stays null until assigned.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class PrivacyQuestionQueryResult implements Serializable {

    private static final long serialVersionUID = 4036456865065555191L;

    public String token;

    public String sceneCode;

    public String strategyId;

    /**
     * 题目视图信息
     *
     * @see PrivacyQuestionView
     */
    public List<PrivacyQuestionView> privacyQuestionQueryView;

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public PrivacyQuestionQueryResult() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
