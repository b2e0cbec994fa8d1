/*
 * A Robolectric test for CompositingPlayerWrap. A CompositingPlayer subclass keeps the single
 * state, completion and progress callbacks that the wrap installs on it instead of installing
 * them. The test fires each one directly and checks that the wrap fans each event out to all of
 * its own listeners. This holds even when each listener removes itself during the dispatch.
 */
package com.taobao.taopai.container.edit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.TextureView;

import com.taobao.taopai.graphics.TextureViewSurfaceHolder;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.api.media.CompositingPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The player wrapper hands each player event to every listener registered for it. */
@RunWith(RobolectricTestRunner.class)
public class CompositingPlayerWrapTest {

    /**
     * Filled in by the player subclass when the wrap registers its fan-out callbacks; the test
     * calls them to simulate player events.
     */
    private MediaPlayer2.OnStateChangedCallback stateCallback;
    private MediaPlayer2.OnCompletionCallback completionCallback;
    private MediaPlayer2.OnProgressCalback progressCallback;

    private CompositingPlayerWrap wrap() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the three setters are overridden, so the wrap's callbacks end up in the fields
        // above and the test controls when events fire.
        CompositingPlayer player = new CompositingPlayer(app, new TextureViewSurfaceHolder(new TextureView(app))) {
            @Override
            public void setOnStateChangedCallback(OnStateChangedCallback callback) {
                stateCallback = callback;
            }

            @Override
            public void setOnCompletionCallback(OnCompletionCallback callback) {
                completionCallback = callback;
            }

            @Override
            public void setOnProgressCallback(OnProgressCalback callback) {
                progressCallback = callback;
            }
        };
        return new CompositingPlayerWrap(player);
    }

    @Test
    public void listenersThatLeaveWhileHearingAnEventLetTheOthersHearIt() {
        CompositingPlayerWrap wrap = wrap();
        List<String> heard = new ArrayList<>();
        // Three listeners per event type, each removing itself while it handles its first event.
        for (int i = 0; i < 3; i++) {
            wrap.addOnStateChangedCallback(new MediaPlayer2.OnStateChangedCallback() {
                @Override
                public void onStateChanged(MediaPlayer2 player, int stateMask, int stateValue) {
                    heard.add("state");
                    wrap.removeOnStateChangedCallback(this);
                }
            });
            wrap.addOnCompletionCallback(new MediaPlayer2.OnCompletionCallback() {
                @Override
                public void onCompletion(MediaPlayer2 player) {
                    heard.add("completion");
                    wrap.removeOnCompletionCallback(this);
                }
            });
            wrap.addOnProgressCallback(new MediaPlayer2.OnProgressCalback() {
                @Override
                public void onProgress(MediaPlayer2 player, int timeMillis) {
                    heard.add("progress");
                    wrap.removeOnProgressCallback(this);
                }
            });
        }

        // Each event fires once. With nine listeners, the expected string needs all three per
        // type, so a removal during dispatch must not skip the listeners still to come.
        stateCallback.onStateChanged(wrap.getPlayer(), MediaPlayer2.STATE_PLAYING, 1);
        completionCallback.onCompletion(wrap.getPlayer());
        progressCallback.onProgress(wrap.getPlayer(), 500);

        assertEquals("[state, state, state, completion, completion, completion, progress, progress, progress]",
                heard.toString());
    }
}
