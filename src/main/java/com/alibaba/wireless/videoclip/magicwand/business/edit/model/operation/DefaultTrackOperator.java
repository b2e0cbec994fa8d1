/*
 * Operates the main track: adds videos and images through the editor, keeps clip times laid end to
 * end, and applies speed, volume, split, delete and transition edits to the selected clip. Each
 * edit calls mMarvelBox.meEditor first and changes local clips only when that call succeeds. Speed
 * changes and deletes then repack clip times from zero, while switching a clip to or from an
 * overlay transition shifts the clips after it. Added media paths are queued in mData and turned
 * into thumbnails one resource at a time, and getAllClipThumbList maps those stored thumbs onto
 * each clip's source range for the timeline strip.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ResourceInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.GenerateFrameHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.MainClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.util.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackOperator extends BaseTrackOperator<DefaultTrackInfo, DefaultClipInfo> {

    private static final String TAG = "DefaultTrackOperator";

    /**
     * Told about each generated thumbnail and about the end of each resource's run; may be null.
     */
    private IDefaultTrackEventListener mEventListener;

    /**
     * True while a generation run is active, so tryGenerateFrame starts at most one run at a time.
     */
    private boolean mIsGenerateFrameing = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DefaultTrackOperator(MarvelBox marvelBox,
                                DefaultTrackInfo data,
                                IStrategy strategy,
                                IOperatorProvider provider) {
        super(marvelBox, data, strategy, provider);
    }

    /**
     * Stops at the first path that fails; clips added before it stay on the track.
     */
    public boolean addMediaClipList(List<String> selectMediaList) {
        if (selectMediaList == null || selectMediaList.isEmpty()) {
            return false;
        }

        for (String mediaPath : selectMediaList) {
            if (!addMediaClip(mediaPath)) {
                return false;
            }
        }
        return true;
    }

    public boolean addMediaClip(String path) {
        long startTimeUs = 0, endTimeUs = 0;
        String clipId = "";
        // Read before the editor call and used as the new clip's start; the viewer duration read
        // after the add becomes its end, placing the clip at the track's tail.
        long mainTrackDurationUs = mProvider.getMainTrackDurationUs();
        if (VideoUtils.isVideo(path)) {
            //视频素材处理和添加
            clipId = mMarvelBox.meEditor.addMediaToMainTrack(path);
        } else {
            //图片默认时长3s
            clipId = mMarvelBox.meEditor.addImageToMainTrack(path, 3000000L);
        }

        if (TextUtils.isEmpty(clipId)) {
            return false;
        }

        endTimeUs = mMarvelBox.viewer.getDurationUs();
        startTimeUs = mainTrackDurationUs;
        MainClipInfo clipInfo = new MainClipInfo();
        clipInfo.setClipId(clipId);
        clipInfo.setStartTimeUs(startTimeUs);
        clipInfo.setEndTimeUs(endTimeUs);
        clipInfo.setPath(path);
        clipInfo.setResId(mMarvelBox.meEditor.getClipResId(clipId));

        mData.addClipInfo(clipInfo);
        //处理缩略图
        mData.addMediaPath(path);
        // The length stored for thumbnail mapping is the clip's track length at the moment it is
        // added.
        addResource(path, endTimeUs - startTimeUs);
        //请求资源缩略图
        tryGenerateFrame();
        return true;
    }

    /**
     * Appends without a placement check or a dirty mark, unlike the base version.
     */
    @Override
    public boolean addClipData(DefaultClipInfo clipData) {
        mData.getClipList().add(clipData);
        return true;
    }

    public boolean changeSpeed(float speed) {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return false;
        }

        int result = mMarvelBox.meEditor.setClipSpeed(clipInfo.getClipId(), speed);
        if (isSuccessCode(result)) {
            // The old speed times the duration gives the source length, which is then divided by
            // the new speed: 10s at speed 1 changed to speed 2 gives 5s. The duration is read
            // before the end time changes.
            long clipDuration = (long) (clipInfo.getSpeed() * clipInfo.getDurationUs() / speed);
            clipInfo.setSpeed(speed);
            clipInfo.setEndTimeUs(clipInfo.getStartTimeUs() + clipDuration);
            // Repacking closes the gap, or removes the overlap, that the new length leaves against
            // the following clips.
            resetClipListTimeInfo();
            return true;
        }
        return false;
    }

    public boolean changeVolume(int volume) {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return false;
        }

        // The percentage is scaled to a fraction for the editor, so 50 becomes 0.5f.
        int result = mMarvelBox.meEditor.setClipVolume(clipInfo.getClipId(), 1f * volume / 100);
        if (isSuccessCode(result)) {
            clipInfo.setVolume(volume);
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when nothing is selected.
     */
    public int getSelectClipVolume() {
        DefaultClipInfo selectClipInfo = getSelectClipInfo();
        if (selectClipInfo == null) {
            return 0;
        }
        return selectClipInfo.getVolume();
    }

    /**
     * Returns 0f when nothing is selected.
     */
    public float getSelectClipSpeed() {
        DefaultClipInfo selectClipInfo = getSelectClipInfo();
        if (selectClipInfo == null) {
            return 0f;
        }
        return selectClipInfo.getSpeed();
    }

    @Override
    public boolean splitClip() {
        DefaultClipInfo selectClipInfo = getSelectClipInfo();
        if (selectClipInfo == null) {
            return false;
        }

        long splitTimeUs = mProvider.getCurPlayTimeUs();
        // Each side of the cut must keep at least 0.2s: a clip [1s,3s] cut at 1.1s leaves 0.1s
        // before the cut and is refused.
        if (selectClipInfo.getEndTimeUs() - splitTimeUs < 200000L
                || splitTimeUs - selectClipInfo.getStartTimeUs() < 200000L) {
            return false;
        }

        String newClipId = mMarvelBox.meEditor.splitClip(selectClipInfo.getClipId(), splitTimeUs);
        if (TextUtils.isEmpty(newClipId)) {
            return false;
        }

        // The first half keeps the original id, and the second half takes the id the editor
        // returned.
        DefaultClipInfo clip1 = createClipInfo(selectClipInfo.getClipId(), selectClipInfo.getPath(),
                selectClipInfo.getResId(), selectClipInfo.getSourceStartTimeUs(),
                selectClipInfo.getStartTimeUs(), splitTimeUs, selectClipInfo.getSpeed());
        long sourceStartTime2 = selectClipInfo.getSourceStartTimeUs();
        //按速度换算为原素材中的时间
        sourceStartTime2 += (long) (clip1.getDurationUs() * selectClipInfo.getSpeed());
        DefaultClipInfo clip2 = createClipInfo(newClipId, selectClipInfo.getPath(),
                selectClipInfo.getResId(), sourceStartTime2, splitTimeUs, selectClipInfo.getEndTimeUs(),
                selectClipInfo.getSpeed());
        // Selection moves to the second half, so the next edit applies to it.
        clip2.setSelected(true);

        List<DefaultClipInfo> clipList = mData.getClipList();
        for (int i = 0; i < clipList.size(); i++) {
            // Matches by identity and replaces the old clip at the same spot, putting the halves
            // at i and i+1 through the base positional insert, which runs checkPlace.
            if (clipList.get(i) == selectClipInfo) {
                clipList.remove(selectClipInfo);
                addClipData(i, clip1);
                addClipData(i + 1, clip2);
                break;
            }
        }
        return true;
    }

    /**
     * Returns -2 when nothing is selected, -3 when removal would leave under 2s, -1 on editor
     * failure, and 0 on success.
     */
    @Override
    public int deleteClip() {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return -2;
        }

        long mainTrackDurationUs = mProvider.getMainTrackDurationUs();
        // For example, a 5s main track minus a 3.5s clip leaves 1.5s, so the call returns -3.
        if (mainTrackDurationUs - clipInfo.getDurationUs() < 2000000L) {
            return -3;
        }
        int result = super.deleteClip();
        if (isSuccessCode(result)) {
            // Closes the gap left by the removed clip.
            resetClipListTimeInfo();
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Returns -2 when nothing is selected, -5 when checkCanAddTransition refuses, -1 when either
     * editor call fails, and 0 otherwise.
     */
    public int setTransition(TransferData transferData) {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return -2;
        }
        if (!checkCanAddTransition(clipInfo, transferData)) {
            return -5;
        }

        // Captured before setTransition replaces the transition, because the old duration is
        // needed to undo its overlap.
        boolean hasOverlayTransition = clipInfo.hasOverlayTransition();
        long oldTransitionDurationUs = hasOverlayTransition ? clipInfo.getTransition().mDurationUs : 0;
        int result = mMarvelBox.meEditor.setTransitionEffect(clipInfo.getClipId(), transferData.mMaterialPath, transferData.mMode);
        if (isSuccessCode(result)) {
            result = mMarvelBox.meEditor.setTransitionDurationUs(clipInfo.getClipId(), transferData.mDurationUs);
            if (isSuccessCode(result)) {
                // Local state changes only after both the effect and its duration are accepted.
                // Clip times move only on a switch between overlay and non-overlay, so swapping
                // one overlay transition for another leaves times as they are.
                clipInfo.setTransition(transferData);
                if (!hasOverlayTransition && clipInfo.hasOverlayTransition()) {
                    //（非overlap）=> （overlap）
                    changeClipTimeForOverlayTransition(clipInfo, -transferData.mDurationUs);
                } else if (hasOverlayTransition && !clipInfo.hasOverlayTransition()) {
                    //（overlap）=> (非overlap)
                    changeClipTimeForOverlayTransition(clipInfo, oldTransitionDurationUs);
                }
            }
        }
        result = isSuccessCode(result) ? result : -1;
        return result;
    }

    public int clearTransition() {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return -2;
        }
        int result = mMarvelBox.meEditor.removeTransition(clipInfo.getClipId());
        if (isSuccessCode(result)) {
            if (clipInfo.hasOverlayTransition()) {
                // Must be read before the transition is cleared below; the positive delta reverses
                // the shift applied when the overlay was added.
                long durationUs = clipInfo.getTransition().mDurationUs;
                changeClipTimeForOverlayTransition(clipInfo, durationUs);
            }
            clipInfo.setTransition(null);
        }
        result = isSuccessCode(result) ? result : -1;
        return result;
    }

    /**
     * Requires a following clip, and both clips must be strictly longer than the transition: a 1s
     * transition on a 1s clip is refused.
     */
    private boolean checkCanAddTransition(DefaultClipInfo clipInfo, TransferData transferData) {
        //查找当前选中clip的下一个clip
        List<DefaultClipInfo> clips = mData.getClipList();
        DefaultClipInfo nextClip = null;
        for (int i = 0; i < clips.size(); i++) {
            if (clips.get(i) == clipInfo
                    && (i < clips.size() - 1)) {
                nextClip = clips.get(i + 1);
                break;
            }
        }
        if (nextClip == null) {
            //最后一个片段不允许添加转场
            return false;
        }
        if (clipInfo.getDurationUs() <= transferData.mDurationUs
                || nextClip.getDurationUs() <= transferData.mDurationUs) {
            return false;
        }
        return true;
    }

    /**
     * The selected clip's end moves by half the delta; each later clip's start moves by half and
     * its end by the full delta. With a delta of -1s, the selected clip's end moves back 0.5s and
     * a later clip [4s,6s] becomes [3.5s,5s].
     */
    private void changeClipTimeForOverlayTransition(DefaultClipInfo clipInfo, long delta) {
        long halfDelta = delta / 2;

        clipInfo.setEndTimeUs(clipInfo.getEndTimeUs() + halfDelta);

        boolean isChanged = false;
        for (int i = 0; i < mData.getClipList().size(); i++) {
            DefaultClipInfo tmpClip = mData.getClipList().get(i);
            if (isChanged) {
                tmpClip.setStartTimeUs(tmpClip.getStartTimeUs() + halfDelta);
                tmpClip.setEndTimeUs(tmpClip.getEndTimeUs() + delta);
            }
            if (tmpClip == clipInfo) {
                isChanged = true;
            }
        }
    }

    /**
     * Packs the clips end to end from zero while keeping each length: [0,2s] and [3s,5s] become
     * [0,2s] and [2s,4s].
     */
    private void resetClipListTimeInfo() {
        //按顺序重新排列片段时间
        for (int i = 0; i < mData.getClipList().size(); i++) {
            DefaultClipInfo tmpClip = mData.getClipList().get(i);
            long durationUs = tmpClip.getEndTimeUs() - tmpClip.getStartTimeUs();
            if (i == 0) {
                tmpClip.setStartTimeUs(0);
            } else {
                tmpClip.setStartTimeUs(mData.getClipList().get(i - 1).getEndTimeUs());
            }
            tmpClip.setEndTimeUs(tmpClip.getStartTimeUs() + durationUs);
        }
    }

    private DefaultClipInfo createClipInfo(String clipId, String path, String resId,
                                           long sourceStartTime, long clipStartTime, long clipEndTime,
                                           float speed) {
        // The new clip takes this track's type.
        DefaultClipInfo clipInfo = new DefaultClipInfo(getType());
        clipInfo.setClipId(clipId);
        clipInfo.setPath(path);
        clipInfo.setResId(resId);
        clipInfo.setStartTimeUs(clipStartTime);
        clipInfo.setEndTimeUs(clipEndTime);
        clipInfo.setSourceStartTimeUs(sourceStartTime);
        clipInfo.setSpeed(speed);
        return clipInfo;
    }

    /**
     * Returns while a run is active; otherwise it removes the next queued path and starts a run
     * unless that path is null or empty.
     */
    protected void tryGenerateFrame() {
        if (mIsGenerateFrameing) {
            return;
        }
        String path = mData.getMediaFramePathList().pollFirst();
        if (!TextUtils.isEmpty(path)) {
            generateFrame(path);
        }
    }

    private void generateFrame(final String path) {
        mIsGenerateFrameing = true;
        // The resource length passed in comes from the stored ResourceInfo, or 0 when no entry
        // matches the path.
        GenerateFrameHelper.generateFrame(AppUtil.getApplication(), path, getResourceTotalTimeUs(path), new GenerateFrameHelper.OnGenerateFrameCallback() {
            @Override
            public void onFrame(Bitmap bitmap, int frameIndex, long frameTimestampUs) {
                Thumb thumb = new Thumb(bitmap, 0, frameTimestampUs);
                // Each frame is appended to the resource's thumb list in arrival order before the
                // listener hears about it.
                addThumbToResource(path, thumb);
                if (mEventListener != null) {
                    mEventListener.onFrameChanged(thumb);
                }
            }

            @Override
            public void onGenerateEnd() {
                // Cleared before the destroy check so the flag is never left set; once the box is
                // destroyed, the queue is not advanced.
                mIsGenerateFrameing = false;
                if (mMarvelBox.isDestroy()) {
                    return;
                }
                if (mEventListener != null) {
                    mEventListener.onFrameComplete();
                }
                //处理下一个资源
                tryGenerateFrame();
            }
        });
    }

    /**
     * Registers the path and length that thumbnail storage and clip thumb lookup later match by
     * path.
     */
    public void addResource(String mPath, long mDurationUs) {

        ResourceInfo resource = new ResourceInfo();
        resource.mPath = mPath;
        resource.mDurationUs = mDurationUs;
        mData.addResourceInfo(resource);
    }

    /**
     * Returns the first match by path, or 0 when none matches.
     */
    private long getResourceTotalTimeUs(String path) {
        List<ResourceInfo> list = mData.getResourceList();
        for (ResourceInfo resourceInfo : list) {
            if (resourceInfo.mPath.equals(path)) {
                return resourceInfo.mDurationUs;
            }
        }
        return 0;
    }

    /**
     * The thumb is dropped when no resource has this path.
     */
    private void addThumbToResource(final String path, Thumb thumb) {
        ResourceInfo resource = null;
        List<ResourceInfo> list = mData.getResourceList();
        for (int i = 0; i < list.size(); i++) {
            if (path.equals(list.get(i).mPath)) {
                resource = list.get(i);
                break;
            }
        }

        if (resource != null) {
            resource.mThumbList.add(thumb);
        }
    }

    /**
     * Joins each clip's thumbs in track order, trimming a fixed 0.5s around each overlay
     * transition from the clip's last thumb and from the next clip's first thumb. Clips without
     * thumbs are skipped and leave the flag unchanged, so it carries over to the next clip that
     * has thumbs.
     */
    public List<Thumb> getAllClipThumbList() {
        List<Thumb> allThumbList = new ArrayList<>();
        boolean lastHasOverlayTransition = false;
        for (int i = 0; i < mData.getClipList().size(); i++) {
            DefaultClipInfo clipInfo = mData.getClipList().get(i);
            List<Thumb> thumbList = getClipThumbList(clipInfo);

            if (thumbList != null && !thumbList.isEmpty()) {
                if (lastHasOverlayTransition) {
                    Thumb thumb = thumbList.get(0);
                    long duration = thumb.mEndTimeUs - thumb.mStartTimeUs;
                    // A first thumb shorter than 0.5s is zeroed, and the rest of the 0.5s is taken
                    // from the second thumb: a 0.3s first thumb gives the second thumb a start of
                    // 0.2s.
                    if (duration >= 500000L) {
                        //减去转场时间
                        thumb.mStartTimeUs += 500000L;
                    } else {
                        thumb.mStartTimeUs = 0;
                        thumb.mEndTimeUs = 0;
                        //将转场画面放在下一个clip中
                        if (thumbList.size() > 1) {
                            thumbList.get(1).mStartTimeUs = 500000L - duration;
                        }
                    }
                    lastHasOverlayTransition = false;
                }

                if (clipInfo.hasOverlayTransition()) {
                    Thumb thumb = thumbList.get(thumbList.size() - 1);
                    if (thumb.mEndTimeUs - thumb.mStartTimeUs >= 500000L) {
                        //减去转场时间
                        thumb.mEndTimeUs -= 500000L;
                    } else {
                        // For a short last thumb, the thumb before it gets an end equal to this
                        // thumb's end plus 0.5s, and then the last thumb is zeroed.
                        if (thumbList.size() > 1) {
                            Thumb tempThumb = thumbList.get(thumbList.size() - 2);
                            tempThumb.mEndTimeUs = thumb.mEndTimeUs + 500000L;
                        }

                        thumb.mStartTimeUs = 0;
                        thumb.mEndTimeUs = 0;
                    }
                    lastHasOverlayTransition = true;
                }

                allThumbList.addAll(thumbList);
            }
        }
        return allThumbList;
    }

    /**
     * Returns null when no resource matches or none of its thumbs exist yet, and an empty list
     * when the computed range selects none.
     */
    private List<Thumb> getClipThumbList(DefaultClipInfo clipInfo) {
        ResourceInfo resource = null;
        List<ResourceInfo> list = mData.getResourceList();
        for (int i = 0; i < list.size(); i++) {
            if (clipInfo.getPath().equals(list.get(i).mPath)) {
                resource = list.get(i);
                break;
            }
        }

        if (resource == null || resource.mThumbList.isEmpty()) {
            return null;
        }
        int thumbCount = resource.mThumbList.size();
        // Maps source time to a thumb index by proportion: 10 thumbs over a 10s resource with a 3s
        // source start give index 3. resource.mDurationUs must be non-zero, or this long division
        // throws ArithmeticException.
        int startIndex = (int)(thumbCount * clipInfo.getSourceStartTimeUs() / resource.mDurationUs);
        float endSourceTimeUs = clipInfo.getSourceStartTimeUs();
        //计算转场效果占用的帧（转场效果包含在视频中）
        if (clipInfo.hasOverlayTransition()) {
            // An overlay transition extends the clip's source range by the transition length,
            // because those frames are part of the video.
            endSourceTimeUs += (clipInfo.getDurationUs() + clipInfo.getTransition().mDurationUs) * clipInfo.getSpeed();
        } else {
            endSourceTimeUs += clipInfo.getDurationUs() * clipInfo.getSpeed();
        }
        int endIndex = (int)(thumbCount * endSourceTimeUs / resource.mDurationUs);

        List<Thumb> thumbList = new ArrayList<>();
        // Steps through the thumbs by the clip speed, so at speed 2 every other thumb is used;
        // each copy's end is set to 1s.
        for (float index = startIndex; index < endIndex + 1 && index < resource.mThumbList.size(); index += clipInfo.getSpeed()) {
            Thumb thumb = Thumb.copy(resource.mThumbList.get((int)index));
            thumb.mEndTimeUs = 1000000L;
            thumbList.add(thumb);
        }
        if(thumbList.isEmpty()) {
            return thumbList;
        }
        //设置thumb播放时长并动态调整，保证所有片段画面加起来维持原视频时长
        long thumbOffsetUs = clipInfo.getSourceStartTimeUs() % 1000000L;
        long lastThumbTimeUs;
        if (thumbOffsetUs > 0) {
            thumbList.get(0).mStartTimeUs = thumbOffsetUs;

            long lastThumbUs = (clipInfo.getDurationUs() - (1000000L - thumbOffsetUs));
            lastThumbTimeUs = lastThumbUs % 1000000L;
        } else {
            lastThumbTimeUs = clipInfo.getDurationUs() % 1000000L;
        }

        if (lastThumbTimeUs > 0) {
            thumbList.get(thumbList.size() - 1).mEndTimeUs = lastThumbTimeUs;
        }

        return thumbList;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setDefaultTrackEventListener(IDefaultTrackEventListener listener) {
        mEventListener = listener;
    }

}
