package com.taobao.taopai.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays an mp3 from its url (a file path or link). Meant for systems whose player cannot change
 * the playback speed: the music plays at its own speed.
 */
public class MP3RadioStreamPlayer {

    public enum State {
        Retrieving,
        Playing,
        Stopped
    }

    private final MediaPlayer player = new MediaPlayer();

    private String urlString;

    private State state = State.Stopped;

    public MP3RadioStreamPlayer() {
    }

    public MP3RadioStreamPlayer(float speed) {
    }

    public State getState() {
        return state;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void play() throws IOException {
        state = State.Retrieving;
        player.reset();
        player.setDataSource(urlString);
        player.setOnPreparedListener(mp -> {
            if (state != State.Retrieving) {
                return;
            }
            mp.start();
            state = State.Playing;
        });
        player.setOnCompletionListener(mp -> state = State.Stopped);
        player.prepareAsync();
    }

    public void stop() {
        if (state == State.Playing) {
            player.stop();
        }
        state = State.Stopped;
    }

    public void release() {
        player.release();
    }
}
