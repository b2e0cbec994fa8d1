package com.taobao.taopai.business.module.music;

import android.app.FragmentManager;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.taobao.taopai.business.music2.request.list.MusicInfo;

public class TPMusicDialogFragment extends DialogFragment {
    private Bundle arguments;

    public static String TP_MUSIC_MUSIC_INFO = "tp_music_music_info";

    /** A length in milliseconds as minutes and seconds, "mm:ss". */
    public static String formatMiliLongToString(Long millis) {
        long seconds = millis == null ? 0 : millis / 1000;
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void show(FragmentManager arg0, String arg1) {
    }

    public void setArguments(Bundle arg0) {
        this.arguments = arg0;
    }

    private TPMusicInterface tpMusicInterface;

    /** The listener told when the edited music is saved. */
    public void registerTpMusicFragment(TPMusicInterface arg0) {
        this.tpMusicInterface = arg0;
    }

    public static interface TPMusicInterface {
        void save(MusicInfo musicInfo, String hotSpot);
    }
}
