/*
 * Collects statistics during a video export and reports them when the export ends. Render
 * callbacks count frames, and muxer writes of video samples are counted from onStart on.
 * onExportBegin records the start time and opens the "export" mission function. onExportEnd reads
 * the output's format, fills in a missing frame rate, reports the result and elapsed time to
 * MediaModuleTracker, then closes the mission function with either the error or a track tree of
 * the output. The class serves as its own muxer tracker.
 */
package com.taobao.taopai.business.ut;

import android.media.MediaFormat;
import android.os.SystemClock;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.util.MediaUtil;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.media.MediaFormatSupport;
import com.taobao.taopai.tracking.MediaMuxerTracker;
import com.taobao.taopai.tracking.TixelMission;
import com.taobao.taopai.tracking.VideoExportStatisticsCollector;
import com.taobao.taopai.utils.TrackingSupport;
import com.taobao.tixel.dom.v1.TrackGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * For video export
 *
 */
public class VideoExportTracker implements MediaMuxerTracker, VideoExportStatisticsCollector {

	private static final String TAG = "VideoExportTracker";

	private final TaopaiParams params;

	private long startTime;

	/**
	 * Counts video samples written by the muxer since onStart; on success it is stored as the
	 * output's frame count.
	 */
	private long mTotalFrameCount;

	private int videoDecodeFrameCount;

	/**
	 * Used only to derive a frame rate when the output format lacks one.
	 */
	private int videoRenderFrameCount;

	private TixelMission mTixelMission;

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
		Dog.watch(265, "com.taobao.android:taopai_sdk");
	}

	public VideoExportTracker(TaopaiParams params, SessionClient session) {
		this.params = params;
		this.mTixelMission = session.getBootstrap().createMission(session);
	}

	@Override
	public void onVideoDecodeFrameBegin() {

	}

	@Override
	public void onVideoDecodeFrameEnd(final long time) {
		videoDecodeFrameCount++;
	}

	@Override
	public void onVideoRenderFrameBegin() {

	}

	@Override
	public void onVideoRenderFrameEnd() {
		videoRenderFrameCount++;
	}

	@Override
	public void onExportBegin(final int totalFrameCount, final int totalFrameCountByInfo) {
		startTime = now();

		MediaModuleTracker.TRACKER.onVideoExportStart(params);

		mTixelMission.functionStart("export");
	}

	@Override
	public void onExportEnd(final String filePath, final int actualFrameCount, final Throwable error) {
		MediaFormat mediaFormat;
		try {
			// If the read throws, an empty format is used instead, so the result is still
			// reported.
			mediaFormat = MediaUtil.getMediaFileInfo(filePath);
		} catch (Throwable ignore) {
			mediaFormat = new MediaFormat();
		}

		if (null != mediaFormat) {
			float fakeFrameRate = MediaFormatSupport.getFrameRateF(mediaFormat, 0);
			// When the rate is missing or zero, it is derived from rendered frames over the
			// duration in microseconds. For example, 300 frames over 10,000,000 µs gives 300 ×
			// 1,000,000 / 10,000,000 = 30 fps.
			if (0 >= fakeFrameRate) {
				long realDuration = MediaFormatSupport.getDuration(mediaFormat, 0);
				if (0 < realDuration) {
					float realFrameRate = videoRenderFrameCount * 1000000.f / realDuration;
					mediaFormat.setFloat(MediaFormat.KEY_FRAME_RATE, realFrameRate);
				}
			}
		}

		// now() reads elapsedRealtime, so the duration is in milliseconds and unaffected by clock
		// changes.
		long elapsedTime = now() - startTime;
		MediaModuleTracker.TRACKER.onVideoExportResult(params, actualFrameCount, error, elapsedTime, mediaFormat);
		Log.i(TAG, "time = " + elapsedTime + "  path = " + filePath);

		if (error != null) {
			mTixelMission.functionEnd("export", false, error);
		}else {
			// On success, the muxer's video sample count is written into the format before it is
			// converted to the track tree.
			MediaFormatSupport.setFrameCount(mediaFormat, mTotalFrameCount);
			TrackGroup media = TrackingSupport.toTrackTree(mediaFormat);
			Map<String, Object> sessionInfo = new HashMap<>();
			sessionInfo.put("mediaTrack", media);
			mTixelMission.functionEnd("export", sessionInfo);
		}
	}

	private static long now() {
		return SystemClock.elapsedRealtime();
	}

	@Override
	public void onStart() {
		mTotalFrameCount = 0;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onWriteMediaSimple(final MediaFormat mediaFormat) {
		// Only MIME types starting with "video/" are counted, so audio samples are ignored.
		String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
		if (mime.startsWith("video/")) {
			mTotalFrameCount++;
		}
	}

	@Override
	public MediaMuxerTracker getMediaMuxerTracker()
	{
		// Returning itself routes sample writes into mTotalFrameCount.
		return this;
	}
}
