/*
 * Reads files under the app's "roc/" assets folder into UTF-8 strings and can parse one into a
 * PageConfigDO with fastjson.
 */
package com.alibaba.wireless.roc.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.util.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalCacheUtil {
    /**
     * Returns null when parsing throws. A file that cannot be read arrives here as "" first.
     */
    public static PageConfigDO getLocalPageConfig(String localName) {
        PageConfigDO result = null;
        String config = getAssetString(localName);
        try {
            result = JSON.parseObject(config, PageConfigDO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getAssetString(String assetFileName) {
        String Result = "";
        try {
            InputStream in = AppUtil.getApplication().getAssets().open("roc/" + assetFileName);
            int length = in.available();
            // available() only sizes the buffer. Math.max keeps it at least 1 byte, because a read
            // into a zero-length array returns 0 and the loop below would never reach -1.
            byte[] buffer = new byte[Math.max(length, 1)];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int n;
            // Reads until end of stream, because available() need not report the whole file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            Result = new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException leaves the result as "".
        return Result;
    }
}
