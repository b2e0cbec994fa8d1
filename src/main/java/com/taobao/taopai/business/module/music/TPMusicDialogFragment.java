package com.taobao.taopai.business.module.music;

import android.app.FragmentManager;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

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

    public Object registerTpMusicFragment(TPMusicInterface arg0) {
        return null;
    }

    public static interface TPMusicInterface {
    }
}
