// Stand-in for the on-device Python runtime (a native library): only its library copy is done here,
// unpacking a zip from the app's assets into a folder of the app's files; no Python runs.
package com.taobao.android.alinnpython;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AliNNPython {

    /** Unpacks the asset zip into files/dirName; 1 when done, 0 when the asset can't be read. */
    public static int copyPyLib(Context context, String assetZip, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        try (InputStream in = context.getAssets().open(assetZip);
             ZipInputStream zip = new ZipInputStream(in)) {
            String root = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return 1;
        } catch (Exception e) {
            Log.e("AliNNPython", "can not copy " + assetZip, e);
            return 0;
        }
    }
}
