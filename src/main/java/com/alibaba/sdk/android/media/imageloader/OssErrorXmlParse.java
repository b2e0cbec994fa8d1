/*
 * Reads an object-storage error body with Android's XmlPullParser and copies the Code, Message,
 * RequestId, HostId and Key element texts into an OssError. ImageLoaderTaskImple calls parse on
 * non-200 bodies and keeps its own FailReason when this returns null or throws.
 */
package com.alibaba.sdk.android.media.imageloader;

import android.util.Xml;

import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析xml
 */
final class OssErrorXmlParse {

    private static final String XML_TAG_ERROR = "Error";

    private static final String XML_TAG_CODE = "Code";

    private static final String XML_TAG_MESSAGE = "Message";
    
    private static final String XML_TAG_REQUEST = "RequestId";
    
    private static final String XML_TAG_HOST = "HostId";

    private static final String XML_TAG_KEY = "Key";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static OssError parse(String strXml) throws Exception {

        // Stays null for blank input or when no Error element appears, which tells the caller the
        // body is not an error XML.
        OssError error = null;
        if(!StringUtils.isBlank(strXml)) {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(strXml));
            int event = pullParser.getEventType();

            // Only START_TAG events are acted on; text, end tags and other events fall through to
            // next().
            while(event != XmlPullParser.END_DOCUMENT) {
                switch(event) {

                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        if(!StringUtils.isBlank(name)) {
                            // A later Error element replaces the earlier object, so the last one
                            // wins.
                            if(XML_TAG_ERROR.equals(name)) {
                                error = new OssError();
                            }
                            // Tags that come before any Error start tag are ignored. After it,
                            // matching names are taken at any nesting depth.
                            if(error != null) {
                                if(XML_TAG_CODE.equals(name)) {
                                    // nextText reads the element's text and leaves the parser on
                                    // its end tag. It throws if the element holds child elements,
                                    // and the exception propagates to the caller.
                                    String code = pullParser.nextText();
                                    error.setCode(code);

                                } else if(XML_TAG_MESSAGE.equals(name)) {
                                    error.setMessage(pullParser.nextText());
                                } else if(XML_TAG_REQUEST.equals(name)) {
                                    error.setRequestId(pullParser.nextText());
                                } else if(XML_TAG_HOST.equals(name)) {
                                    error.setHostId(pullParser.nextText());
                                } else if(XML_TAG_KEY.equals(name)) {
                                    error.setKey(pullParser.nextText());
                                }
                            }
                        }
                        break;
                }
                event = pullParser.next();
            }

        }
        return error;
    }


}
