/*
 * Declares the chat extension set registered under NAME, listing the names of the chat features it
 * pulls in.
 */
package com.alibaba.wireless.im.feature.login;

import com.taobao.message.uibiz.chat.BCFeatureSet;
import com.taobao.message.uibiz.chat.OldBCAdapterCompatFeautre;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChatFeatureSet extends BCFeatureSet {

    /**
     * Registration name returned by getName.
     */
    public final static String NAME="extension.message.chat.BCSet";
    @Override
    public Set<String> registerExtensions() {


        // Names of the included extensions, one of them taken from OldBCAdapterCompatFeautre.NAME
        // rather than written as a literal.
        List<String> chatFeature = Arrays.asList("extension.message.chat.quote",

            "extension.message.chat.CommonSet",

            "extension.message.chat.BCExtSet",

            "extension.message.chat.bcEvent",

            "extension.message.chat.DisturbMessageNotice",


            "extension.message.chat.goodsSend",

            "extension.message.chat.securityAction",

            "extension.message.chat.inputStatus",

            //已读反馈
            "extension.message.chat.msgRead",

            //兼容feature
            OldBCAdapterCompatFeautre.NAME,

            //登陆
            "extension.message.chat.loginCallback"
        );
        // LinkedHashSet drops duplicates and keeps insertion order, so the returned set iterates
        // in the order written above.
        return new LinkedHashSet<>(chatFeature);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
