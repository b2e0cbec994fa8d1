package com.taobao.taopai.business.module.music;

import android.app.FragmentManager;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public class TPMusicDialogFragment extends DialogFragment {
    private Bundle arguments;

    public static String TP_MUSIC_MUSIC_INFO = "tp_music_music_info";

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
