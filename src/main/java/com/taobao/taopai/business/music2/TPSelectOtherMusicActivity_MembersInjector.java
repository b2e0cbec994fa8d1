package com.taobao.taopai.business.music2;

import com.taobao.taopai.dlc.DownloadableContentCatalog;

/** Sets the catalog the music page is injected with. */
public final class TPSelectOtherMusicActivity_MembersInjector {

    public static void injectCatalog(TPSelectOtherMusicActivity instance, DownloadableContentCatalog catalog) {
        instance.catalog = catalog;
    }
}
