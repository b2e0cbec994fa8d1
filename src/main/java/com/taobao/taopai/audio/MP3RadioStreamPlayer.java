package com.taobao.taopai.audio;

public class MP3RadioStreamPlayer {
    private boolean urlString;

    private Object state;

    public static Object State;

    public MP3RadioStreamPlayer() {
    }

    public MP3RadioStreamPlayer(float arg0) {
    }

    public Object getState() {
        return state;
    }

    public void stop() {
    }

    public void release() {
    }

    public void play() {
    }

    public void setUrlString(boolean arg0) {
        this.urlString = arg0;
    }
}
