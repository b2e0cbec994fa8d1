/*
 * Serializable request that submits privacy question answers: token, sceneCode and strategyId are
 * plain strings, and the answers go in a list of PrivacyQuestionAnswerView that starts empty
 * rather than null, so callers can add to it directly.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.request;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrivacyQuestionCheckRequest implements Serializable {

    /**
     * Fixed value, so serialized forms stay compatible while the field layout is unchanged.
     */
    private static final long serialVersionUID = -8978916883946130466L;

    public String token;

    public String sceneCode;

    public String strategyId;

    /**
     * 题目答案信息
     *
     * @see PrivacyQuestionAnswerView
     */
    public List<PrivacyQuestionAnswerView> privacyQuestionAnswerViews = new ArrayList<PrivacyQuestionAnswerView>();

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public PrivacyQuestionCheckRequest() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
