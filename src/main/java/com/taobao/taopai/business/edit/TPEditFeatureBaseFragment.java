/*
 * Base of the edit page's feature tabs. It offers hooks for tab visibility, timeline changes,
 * playback time and effect-track changes, and each does nothing unless a subclass overrides it.
 */
package com.taobao.taopai.business.edit;

import androidx.fragment.app.Fragment;
import com.taobao.taopai.media.MediaPlayer2;

public class TPEditFeatureBaseFragment extends Fragment {
    public void utTabVisible() {
    }

    public void onTimelineChanged() {
    }

    public void onTimeChanged(MediaPlayer2 arg0, long arg1) {
    }

    public void onEffectTrackOverlayChanged() {
    }

    public void onEffectTrackChanged() {
    }
}
