/*
 * Fans incoming audio, video and text samples out to per-feature pipelines (Tasks), each holding
 * one processor on its own worker thread, and forwards every pipeline result to the single
 * registered IMiraCallback. The constructor builds the item-recognition and security pipelines,
 * while the ASR, OpSin and OpSin-text pipelines are created on demand by the open methods. All
 * processors share one MiraContext, which the setters feed with room, broadcaster and item info.
 * Each sample is wrapped in a fresh MediaIO before dispatch, and destroy tears down every pipeline
 * and the monitor.
 */
package com.taobao.mira.core;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.MonitorManager;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.context.modle.BroadCasterInfo;
import com.taobao.mira.core.context.modle.ItemInfo;
import com.taobao.mira.core.context.modle.LiveRoomInfo;
import com.taobao.mira.core.model.AudioData;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.model.TextData;
import com.taobao.mira.core.model.VideoData;
import com.taobao.mira.core.processor.ASRProcessor;
import com.taobao.mira.core.processor.AnimationImageProcessor;
import com.taobao.mira.core.processor.ItemRecognizerProcessor;
import com.taobao.mira.core.processor.OpSinProcessor;
import com.taobao.mira.core.processor.OpSinTextProcessor;
import com.taobao.mira.core.processor.Processor;
import com.taobao.mira.core.processor.SecurityProcessor;
import com.taobao.mira.core.utils.ModelUtils;

import java.util.List;

public class MiraEngine implements IAudioDataAvailable ,ITextAvailable ,IVideoFrameAvailable{
	/**
	 * Names of the models that init loads through ModelUtils; the static block fixes it to two
	 * entries.
	 */
	private static final String[] sModel;
	/**
	 * The item-recognition and security tasks are built in the constructor, so they are non-null
	 * until destroy; the other tasks stay null until their open method runs.
	 */
	private Task mItemRecognizerTask;
	private Task mAudioTask;
	private Task mSecTask;
	private Task mOpSinTask;
	private Task mOpSinTextTask;
	private Config mConfig;
	/**
	 * Single receiver for results from every task. It may be null, and each result path checks it
	 * only when the result arrives, so results are dropped while none is set.
	 */
	private IMiraCallback mMiraCallback;
	private MiraContext mMiraContext;
	private boolean mEnableASR;

	private boolean mEnableOpSinTextProcessor;

	private boolean mEnableOpsin;
	static {
		Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
		// Loads the native mira library the first time the class is used; if the library is
		// missing, class initialization fails and no engine can be created.
		System.loadLibrary("mira");
		sModel = new String[]{"smartPoint","securityLive"};
	}
	/**
	 * Context and live-room info go into one MiraContext shared by every processor, and a null lvi
	 * leaves the context's room info as it is. Also starts the MonitorManager, which destroy
	 * stops.
	 */
	public MiraEngine(Config config, Context context, LiveRoomInfo lvi) {
		mConfig = config;
		mMiraContext = new MiraContext(context);

		if(lvi != null){
			mMiraContext.setLiveRoomInfo(lvi);
		}
		// The arguments (true, false) make each task asynchronous, running on its own newly
		// started worker thread.
		mItemRecognizerTask = new Task(true, false);
		Processor processor = new ItemRecognizerProcessor(
				mMiraContext).setProcessorName("ItemRecognizer_Normal");
		mItemRecognizerTask.addProcessor(processor);
		mSecTask = new Task(true, false);
		Processor secProcessor = new SecurityProcessor(mMiraContext)
				.setProcessorName("Security_Normal");
		mSecTask.addProcessor(secProcessor);

		if (mEnableOpsin) {
			mOpSinTask = new Task(true, false);
			Processor opSinProcessor = new OpSinProcessor(mMiraContext,mConfig.getOpSinConfig()).setProcessorName("OpSin");
			mOpSinTask.addProcessor(opSinProcessor);
		}
		if(mEnableOpSinTextProcessor){
			mOpSinTextTask = new Task(true,false);
			Processor processor1 = new OpSinTextProcessor(mMiraContext,mConfig.getOpSinConfig()).setProcessorName("OpSinTextTask");
			mOpSinTextTask.addProcessor(processor1);
		}
		MonitorManager.getInstance().start();
	}

