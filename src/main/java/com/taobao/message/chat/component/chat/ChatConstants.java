package com.taobao.message.chat.component.chat;

import android.os.Bundle;

/**
 * Values the chat page's parts read from the page params.
 */
public class ChatConstants {

    /**
     * The conversation's data source ("im_bc", "im_cc", ...), the page param "datasourceType" that
     * the chat features read too; null when the page names none.
     */
    public static String getDataSourceType(Bundle param) {
        return param == null ? null : param.getString("datasourceType");
    }
}
