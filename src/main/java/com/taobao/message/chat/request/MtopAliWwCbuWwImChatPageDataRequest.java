package com.taobao.message.chat.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks for a group chat page's data: the bottom bar protocol of the group.
 */
public class MtopAliWwCbuWwImChatPageDataRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.ali.ww.cbu.ww.im.chatPageData";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long groupId = 0;
}
