/*
 * A fragment with one injected field, the content catalog, set by its members injector.
 */
package com.taobao.taopai.business.music2;

import androidx.fragment.app.Fragment;

import com.taobao.taopai.dlc.DownloadableContentCatalog;

import javax.inject.Inject;

public class TPSelectMusicFragment extends Fragment {
    @Inject
    DownloadableContentCatalog catalog;
}
