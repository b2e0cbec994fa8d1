package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Channel type name as the number the native side takes (the order GroupInfo maps back):
 * im 0, im_ba 1, bc 2, dingtalk 3, im_group 4; unknown names give -1.
 */
public class ChannelTypeConvert {

    public static int convert(String type) {
        if (type == null) {
            return -1;
        }
        switch (type) {
            case "im":
                return 0;
            case "im_ba":
                return 1;
            case "bc":
                return 2;
            case "dingtalk":
                return 3;
            case "im_group":
                return 4;
            default:
                return -1;
        }
    }
}
