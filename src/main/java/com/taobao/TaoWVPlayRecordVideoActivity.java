/*
 * Plays a recorded video full screen, taking the file path from the mTempVideoPath value in the
 * intent's data URI or extras. Playback follows the surface lifecycle: surfaceCreated builds and
 * starts a new MediaPlayer, and surfaceDestroyed stops and releases it. Tapping the centre area
 * toggles pause and play and shows or hides the play image, and the back image finishes the
 * activity. A player error releases the player, sets an error flag and shows a toast, and while
 * the flag is set centre taps only repeat that toast.
 */
package com.taobao;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.shortvideo.R;

import java.io.IOException;

public class TaoWVPlayRecordVideoActivity extends Activity implements View.OnClickListener{
    private String mVideoPath;
    /**
     * Only the player's error listener sets this, and nothing clears it. It stops the fade from
     * hiding the play image and turns centre taps into the error toast.
     */
    private boolean isErrorVideo = false;
    private View rl_center;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;    
    private ImageView iv_back;
    private ImageView iv_playbutton;
    private SurfaceView sv_wvvideo;
    private Animation anim_playbutton;
    
    private Handler mSafeHandler;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taorecorder_activity_taowvplayvideo);
        
        try{
            // The URI query value is read first. If an extras bundle exists, its value then
            // overwrites it, so extras take priority, and a bundle without the key sets the path
            // to null.
            Uri mUri = getIntent().getData();
            if (mUri != null) {
                mVideoPath = mUri
                        .getQueryParameter("mTempVideoPath");
            }
        }catch(Exception e){}
        try{
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                mVideoPath = mBundle
                        .getString("mTempVideoPath");
            }
        }catch(Exception e){}
        
        if(TextUtils.isEmpty(mVideoPath)){
            finish();
        }
        
        sv_wvvideo = (SurfaceView)findViewById(R.id.sv_wvvideo);
        mSurfaceHolder = sv_wvvideo.getHolder();
        // Playback waits for surfaceCreated, because the MediaPlayer needs this holder as its
        // display.
        mSurfaceHolder.addCallback(surfaceCallback);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        rl_center = findViewById(R.id.rl_center);
        rl_center.setOnClickListener(this);
        
        mSafeHandler = new Handler();
        
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_playbutton = (ImageView)findViewById(R.id.iv_playbutton);
    }
    
    /**
     * surfaceCreated and surfaceDestroyed bracket the player's life. Each new surface builds a
     * fresh player that starts from the beginning of the file.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback(){

        public void surfaceCreated(SurfaceHolder holder) { 
            mSurfaceHolder = holder;
            startVideo();
            
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
        
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder = null;
            stopVideo();
        }
    };
    
    /**
     * Sets the listeners, display and data source, prepares synchronously on the calling thread,
     * and then starts playback with the play image shown until its fade ends.
     */
    private void startVideo(){
        
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener(){

            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The player is released before the flag is set and the toast shows, so the
                // playback state matches the stopped UI.
                stopVideo();
                isErrorVideo = true;
                Toast.makeText(TaoWVPlayRecordVideoActivity.this,
                    TaoWVPlayRecordVideoActivity.this.getString(R.string.taorecorder_videoerror), 
                    Toast.LENGTH_SHORT).show();
                return false;
            }
            
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

            // Loops the video: at the end it seeks back to 0 and restarts, keeping the play image
            // hidden.
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
                iv_playbutton.setVisibility(View.GONE);
            }
            
        });
        mMediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            // prepare() blocks until the file at mVideoPath is ready to play.
            mMediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // The fade animation and its listener are built once and reused by later startVideo calls
        // on the same activity.
        if(anim_playbutton == null){
            anim_playbutton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.taorecorder_alpha_hide);
            
            anim_playbutton.setAnimationListener(new Animation.AnimationListener() {
                
                public void onAnimationStart(Animation animation) {
                }
                
                public void onAnimationRepeat(Animation animation) {
                }
                
                public void onAnimationEnd(Animation animation) {
                    // After an error the play image stays visible, matching the stopped state that
                    // stopVideo leaves.
                    if(!isErrorVideo)
                        iv_playbutton.setVisibility(View.GONE);
                }
            });
        }
        mMediaPlayer.start();
        // Showing the image and then fading it gives a brief play cue each time playback starts.
        iv_playbutton.setVisibility(View.VISIBLE);
        iv_playbutton.startAnimation(anim_playbutton);
    }
    
    /**
     * The surface callback, the error listener and onDestroy can all call this, and only the first
     * call with a live player releases it. The play image is left visible to mark the stopped
     * state.
     */
    private void stopVideo(){
        if(mMediaPlayer!=null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if(iv_playbutton!=null){
            iv_playbutton.setVisibility(View.VISIBLE);
        }
    }
    
    public void onStart() {
        super.onStart();
        
    }
    
    public void onResume() {
        super.onResume();
        
    }

    public void onPause() {
        super.onPause();
        
    }
    
    public void onStop() {
        super.onStop();
        
    }
    
    protected void onDestroy() {
        // Releases the player before the activity goes away and drops any pending handler work.
        // stopVideo may already have run from surfaceDestroyed, in which case the player is null
        // here.
        stopVideo();
        if (mSafeHandler != null) {
            mSafeHandler.removeCallbacksAndMessages(null);
            mSafeHandler = null;
        }   
        super.onDestroy();
    }


    /**
     * A centre tap pauses or resumes the live player and toggles the play image. With no player,
     * or after an error, it shows the error toast instead.
     */
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.rl_center){
            if(!isErrorVideo){
                if(mMediaPlayer!=null){
                    if(mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                        iv_playbutton.setVisibility(View.VISIBLE);
                    }else{
                        mMediaPlayer.start();
                        iv_playbutton.setVisibility(View.GONE);
                    }
                    return;
                }
            }
            Toast.makeText(this,
                this.getString(R.string.taorecorder_videoerror), Toast.LENGTH_SHORT).show();
        }
        
    }
}
