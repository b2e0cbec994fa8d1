/*
 * Plays a list of AnimatorSets one after another and lets the caller halt the chain. start
 * attaches an end listener to every set and starts the first; each end triggers playNext, which
 * advances currentIndex. stop blocks further advancing, runs any cancel callbacks, and jumps the
 * running set to its last frame.
 */
package com.taobao.android.muise_sdk.module.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.util.RunnableEx;

import java.util.ArrayList;
import java.util.List;

public class AnimationHolder {

    @NonNull
    private List<AnimatorSet> animatorSets;
    @Nullable
    private final ArrayList<RunnableEx> mCancelToFinal;

    /**
     * -1 means nothing has played yet; playNext pre-increments it, so the first set played is
     * index 0.
     */
    private int currentIndex = -1;
    @Nullable
    private AnimatorSet currentAnimator;

    private boolean started;
    private boolean stopped;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public AnimationHolder(@NonNull List<AnimatorSet> animatorSets, ArrayList<RunnableEx> cancelToFinal) {
        this.animatorSets = animatorSets;
        mCancelToFinal = cancelToFinal;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;

        //  依次播放, 每个AnimatorSet结束后播放下一个
        for (AnimatorSet set : this.animatorSets) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playNext();
                }
            });
        }
        playNext();
    }

    private void playNext() {
        if (stopped) {
            return;
        }
        // With three sets, indices 0, 1 and 2 play; after index 2 ends, 2 >= 2 and the chain
        // stops.
        if (currentIndex >= this.animatorSets.size() - 1) {
            return;
        }
        currentAnimator = this.animatorSets.get(++currentIndex);
        if (currentAnimator != null) {
            currentAnimator.start();
        }
    }

    public void stop() {
        // Set before end() is called, because end() fires onAnimationEnd and playNext must see the
        // flag so that it does not start the next set.
        this.stopped = true;

        if (mCancelToFinal != null) {
            for (RunnableEx runnableEx : mCancelToFinal) {
                runnableEx.run();
            }
        }

        if (!started) {
            return;
        }

        if (currentAnimator != null) {
            //  使用end，使animation回到最后一帧
            currentAnimator.end();
        }
    }
}
