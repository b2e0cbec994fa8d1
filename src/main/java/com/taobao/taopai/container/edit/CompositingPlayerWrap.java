/*
 * Fans out a CompositingPlayer's state-change, completion and progress events to any number of
 * listeners. The constructor installs one lambda per event kind on the player, each forwarding to
 * a private dispatcher, and callers register or unregister listeners through the add and remove
 * methods. Each event kind keeps its own set, locked on that set, so registration and dispatch for
 * one kind do not interleave across threads. Dispatchers call every listener in a snapshot of the
 * set, in no defined order.
 */
package com.taobao.taopai.container.edit;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.api.media.CompositingPlayer;

import java.util.HashSet;
import java.util.Iterator;

public final class CompositingPlayerWrap
{
    static { Dog.watch(264, "com.taobao.android:taopai_business"); }


    private final CompositingPlayer mPlayerImp;

    /**
     * Sets make registering the same listener twice a no-op, and each set also serves as the lock
     * for its own event kind.
     */
    private final HashSet<MediaPlayer2.OnStateChangedCallback> mStateChangeCallbacks;
    private final HashSet<MediaPlayer2.OnCompletionCallback> mCompletionCallbacks;
    private final HashSet<MediaPlayer2.OnProgressCalback> mProgressCallbacks;

    public CompositingPlayerWrap(CompositingPlayer player)
    {
        this.mStateChangeCallbacks = new HashSet<>();
        this.mCompletionCallbacks = new HashSet<>();
        this.mProgressCallbacks= new HashSet<>();
        this.mPlayerImp = player;
        // all shard bits except 0x30000
        this.mPlayerImp.setShardMask(-196609);
        // The sets are created before these lambdas are installed, so an event the player delivers
        // right away never finds a null field.
        this.mPlayerImp.setOnStateChangedCallback((player2,state,substate)->
                doStateChange(player2,state,substate));
        this.mPlayerImp.setOnCompletionCallback((player2)->
                doCompletion(player2));
        this.mPlayerImp.setOnProgressCallback((player2,msPosition)->
                doProgress(player2,msPosition));
    }

    public final CompositingPlayer getPlayer()
    {
        return this.mPlayerImp;
    }

    /**
     * Null is ignored, and adding a listener that is already present changes nothing.
     */
    public final void addOnStateChangedCallback(MediaPlayer2.OnStateChangedCallback callback)
    {
        if (null != callback)
        {
            synchronized (mStateChangeCallbacks)
            {
                this.mStateChangeCallbacks.add(callback);
            }

        }
    }

    public final void addOnCompletionCallback(MediaPlayer2.OnCompletionCallback completionCallback)
    {
        if (null != completionCallback)
        {
            synchronized (mCompletionCallbacks)
            {
                this.mCompletionCallbacks.add(completionCallback);
            }
        }
    }

    public final void addOnProgressCallback(MediaPlayer2.OnProgressCalback onProgressCalback)
    {
        if (null != onProgressCalback)
        {
            synchronized (mProgressCallbacks)
            {
                this.mProgressCallbacks.add(onProgressCalback);
            }
        }
    }

    /**
     * Removing null or a listener never added leaves the set unchanged. A removal on another
     * thread waits for any running dispatch of this kind, because both lock the same set.
     */
    public final void removeOnStateChangedCallback(MediaPlayer2.OnStateChangedCallback callback)
    {
        if (null != callback)
        {
            synchronized (mStateChangeCallbacks)
            {
                this.mStateChangeCallbacks.remove(callback);
            }

        }
    }

    public final void removeOnCompletionCallback(MediaPlayer2.OnCompletionCallback completionCallback)
    {
        if (null != completionCallback)
        {
            synchronized (mCompletionCallbacks)
            {
                this.mCompletionCallbacks.remove(completionCallback);
            }

        }
    }

    public final void removeOnProgressCallback(MediaPlayer2.OnProgressCalback onProgressCalback)
    {
        if (null != onProgressCalback)
        {
            synchronized (mProgressCallbacks)
            {
                this.mProgressCallbacks.remove(onProgressCalback);
            }

        }
    }

    /**
     * Holds the set's lock for the whole dispatch, so an add or remove from another thread blocks
     * until every listener has returned.
     */
    private void doStateChange(MediaPlayer2 player,int state,int extra)
    {
        synchronized (mStateChangeCallbacks)
        {
           // Iterating a copy lets a listener add or remove listeners on this same thread without
           // a ConcurrentModificationException, since the lock is reentrant. Such changes take
           // effect from the next event.
           Iterator folditer = new HashSet<>(this.mStateChangeCallbacks).iterator();
           while (folditer.hasNext())
           {
               MediaPlayer2.OnStateChangedCallback sc = (MediaPlayer2.OnStateChangedCallback) folditer.next();
               if (null != sc)
               {
                   // An exception from one listener is caught and dropped so the remaining
                   // listeners in the snapshot still run.
                   try
                   {
                       sc.onStateChanged(player,state,extra);
                   }catch (Exception e)
                   {

                   }
               }
           }
        }

    }

    /**
     * Completion events use the same snapshot, lock and exception handling as state changes.
     */
    private void doCompletion(MediaPlayer2 player)
    {
        synchronized (mCompletionCallbacks)
        {
            Iterator folditer = new HashSet<>(this.mCompletionCallbacks).iterator();
            while (folditer.hasNext()) {
                MediaPlayer2.OnCompletionCallback sc = (MediaPlayer2.OnCompletionCallback) folditer.next();
                if (null != sc) {
                    try {
                        sc.onCompletion(player);
                    } catch (Exception e) {

                    }
                }
            }
        }

    }

    /**
     * The millisecond position is passed unchanged to each listener in a snapshot, with the same
     * locking and exception handling.
     */
    private void doProgress(MediaPlayer2 player,int msPosition )
    {
        synchronized (mProgressCallbacks)
        {
            Iterator folditer = new HashSet<>(this.mProgressCallbacks).iterator();
            while (folditer.hasNext())
            {
                MediaPlayer2.OnProgressCalback sc = (MediaPlayer2.OnProgressCalback) folditer.next();
                if (null != sc)
                {
                    try
                    {
                        sc.onProgress(player,msPosition);
                    }catch (Exception e)
                    {

                    }
                }
            }
        }

    }
}
