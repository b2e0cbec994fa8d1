/*
 * A dialog that reads a MusicInfo from its arguments and fills in the name, author and duration
 * views. Its save button passes that info to the registered listener and then closes the dialog.
 */
package com.taobao.taopai.business.module.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.music2.request.list.MusicInfo;

/** Shows the picked music (name, author, length); "use" saves it to the registered listener. */
public class TPMusicDialogFragment extends DialogFragment {

    public static String TP_MUSIC_MUSIC_INFO = "tp_music_music_info";

    /** A length in milliseconds as minutes and seconds, "mm:ss". */
    public static String formatMiliLongToString(Long millis) {
        // Null counts as zero. Integer division drops the leftover milliseconds, so 125900 becomes
        // 125 seconds.
        long seconds = millis == null ? 0 : millis / 1000;
        // 125 seconds prints as 02:05. Minutes are not folded into hours, so 3700 seconds prints
        // as 61:40.
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private TPMusicInterface tpMusicInterface;

    /** The listener told when the edited music is saved. */
    public void registerTpMusicFragment(TPMusicInterface tpMusicInterface) {
        this.tpMusicInterface = tpMusicInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.taopai_dialog_music, container, false);
        // Without arguments or the key, musicInfo is null and the labels keep their layout text.
        final MusicInfo musicInfo = getArguments() == null ? null
                : (MusicInfo) getArguments().getSerializable(TP_MUSIC_MUSIC_INFO);
        if (musicInfo != null) {
            ((TextView) view.findViewById(R.id.tp_music_name)).setText(musicInfo.name);
            ((TextView) view.findViewById(R.id.tp_music_author)).setText(musicInfo.author);
            ((TextView) view.findViewById(R.id.tp_music_duration)).setText(formatMiliLongToString(musicInfo.duration));
        }
        view.findViewById(R.id.tp_music_save).setOnClickListener(v -> {
            if (tpMusicInterface != null) {
                // Passes a null hotSpot, and passes musicInfo even when it is null.
                tpMusicInterface.save(musicInfo, null);
            }
            // Dismisses whether or not a listener is registered.
            dismiss();
        });
        return view;
    }

    public static interface TPMusicInterface {
        void save(MusicInfo musicInfo, String hotSpot);
    }
}
