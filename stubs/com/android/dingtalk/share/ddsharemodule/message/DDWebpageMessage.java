// Stand-in for the DingTalk share SDK: one kind of shared object.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {

    public String mUrl;
}
