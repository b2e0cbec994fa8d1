/*
 * Checked IOException that carries the code, subcode and info of a failure as public fields.
 */
package com.taobao.taopai.api.publish;

import com.alibaba.wireless.depdog.Dog;

import java.io.IOException;

public class PublicationException extends IOException
{
    public final String code;
    public final String subcode;
    public final String info;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public PublicationException(String code, String subcode, String info) {
        // The message joins all three parts, so code "1", subcode "2" and info "x" give "code=1
        // subcode=2 info=x"; a null part prints as "null".
        super(String.format("code=%s subcode=%s info=%s", code, subcode, info));
        this.code = code;
        this.subcode = subcode;
        this.info = info;
    }
}
