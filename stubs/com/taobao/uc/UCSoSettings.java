// Stand-in for the UC core download settings: no UC core is bundled or downloaded (the web views run on
// the system core), so there is no download address for either CPU width.
package com.taobao.uc;

public class UCSoSettings {

    private static final UCSoSettings INSTANCE = new UCSoSettings();

    public final String UC_CORE_URL_32 = null;
    public final String UC_CORE_URL_DEBUG_32 = null;
    public final String UC_CORE_URL_64 = null;
    public final String UC_CORE_URL_DEBUG_64 = null;

    public static UCSoSettings getInstance() {
        return INSTANCE;
    }
}
