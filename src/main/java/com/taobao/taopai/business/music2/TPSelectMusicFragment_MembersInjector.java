package com.taobao.taopai.business.music2;

import com.taobao.taopai.dlc.DownloadableContentCatalog;

/** Sets the catalog the music fragment is injected with. */
public final class TPSelectMusicFragment_MembersInjector {

    public static void injectCatalog(TPSelectMusicFragment instance, DownloadableContentCatalog catalog) {
        instance.catalog = catalog;
    }
}
