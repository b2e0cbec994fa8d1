/*
 * Serializable description of one privacy question in a query result, holding its text, types,
 * property name, required count and a list of PrivacyQuestionOptionView choices; questionId and
 * propName share their names with PrivacyQuestionAnswerView.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class PrivacyQuestionView implements Serializable {

    /**
     * Fixed value, so serialized forms stay compatible while the field layout is unchanged;
     * correctNum below is a primitive that defaults to 0 and options stays null until set.
     */
    private static final long serialVersionUID = -4300001552913865071L;

    /**
     * 问题ID
     */
    public String questionId;

    /**
     * 问题显示文本
     */
    public String text;

    /**
     * 问题类型
     */
    public String questionType;

    /**
     * 显示类型
     */
    public String displayType;

    /**
     * 单选必须选择的个数
     */
    public int correctNum;

    /**
     * 属性名称
     */
    public String propName;

    /**
     * 选项列表
     *
     * @see PrivacyQuestionOptionView
     */
    public List<PrivacyQuestionOptionView> options;

    static {
        Dog.watch(224, "com.alipay.android.phone.wallet:verifyidentitybiz");
    }

    public PrivacyQuestionView() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
