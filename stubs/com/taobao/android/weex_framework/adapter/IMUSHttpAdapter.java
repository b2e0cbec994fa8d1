// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): how templates are
// fetched. The default one reads file: urls; the template server is not reachable from this host,
// so other urls fail as without network.
package com.taobao.android.weex_framework.adapter;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface IMUSHttpAdapter {

    byte[] fetch(String url) throws IOException;

    class Default implements IMUSHttpAdapter {
        @Override
        public byte[] fetch(String url) throws IOException {
            Uri uri = Uri.parse(url);
            if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
                throw new IOException("network unavailable: " + url);
            }
            try (InputStream in = new FileInputStream(uri.getPath())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        }
    }
}
