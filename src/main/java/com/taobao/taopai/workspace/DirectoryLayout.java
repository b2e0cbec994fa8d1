package com.taobao.taopai.workspace;

import android.content.Context;
import android.widget.FrameLayout;
import java.io.File;

public class DirectoryLayout {
    public static File[] getCacheDirsByType(Context arg0, String arg1) {
        return null;
    }

    public static File getProcessCacheDirByType(Context arg0, String arg1) {
        return null;
    }
}
