/*
 * Wraps a CompositingPlayer so that editing screens can play, pause, seek, loop and read playback
 * position through one object. Every call checks the player first. A controller built with a null
 * player therefore does nothing: commands are ignored, the state reads as paused and times read as
 * 0. The Project given to the constructor is only stored.
 */
package com.taobao.taopai.container.edit.control;

import androidx.databinding.BaseObservable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;
import com.taobao.tixel.api.media.CompositingPlayer;

public class PlayerController extends BaseObservable implements IPlayController {
    /**
     * These strings are the only values getState returns, so callers compare against them rather
     * than against a boolean.
     */
    public static final String STATE_PLAY = "state_play";
    public static final String STATE_PAUSE = "state_pause";
    private CompositingPlayer player;
    private Project mProject;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public PlayerController(CompositingPlayer player, Project project) {
        this.player = player;
        this.mProject = project;
    }

    @Override
    public void setRate(float rate) {

    }

    public void start () {
        if(player == null){
            return;
        }
        player.play();
    }
    public void pause () {
        if(player == null){
            return;
        }
        player.pause();
    }
    public void seekToTime(int timeMS){
        if(player == null){
            return;
        }
        player.seekTo(timeMS);
    }
    public void setLoop(boolean b){
        if(player == null){
            return;
        }
        player.setLoop(b);
    }

    /**
     * Maps the player's isPlaying flag onto the two state strings. With no player it reports
     * paused instead of failing.
     */
    public String getState(){
        if(player == null){
            return STATE_PAUSE;
        }
        return player.isPlaying() ? STATE_PLAY : STATE_PAUSE;
    }

    @Override
    public int getCurrentMs() {
        if(player == null){
            return 0;
        }
        return player.getCurrentTimeMillis();
    }

    @Override
    public int getDurationMs() {
        if(player == null){
            return 0;
        }
        return player.getDurationMillis();
    }
}
