package com.taobao.taopai.business.util;

import java.io.InputStream;

public class IOUtil {
    public static byte[] toByteArray(InputStream arg0) {
        return null;
    }
}
