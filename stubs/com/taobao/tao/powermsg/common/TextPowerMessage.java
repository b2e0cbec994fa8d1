// Stand-in for the live message channel's text message.
package com.taobao.tao.powermsg.common;

public class TextPowerMessage extends PowerMessage {

    public String text;
}
