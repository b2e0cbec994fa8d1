package com.taobao.taopai.business;

import com.taobao.taopai.business.music2.TPSelectMusicFragment;
import com.taobao.taopai.business.music2.TPSelectOtherMusicActivity;

public interface DownloadableContentComponent {
    void inject(TPSelectMusicFragment arg0);

    public class Builder {
    }
}
