// Stand-in for the DingTalk share SDK: a share message and the object it carries.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {

    /** The carried object: a text, picture or web page message. */
    public interface IMediaObject {
    }

    public IMediaObject mMediaObject;
    public String mTitle;
    public String mContent;
    public String mThumbUrl;
}