	public boolean enableASR(){
		return mEnableASR;
	}

	public boolean enableOpsin(){
		return mEnableOpsin;
	}

	public void setASRExt(String jsonString){
		mMiraContext.setASRExt( jsonString);
	}

	public void setBroadCasterInfo(BroadCasterInfo bci){
		mMiraContext.setBroadCasterInfo(bci);
	}

	public void setLiveRoomInfo(LiveRoomInfo lvi){
		mMiraContext.setLiveRoomInfo(lvi);
	}

	public void addItems(List<ItemInfo> itemInfos){
		mMiraContext.addItems(itemInfos);
	}
	public void updateConfig(Config config) {
		mConfig = config;
	}

	public Config getConfig() {
		return mConfig;
	}

	public void startAnimationImage(int index,
									AnimationImageProcessor.IAnimateionImageCallback callback) {
		startAnimationImage(index, callback, null);
	}

	public void startAnimationImage(int index,
									AnimationImageProcessor.IAnimateionImageCallback callback,
									AnimationImageProcessor.IAnimateionImageCallback callback1) {

	}

	@Override
	public void onAudioDataAvailable(AudioData data) {
		MediaIO mediaIO = new MediaIO();
		mediaIO.audioData = data;
		// The server timestamp is written into the caller's AudioData object itself, because
		// mediaIO holds the same reference; data must not be null.
		mediaIO.audioData.timestamp = TMiraAdapter.getInstance().getTimestampSynchronizer().getServerTime();

		// The ASR, security and OpSin tasks run on separate worker threads and receive the same
		// MediaIO. The callback may therefore fire from any of these threads, once for each task.
		if(mEnableASR && mAudioTask != null) {
			mAudioTask.process(mediaIO, new Task.ITaskCallback() {
				@Override
				public void onSuccess(MediaIO data) {
					if(mMiraCallback!=null) {
						mMiraCallback.onResult(data);
					}
				}

				@Override
				public void onError(String code) {
				}
			});
		}

		// Security runs on every audio sample, whatever the Config flags say.
		mSecTask.process(mediaIO, new Task.ITaskCallback() {
			@Override
			public void onSuccess(MediaIO data) {
				if(mMiraCallback!=null) {
					mMiraCallback.onResult(data);
				}
			}

			@Override
			public void onError(String code) {
			}
		});

		if(mEnableOpsin && mOpSinTask != null) {
			mOpSinTask.process(mediaIO, new Task.ITaskCallback() {
				@Override
				public void onSuccess(MediaIO data) {
					if(mMiraCallback!=null) {
						mMiraCallback.onResult(data);
					}
				}

				@Override
				public void onError(String code) {
				}
			});
		}
	}

	@Override
	public void onTextAvailable(TextData data){
		// the text task only exists after openOpSinText()
		if (mOpSinTextTask == null) {
			return;
		}
		// Unlike audio and video, text samples are not stamped with server time.
		MediaIO mediaIO = new MediaIO();
		mediaIO.textData = data;

		mOpSinTextTask.process(mediaIO, new Task.ITaskCallback() {
			@Override
			public void onSuccess(MediaIO data) {
				if(mMiraCallback!=null) {
					mMiraCallback.onResult(data);
				}
			}

			@Override
			public void onError(String code) {
			}
		});
	}


