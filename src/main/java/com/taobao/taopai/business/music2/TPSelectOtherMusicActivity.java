/*
 * An activity with one injected field, the downloadable content catalog, set by its members
 * injector.
 */
package com.taobao.taopai.business.music2;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.taopai.dlc.DownloadableContentCatalog;

import javax.inject.Inject;

public class TPSelectOtherMusicActivity extends AppCompatActivity {
    @Inject
    DownloadableContentCatalog catalog;
}
