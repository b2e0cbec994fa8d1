package com.alibaba.wireless.im.page.yanxuan;

import com.taobao.message.chat.component.messageflow.IMessageViewConfigService;

/**
 * The message-flow view settings of one account of the app.
 */
public class YXMessageViewConfigAdapter implements IMessageViewConfigService {

    private final String identifier;
    private final String type;

    public YXMessageViewConfigAdapter(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

}
