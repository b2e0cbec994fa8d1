package com.taobao.taopai.lite.audio;

import android.content.Context;
import com.taobao.taopai.lite.tracking.AudioMessagePageTracker;

/**
 * Can be built from a context, an audio message model and a page tracker, but keeps none of them;
 * onPagePause does nothing.
 */
public class AudioMessageViewModel {
    public AudioMessageViewModel() {
    }

    public AudioMessageViewModel(Context arg0, AudioMessageModel arg1, AudioMessagePageTracker arg2) {
    }

    public void onPagePause() {
    }
}
