package com.taobao.taopai.workspace;

import android.content.Context;
import java.io.File;

public class DirectoryLayout {
    /** The folders of cached files of one kind: in the app's cache, then in its external cache where there is one. */
    public static File[] getCacheDirsByType(Context context, String type) {
        File external = context.getExternalCacheDir();
        if (external == null) {
            return new File[]{new File(context.getCacheDir(), type)};
        }
        return new File[]{new File(context.getCacheDir(), type), new File(external, type)};
    }

    /** The folder of this process's cached files of one kind ("image", "audio-message" ...). */
    public static File getProcessCacheDirByType(Context context, String type) {
        return new File(context.getCacheDir(), type);
    }
}
