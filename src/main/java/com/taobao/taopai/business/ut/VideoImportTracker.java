/*
 * Collects statistics while a video is imported into an output file. onStart resets the count of
 * video samples written by the muxer. onImportBegin reads the output's format, reports the start
 * to MediaModuleTracker and opens the "import" mission function. onImportEnd measures the elapsed
 * time, closes the mission function with either the error or a track tree that carries the sample
 * count, and then reports the result. The class acts as its own muxer tracker.
 */
package com.taobao.taopai.business.ut;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.MediaFormatSupport;
import com.taobao.taopai.tracking.MediaMuxerTracker;
import com.taobao.taopai.tracking.TixelMission;
import com.taobao.taopai.tracking.VideoImportStatisticsCollector;
import com.taobao.taopai.utils.TrackingSupport;
import com.taobao.tixel.dom.v1.TrackGroup;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * For video import
 *
 */
public class VideoImportTracker implements MediaMuxerTracker, VideoImportStatisticsCollector {



	private static final String TAG = "VideoImportTracker";
	private TaopaiParams params;
	private long startTimeMillis;
	/**
	 * Counts video samples written since onStart; on success it is stored as the imported file's
	 * frame count.
	 */
	private long mTotalVideoFrameCount = 0;
	private TixelMission mTixelMission;
	public static final String KEY_MEDIA_TRACK = "mediaTrack";

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
		Dog.watch(265, "com.taobao.android:taopai_sdk");
	}

	public VideoImportTracker(TaopaiParams params, SessionClient session) {
		this.params = params;
		this.mTixelMission = session.getBootstrap().createMission(session);
	}

	@Override
	public void onStart() {
		mTotalVideoFrameCount = 0;
	}

	@Override
	public void onStop() {
		Log.i(TAG, "mTotalVideoFrameCount = " + mTotalVideoFrameCount);
	}

	@Override
	public void onWriteMediaSimple(final MediaFormat mediaFormat) {
		String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
		if (mime.startsWith("video/")) {
			mTotalVideoFrameCount++;
		}
	}

	@Override
	public void onImportBegin(final String outputPath) {
		// Stays null when the file info can't be read, and the start report then receives null.
		MediaFormat mediaFormat = null;
		try {
			mediaFormat = MediaUtil.getMediaFileInfo(outputPath);
		}catch (Throwable err){
		}
		MediaModuleTracker.TRACKER.onVideoImportStart(params, outputPath, mediaFormat);
		// The clock starts after the start report, so the report's own cost is excluded from the
		// elapsed time.
		startTimeMillis = Tracker.now();
		mTixelMission.functionStart("import");
	}

	@Override
	public void onImportEnd(@Nullable final Throwable error, @Nullable final File outputPath) {
		long elapsedMillis = Tracker.now() - startTimeMillis;
		MediaFormat mediaFormat;
		try{
			// A null outputPath or an unreadable file ends in the catch, which uses an empty
			// format.
			mediaFormat = MediaUtil.getMediaFileInfo(outputPath.getAbsolutePath());

		}catch (Throwable err){
			mediaFormat = new MediaFormat();
		}
		Log.i(TAG, "elapsedMillis = " + elapsedMillis);

		if (error != null) {
			mTixelMission.functionEnd("import", false, error);
		}else {
			// The sample count is written into the format before it is converted to the track
			// tree.
			MediaFormatSupport.setFrameCount(mediaFormat, mTotalVideoFrameCount);
			TrackGroup media = TrackingSupport.toTrackTree(mediaFormat);
			Map<String, Object> sessionInfo = new HashMap<>();
			sessionInfo.put(KEY_MEDIA_TRACK, media);
			mTixelMission.functionEnd("import", sessionInfo);
		}

		// Reported after the mission closes, using the same elapsed time and format.
		MediaModuleTracker.TRACKER.onVideoImportResult(params, error, elapsedMillis, outputPath, mediaFormat);
	}


	@Override
	public MediaMuxerTracker getMediaMuxerTracker()
	{
		return this;
	}
}
