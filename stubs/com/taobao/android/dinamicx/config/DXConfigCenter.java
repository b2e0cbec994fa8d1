// Stand-in for the DinamicX renderer's switches; lists are laid out on the main thread only here,
// so layout prefetch is off.
package com.taobao.android.dinamicx.config;

public class DXConfigCenter {

    public static boolean isOpenRecyclerLayoutPrefetch() {
        return false;
    }
}
