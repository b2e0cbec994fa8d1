package com.taobao.android.remoteso;

import java.io.File;

/**
 * Native libraries delivered after install: a library is looked up as lib<name>.so in the folder
 * the system property "remoteso.dir" names and loaded from there.
 */
public class RemoteSo {
    private static final RemoteSo sLoader = new RemoteSo();

    public static RemoteSo loader() {
        return sLoader;
    }

    public LoadResult load(String name) {
        String dir = System.getProperty("remoteso.dir");
        File lib = dir == null ? null : new File(dir, "lib" + name + ".so");
        if (lib == null || !lib.isFile()) {
            return new LoadResult(false);
        }
        try {
            System.load(lib.getAbsolutePath());
            return new LoadResult(true);
        } catch (Throwable t) {
            return new LoadResult(false);
        }
    }

    public static class LoadResult {
        private final boolean success;

        LoadResult(boolean success) {
            this.success = success;
        }

        public boolean isLoadSuccess() {
            return success;
        }
    }
}