	@Override
	public void onFrameAvailable(VideoData data) {

		MediaIO mediaIO = new MediaIO();
		mediaIO.videoData = data;
		mediaIO.videoData.rotation = data.rotation;
		// As with audio, the caller's VideoData object is stamped in place with server time.
		mediaIO.videoData.timestamp = TMiraAdapter.getInstance().getTimestampSynchronizer().getServerTime();

		// The flag is checked per frame against the current config, so updateConfig toggles item
		// recognition from the next frame, and a null config turns it off. For example, with it on
		// and openOpsin already called, one frame can produce three onResult calls.
		if (mConfig != null && mConfig.getEnableItemRecognize() ) {
			mItemRecognizerTask.process(mediaIO, new Task.ITaskCallback() {
				@Override
				public void onSuccess(MediaIO data) {

					if(mMiraCallback!=null) {
						mMiraCallback.onResult(data);
					}
				}

				@Override
				public void onError(String code) {
				}
			});
		}

		mSecTask.process(mediaIO, new Task.ITaskCallback() {

			@Override
			public void onSuccess(MediaIO data) {
				if(mMiraCallback!=null) {
					mMiraCallback.onResult(data);
				}
			}

			@Override
			public void onError(String code) {
			}
		});

		if(mEnableOpsin && mOpSinTask != null) {
			mOpSinTask.process(mediaIO, new Task.ITaskCallback() {
				@Override
				public void onSuccess(MediaIO data) {
					if(mMiraCallback!=null) {
						mMiraCallback.onResult(data);
					}
				}

				@Override
				public void onError(String code) {
				}
			});
		}
	}

	@Override
	public void onTextureAvailable(VideoData data){

	}


	/**
	 * Only the first call builds the ASR task and sets mEnableASR; later calls keep the existing
	 * task.
	 */
	public void openASR(){

		if (mAudioTask == null) {
			mAudioTask = new Task(true, false);
			Processor asrProcessor = new ASRProcessor(mMiraContext)
					.setProcessorName("ASR_Normal");
			mAudioTask.addProcessor(asrProcessor);
			mEnableASR = true;
		}

	}

	/**
	 * Builds the task once, like openASR. mConfig must be non-null here, because its OpSinConfig
	 * is read to build the processor.
	 */
	public void openOpsin(){
		if (mOpSinTask == null) {
			mOpSinTask = new Task(true, false);
			Processor opSinProcessor = new OpSinProcessor(mMiraContext,mConfig.getOpSinConfig()).setProcessorName("OpSin");
			mOpSinTask.addProcessor(opSinProcessor);
			mEnableOpsin = true;
		}
	}

	/**
	 * Feeds onTextAvailable, which ignores text until this has run; as in openOpsin, mConfig must
	 * be non-null.
	 */
	public void openOpSinText(){
		if(mOpSinTextTask == null){
			mOpSinTextTask = new Task(true,false);
			Processor processor = new OpSinTextProcessor(mMiraContext,mConfig.getOpSinConfig()).setProcessorName("OpSinTextTask");
			mOpSinTextTask.addProcessor(processor);
			mEnableOpSinTextProcessor = true;
		}
	}


	/**
	 * Each Task.destroy drops its queued samples and waits for its worker thread to finish the
	 * current one, so this call can block. The monitor is stopped only after all tasks are down.
	 */
	public void destroy() {

		if (mAudioTask != null) {
			mAudioTask.destroy();
		}
		if (mItemRecognizerTask != null) {
			mItemRecognizerTask.destroy();
		}
		if (mSecTask != null) {
			mSecTask.destroy();
		}

		if (mOpSinTask != null) {
			mOpSinTask.destroy();
		}

		if(mOpSinTextTask != null){
			mOpSinTextTask.destroy();
		}
		MonitorManager.getInstance().destroy();
	}

	public void updataTimemovingPM(String value){
		if (mMiraContext != null) {
			mMiraContext.setTimemovingPM(value);
		}
	}
	/**
	 * The task callbacks read this field when a result arrives, so replacing it redirects the
	 * results of samples still in flight.
	 */
	public void setMiraCallback(IMiraCallback callback) {
		mMiraCallback = callback;
	}

	/**
	 * Static, so models can be loaded before any engine exists; each name in sModel is passed with
	 * the given context to ModelUtils.initModel.
	 */
	public static void init(Context context) {
		if (sModel == null) {
			return;
		}
		for (int i = 0; i < sModel.length; i++) {
			ModelUtils.initModel(context, sModel[i]);
		}
	}
}
