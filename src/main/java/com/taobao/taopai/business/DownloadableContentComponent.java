package com.taobao.taopai.business;

import android.content.Context;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.music2.TPSelectMusicFragment;
import com.taobao.taopai.business.music2.TPSelectOtherMusicActivity;

/** Hands the music pages the downloadable content catalog of their page (context and parameters). */
public interface DownloadableContentComponent {
    void inject(TPSelectMusicFragment fragment);

    void inject(TPSelectOtherMusicActivity activity);

    interface Builder {
        Builder setContext(Context context);

        Builder setParams(TaopaiParams params);

        DownloadableContentComponent get();
    }
}
