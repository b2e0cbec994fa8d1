/*
 * Plays one video, whose address arrives in the "videoUrl" intent extra, with a back button and
 * tap-to-toggle playback. A loading dialog stays up until the player reports prepared or an error.
 * Playback starts on its own only on Wi-Fi; otherwise a prompt lets the user start it or release
 * the player. While the activity is started, a connectivity receiver asks again if the network
 * leaves Wi-Fi during playback. onStop and onStart pause and restore playback through
 * mPlayOnStart.
 */
package com.alibaba.wireless.video.shortvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.player.AbsVideoView;
import com.alibaba.wireless.video.player.AliVideoView;
import com.alibaba.wireless.video.util.NetWorkUtil;

public class VideoPlayActivity extends Activity {
	private AbsVideoView mXianyuTextureView;
	private ImageView iv_back;
	private ImageView iv_playbutton;
	protected String mVideoUrl;
	protected FrameLayout playerView;
	private BroadcastReceiver mNetChangeReceiver = null;
	private ProgressDialog loadingDialog;
	/**
	 * Set in onStop to whether the video was playing, and cleared by onStart when it restarts
	 * playback.
	 */
	private boolean mPlayOnStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taorecorder_activity_xianyuplayer);
		loadingDialog = new ProgressDialog(VideoPlayActivity.this);
		loadingDialog.show();
		// If the extras or the key are missing, mVideoUrl stays null and the player is still
		// constructed with it.
		try{
			mVideoUrl = getIntent().getExtras().getString("videoUrl");
		}catch(Exception e){
			
		}

		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VideoPlayActivity.this.finish();
			}
		});
		iv_playbutton = (ImageView) findViewById(R.id.iv_playbutton);
		iv_playbutton.setVisibility(View.INVISIBLE);
		mXianyuTextureView = new AliVideoView(this, mVideoUrl);
		mXianyuTextureView.setOnVideoStatusListener(new AbsVideoView.IOnVideoStatusListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onPause() {

			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onTimeUpdate(long timeMs) {

			}

			// An error only shows a toast and closes the loading dialog; the player is not
			// released here.
			@Override
			public void onError(long errorCode) {
				ToastUtil.showToast("该视频不能播放");
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onBufferEnd() {

			}

			@Override
			public void onPrepared() {
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onStalled() {

			}

			@Override
			public void onFirstFrameRendered() {

			}
		});
		
		// On a non-Wi-Fi network the loading dialog is closed at once, since playback waits for
		// the user's answer to the prompt.
		if (NetWorkUtil.isWiFiActive(this)) {
			mXianyuTextureView.setAutoPlay(true);
		} else {
			dialogNetwork();

			if(loadingDialog!=null){
				loadingDialog.dismiss();
			}
		}
		playerView = (FrameLayout) findViewById(R.id.player_view);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Index 0 places the video beneath any children already in player_view, so those draw on
		// top of it.
		playerView.addView(mXianyuTextureView.getView(), 0, params1);
		// Tapping the video area switches between pause and play based on the player's current
		// state.
		playerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mXianyuTextureView.isPlaying()) {
					mXianyuTextureView.pause();
				} else {
					mXianyuTextureView.play();
				}
			}
		});
	}

	/**
	 * The receiver is registered on every start and removed on stop, so network prompts appear
	 * only while the activity is started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		registerNetChange();
		if (mPlayOnStart) {
			mPlayOnStart = false;
			startVideo();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterNetChange();
		// Pauses the player; it is released in onDestroy. Playback that was running when the
		// activity stopped starts again in onStart.
		if (mXianyuTextureView != null) {
			mPlayOnStart = mXianyuTextureView.isPlaying();
			mXianyuTextureView.pause();
		}

	}

	private void registerNetChange() {
		// Acts only when Wi-Fi is no longer active and the video is playing. It then shows a
		// non-cancelable prompt and unregisters itself, so each start cycle produces at most one
		// such prompt until the next onStart registers a new receiver.
		mNetChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, Intent intent) {
				if (!NetWorkUtil.isWiFiActive(VideoPlayActivity.this)) {
					if(mXianyuTextureView!=null){
						 if(mXianyuTextureView.isPlaying()){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("您的网络已切换为非wifi环境，是否继续播放视频？");
						builder.setCancelable(false);
						builder.setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								dialog.cancel();
							}
						});
						builder.setNegativeButton("稍后再来", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Declining releases the player through stopVideo rather than
								// pausing it.
								stopVideo();
								dialog.cancel();
							}
						});
						final AlertDialog alert = builder.create();
						alert.show();
						unregisterNetChange();
						 }
					}
				}
			}
		};

		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(mNetChangeReceiver, mFilter);
	}

	/**
	 * The null check makes repeated calls harmless, since unregisterReceiver throws for a receiver
	 * that is not registered. That matters because the receiver may already have removed itself
	 * before onStop runs.
	 */
	private void unregisterNetChange() {
		if (mNetChangeReceiver != null) {
			unregisterReceiver(mNetChangeReceiver);
			mNetChangeReceiver = null;
		}
	}

	public void startVideo() {

		if (mXianyuTextureView != null) {
			mXianyuTextureView.play();
		}
	}

	/**
	 * Calls destroy on the player rather than pause, while the field and the player's view stay in
	 * place.
	 */
	public void stopVideo() {

		if (mXianyuTextureView != null) {
			mXianyuTextureView.destroy();
		}
	}


	/**
	 * The dialog cannot be cancelled, so the user must choose: continuing calls startVideo, and
	 * the other choice releases the player through stopVideo.
	 */
	private void dialogNetwork() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("当前为非wifi环境，是否播放视频？");
		builder.setCancelable(false);
		builder.setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				startVideo();
				dialog.cancel();
			}
		});
		builder.setNegativeButton("稍后再来", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				stopVideo();
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onDestroy() {
		// The player may already have been destroyed by stopVideo; this call runs regardless.
		if (mXianyuTextureView != null) {
			mXianyuTextureView.destroy();
		}
		super.onDestroy();
	}

}
