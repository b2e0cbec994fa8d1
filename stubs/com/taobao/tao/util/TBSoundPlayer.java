// Stand-in for the UI kit's sound player: plays a raw sound resource (or the default notification sound
// for a scene) with MediaPlayer.
package com.taobao.tao.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

public class TBSoundPlayer {

    private static TBSoundPlayer instance;
    private final Context context;

    private TBSoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TBSoundPlayer getInstance() {
        if (instance == null) {
            try {
                // The process's Application, as the SDK has no set-up call here.
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new TBSoundPlayer(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public void play(int soundRes) {
        start(MediaPlayer.create(context, soundRes));
    }

    /** Plays a sound file, by its path or URI. */
    public void play(String sound) {
        start(sound == null ? null : MediaPlayer.create(context, Uri.parse(sound)));
    }

    public void playScene(int scene) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        start(uri == null ? null : MediaPlayer.create(context, uri));
    }

    private static void start(MediaPlayer player) {
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
