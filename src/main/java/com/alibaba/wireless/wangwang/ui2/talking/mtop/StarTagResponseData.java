package com.alibaba.wireless.wangwang.ui2.talking.mtop;

import java.util.List;

/**
 * The star tags of the seller's conversations; message is "SUCCESS" when the query worked.
 */
public class StarTagResponseData {

    public String message;
    public List<StarTagData> data;

    /**
     * One star tag on a conversation.
     */
    public static class StarTagData {
        public String conversationCode;
        public String tagName;
        public String tagColor;
    }
}
