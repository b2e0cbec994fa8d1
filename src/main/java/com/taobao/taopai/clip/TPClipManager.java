/*
 * Tracks a recording session as a list of finished clips plus at most one in-progress clip, keeps
 * running totals, and mirrors finished clips into the injected Project. A recorder calls
 * onRecordStarted, then onRecordFrame repeatedly, then onRecordPaused. Pausing stores a copy of
 * the in-progress clip, recomputes the totals and adds the clip to the project at its new index.
 * In getClip, getClipState and frame events, the index videos.size() denotes the in-progress clip.
 * Duration and count checks include that clip, and they compare against limits that stay zero
 * until the setters run.
 */
package com.taobao.taopai.clip;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.utils.TPFileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TPClipManager {

	public static final int DURATION_ERROR_VALUE = 500;

	/**
	 * 最短片段
	 */
	public int minClipDuration;
	/**
	 * 最长时间
	 */
	private int mMaxDuration;
	/**
	 * Zero or negative means unlimited, per hasUnlimitedClipCount.
	 */
	private int maxClipCount;

	private List<TPVideoBean> videos;

	/**
	 * Clip being recorded; null after onRecordPaused or addTPVideoBean until the next
	 * onRecordStarted.
	 */
	private TPVideoBean mLastClip;
	/**
	 * Only changes the state reported for the last finished clip.
	 */
	private boolean lastSelected;

	/**
	 * Raw recorded milliseconds of finished clips, not scaled by speed.
	 */
	private long mDuration;
	/**
	 * Speed-scaled length of finished clips in seconds.
	 */
	private float timelineDuration;
	/**
	 * Used to turn remaining timeline time back into recording time.
	 */
	private float videoSpeed = 1.f;

	private ArrayList<OnClipChangeListener> mClipChangeListenerList;
	private List<Listener> mListenerList;

	private final Project project;

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	@Inject
	public TPClipManager(Project project) {
		this.project = project;
		this.mClipChangeListenerList = new ArrayList<OnClipChangeListener>();
		this.mListenerList = new ArrayList<Listener>();
		this.videos = new ArrayList<TPVideoBean>();
	}

	/**
	 * @param minTime 最小录制时间
	 */
	public void setMinClipRecordTime( int minTime ){
		this.minClipDuration = minTime;
	}

	/**
	 * 获取最小片段录制时间
	 * @return 最小录制时间（秒）
	 */
	public float getMinClipRecordDuration(){
		return minClipDuration / 1000.0f;
	}

	@Deprecated
	public int getMinClipRecordTime(){
		return minClipDuration;
	}

	public void setMaxClipCount( int count ){
		this.maxClipCount = count;
	}

	/**
	 * Keeps only the clips at the given positions, in the given order; out-of-range positions are
	 * ignored, and a repeated position is skipped because its slot is already null. The old list,
	 * holding null in the kept slots and the dropped clips elsewhere, goes to the project for
	 * removal. Example: three clips and positions {2,0} give [c2, c0] and pass [null, c1, null].
	 */
	public void setSelection( int[] positions ) {
		List<TPVideoBean> array = this.videos;
		if( array == null ){
			return;
		}
		final List<TPVideoBean> out = new ArrayList<>();
		for( int pos : positions ){
			if( pos >= 0 && pos < array.size() ){
				TPVideoBean clip = array.get( pos );
				if( clip != null ) {
					array.set( pos, null );
					out.add( clip );
				}
			}
		}

		ProjectCompat.removeMontageClips( project, array );

		this.videos = out;
		updateDuration();
	}

	public void destroy() {
		if( this.videos != null ){
			this.videos.clear();
		}
		if( mListenerList != null ){
			mListenerList.clear();
		}
	}

	public void addClipChangeListener( OnClipChangeListener listener ){
		mClipChangeListenerList.add( listener );
	}

	public void removeClipChangeListener( OnClipChangeListener listener ){
		mClipChangeListenerList.remove( listener );
	}

	public void addListener( Listener listener ){
		mListenerList.add( listener );
	}

	public void removeListener( Listener listener ){
		mListenerList.remove( listener );
	}

	public List<TPVideoBean> getClipList(){
		return this.videos;
	}

	public List<TPVideoBean> getCloneClipList(){
		List<TPVideoBean> result = new ArrayList<>();
		result.addAll( this.videos );
		return result;
	}

	public void onRecordStarted( String videoFile, float speed ){
		this.mLastClip = new TPVideoBean();
		// Speed 2 gives timeScale 0.5, so 4000 ms recorded counts as 2 s on the timeline.
		mLastClip.timeScale = 1.f / speed;
		mLastClip.videoFile = videoFile;
		dispatchClipCreate( mLastClip );
	}

	public void onRecordFrame( long videoTimes ){
		if( this.mLastClip == null ) {
			return;
		}
		this.mLastClip.videoTimes = videoTimes;
		// Reports the in-progress clip's index, which equals the finished-clip count.
		dispatchClipChange( videos.size() );
	}

	public void onRecordPaused(){
		final TPVideoBean clip = onRecordPausedInternal();
		if( null == clip ){
			return;
		}

		// The clip was just appended, so size minus one is also its project index.
		ProjectCompat.addClip( project, videos.size() - 1, clip.videoFile, clip.getTimelineDurationUs() );
	}

	private TPVideoBean onRecordPausedInternal(){
		// A fresh clip has videoTimes 0 and passes, so pausing before any frame still stores a
		// zero-length clip.
		if( this.mLastClip == null || this.mLastClip.videoTimes < 0 ){
			return null;
		}
		// Stores a copy, so the stored clip is a different object from the one listeners got in
		// onClipCreate.
		final TPVideoBean clip = new TPVideoBean( this.mLastClip );
		this.videos.add( clip );
		this.mLastClip = null;
		updateDuration();
		dispatchClipChange( this.videos.size() - 1 );
		return clip;
	}

	/**
	 * Appends a file as a finished clip at normal speed and drops any in-progress clip; videoTimes
	 * stays 0, so the totals don't grow.
	 */
	public void addTPVideoBean( String outputFile ) {
		TPVideoBean videoBean = new TPVideoBean();
		videoBean.videoFile = outputFile;
		videoBean.timeScale = 1.f;
		videos.add( videoBean );
		mLastClip = null;
		updateDuration();
		dispatchClipChange( this.videos.size() - 1 );
		ProjectCompat.addClip( project, videos.size() - 1, videoBean.videoFile, videoBean.getTimelineDurationUs() );
	}

	/**
	 * @param duration
	 * @param speed 视频录制是的速度比率
	 */
	public void setMaxTimelineDuration( int duration, float speed ){
		//容错时间
		this.mMaxDuration = duration + DURATION_ERROR_VALUE;
		videoSpeed = speed;
	}

	/**
	 * 录制的最大时间
	 * @return 视频录制最大时间，单位（毫秒）
	 */
	@Deprecated
	public float getMaxDuration(){
		// Scales the timeline maximum back to recording milliseconds: 15500 at speed 2 gives
		// 31000.
		return mMaxDuration * videoSpeed;
	}

	public float getMaxTimelineDurationSeconds() {
		// setMaxTimelineDuration(15000, s) yields 15.5, since the 500 ms tolerance is included.
		return mMaxDuration / 1000.f;
	}
	@Deprecated
	public int getMaxTimelineDurationMillis() {
		return mMaxDuration;
	}

	/**
	 * 最大时长已经录满
	 * @return
	 */
	public boolean isMaxDurationReached(){
		return this.getTimelineDuration() >= this.getMaxTimelineDurationSeconds();
	}

	public boolean hasUnlimitedClipCount(){
		return this.maxClipCount <= 0;
	}

	/**
	 * 最大片段录制数量
	 * @return
	 */
	public boolean isMaxClipNumsReached(){
		if( this.hasUnlimitedClipCount() ){
			return false ;
		}
		// With a limit of 3 and two finished clips, recording a third already reaches the limit.
		final int count = ( this.mLastClip == null ? 0 : 1 ) + this.videos.size();
		if( count >= this.maxClipCount ){
			return true;
		}
		return false;
	}

	/**
	 * 返回已录制好的所有片段时长
	 * @return 视频总时长，单位（毫秒）
	 */
	public int getDuration() {
		return (int)(mDuration + getLastClipDurationMillis());
	}

	public float getDurationSeconds(){
		return ( mDuration + getLastClipDurationMillis() ) / 1000f;
	}

	/**
	 * @return the total duration in seconds, including a non finalized clip.
	 */
	public float getTimelineDuration() {
		return this.timelineDuration + getLastClipTimelineDuration();
	}

	/**
	 * @return the last clip's duration in milliseconds.
	 */
	private long getLastClipDurationMillis(){

		return mLastClip == null ? 0 : mLastClip.videoTimes;
	}

	private float getLastClipTimelineDuration(){

		return mLastClip == null ? 0.f : mLastClip.getTimelineDuration();
	}

	private float getRemainingRecordDuration(){
		// Remaining timeline seconds become recording seconds, floored at zero: max 15.5, used 10
		// and speed 2 give 11.
		return Math.max( (this.getMaxTimelineDurationSeconds() - this.getTimelineDuration()) * videoSpeed, 0.f );
	}

	private void updateDuration(){
		long durationMillis = 0;
		long durationMicros = 0;
		for( TPVideoBean bean : videos ) {
			durationMillis += bean.videoTimes;
			// getDurationMicros truncates each clip to whole scaled milliseconds, so this can
			// differ slightly from summing getTimelineDuration.
			durationMicros += bean.getDurationMicros();
		}
		this.mDuration = durationMillis;
		this.timelineDuration = durationMicros / 1e6f;
	}

	public ClipState getClipState( int index ){
		if( index == this.videos.size() ){
			return ClipState.CAPTURING;
		}
		else if( index == this.videos.size() - 1 ){
			return lastSelected ? ClipState.SELECTED : ClipState.READY;
		}
		else {
			return ClipState.READY;
		}
	}

	public TPVideoBean getClip( int index ){
		if( index == this.videos.size() ){
			// Null when nothing is recording; any index above the finished-clip count, or a
			// negative one, makes List.get throw.
			return mLastClip;
		}
		return this.videos.get( index );
	}

	public int getClipCount(){
		return ( mLastClip == null ? 0 : 1 ) + videos.size();
	}

	public boolean isEmpty(){
		return this.videos == null || this.videos.isEmpty() ;
	}

	public boolean hasProgress(){
		// True while the first clip records, even though isEmpty is still true.
		return !this.isEmpty() || this.mLastClip != null;
	}

	/**
	 * 删除最后录制的片段
	 */
	public void removeLastClip(){
		// The project track is removed by the removed clip's former index, after the file is
		// deleted and listeners are told.
		final int lastClipIndex = removeLastClipInternal();
		if( lastClipIndex != -1 ) {
			ProjectCompat.removeVideoTrackByIndex( project, lastClipIndex );
		}
	}

	// returns -1 if no track was removed
	private int removeLastClipInternal(){
		if( videos.isEmpty() ){
			return -1;
		}
		final int index = videos.size() - 1;
		TPVideoBean clip = videos.get( index );
		videos.remove( index );
		TPFileUtils.deleteFile( clip.videoFile );
		updateDuration();
		dispatchClipDelete( clip );
		return index;
	}

	public long getLastClipTime(){
		if( this.videos.isEmpty() ){
			return -1;
		}
		final TPVideoBean clip = this.videos.get( this.videos.size()-1 );
		return clip.videoTimes;
	}

	public void clear() {
		// Only empties the list and recomputes totals; no files are deleted, no events are sent
		// and the project is unchanged.
		videos.clear();
		updateDuration();
	}
	public interface Listener {
		public void onClipCreate( TPClipManager clipManager, TPVideoBean bean );
		public void onClipDelete( TPClipManager clipManager, TPVideoBean bean );
	}
	public interface OnClipChangeListener{
		public void onClipChange( TPClipManager clipManager, int clipIndex );
	}
	private void dispatchClipDelete( TPVideoBean clip ){
		for( Listener listener : mListenerList ){
			listener.onClipDelete( this, clip );
		}
	}
	private void dispatchClipCreate( TPVideoBean clip ){
		for( Listener listener : mListenerList ){
			listener.onClipCreate( this, clip );
		}
	}
	private void dispatchClipChange( int clipIndex ){
		for( OnClipChangeListener listener : mClipChangeListenerList ){
			listener.onClipChange( this, clipIndex );
		}
	}

	public void setLastClipSelected( boolean selected ){
		if( this.videos.isEmpty() ){
			return;
		}
		this.lastSelected = selected;

		// Lets listeners re-read the last finished clip's SELECTED or READY state.
		dispatchClipChange( this.videos.size() - 1 );
	}

	public boolean isLastClipMinTime(){
		// True only while recording and while the in-progress clip is under minClipDuration
		// milliseconds.
		return this.mLastClip != null
				&& this.mLastClip.videoTimes >= 0L
				&& this.mLastClip.videoTimes < minClipDuration;
	}

	public boolean isReachJumpTime(){
		float duration = getRemainingRecordDuration();
		// A 3000 ms minimum is 3 s, so 2 s remaining returns true; the <= 0 test covers a zero
		// minimum with no time left.
		if( duration < this.getMinClipRecordDuration() || duration <= 0 ){
			return true;
		}
		return false;
	}
}
