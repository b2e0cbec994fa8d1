/*
 * Supplies the text and link for the group broadcast tip. It starts from the defaults in
 * TipsModal's field initializers and overrides them with a JSON object from the business config
 * center when one is set. getTipsDataFixUrl builds on getTipsDataDefault by appending the chat's
 * identifiers to the link as query parameters. Nothing is cached, so every call re-reads and
 * re-parses the config.
 */
package com.taobao.message.groupchat.groupbroad;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;

import java.io.Serializable;

public class MessageVOGroupBroadCastTipsHelper {
    private static final String TAG = ">>>>>>>MessageVOGroupBroadCastTipsHelper";
    public static final String KEY_CONFIG_TIPS_DATA = "MessageVOGroupBroadCastTipsData";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * Starts from a default TipsModal. A non-empty config string replaces it with the parsed
     * object, and a parse exception is logged while the defaults are kept.
     */
    public static TipsModal getTipsDataDefault() {
         String remoteConfigData = ConfigManager.getInstance().getConfigCenter().getBusinessConfig(KEY_CONFIG_TIPS_DATA,"");
        TipsModal model = new TipsModal();
        if(!TextUtils.isEmpty(remoteConfigData)) {
            MessageLog.d(TAG,"remoteConfigData==\n" + remoteConfigData);
            try {
                model = JSON.parseObject(remoteConfigData, TipsModal.class);
            } catch (Exception e) {
                MessageLog.e(TAG, MessageLog.getStackTrace(e));
            }
        }
        return model;
    }


    /**
     * 填充跳转url 参数
     * @return tips data with the filled action url
     */
    public static TipsModal getTipsDataFixUrl(String bizType,String identity,String targetType, String targetId){
        TipsModal model = getTipsDataDefault();

        if (!TextUtils.isEmpty(model.actionUrl)) {
            // The parameters are appended to any existing query, so a link ending in ?x=1 becomes
            // ...?x=1&bizType=..&identifier=..&targetType=..&targetId=.., with identity sent under
            // the name identifier.
            model.actionUrl = Uri.parse(model.actionUrl).buildUpon()
                    .appendQueryParameter("bizType", bizType)
                    .appendQueryParameter("identifier", identity)
                    .appendQueryParameter("targetType", targetType)
                    .appendQueryParameter("targetId", targetId)
                    .build().toString();

            MessageLog.d(TAG, "actionUrl==" +model.actionUrl);
        }
        return model;
    }


    /**
     * Each of these getters runs a full config read and parse of its own.
     */
    public static String getTipsPreText(){
        return getTipsDataDefault().preText;
    }
    public static String getTipsActText(){
        return getTipsDataDefault().actionText;
    }


    public static class TipsModal implements Serializable {

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }

        public TipsModal(){
        }
        @JSONField(name = "preText")
        public String preText = "你可以在群聊设置页面开启或关闭群广播，";

        @JSONField(name = "actionText")
        public String actionText = "去设置";

        /**
         * An Env.getType() of 0 selects the first address, and any other value selects the second.
         */
        @JSONField(name = "actionUrl")
        public String actionUrl = Env.getType() == 0 ? "https://market.m.shop.example/app/mpds/Container/pages/msg_im_settings?wh_weex=true&wx_navbar_transparent=true&wx_navbar_hidden=true" :
                "https://market.pre.shop.example/app/mpds/Container/pages/msg_im_settings?wh_weex=true&wx_navbar_transparent=true&wx_navbar_hidden=true";

    }


}
