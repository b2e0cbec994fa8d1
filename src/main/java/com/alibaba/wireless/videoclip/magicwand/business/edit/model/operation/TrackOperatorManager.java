/*
 * Keeps the editor's tracks and their clips in step with the media engine held in a MarvelBox.
 * Track infos live in TrackData and one operator per track lives in mTracks, and every track added
 * or dropped changes both lists together. Construction creates the main track (type 1) and
 * registers this manager as its event listener. The manager's handlers forward add, delete, split,
 * speed and transform events to every other track. Other tracks are found or created on demand by
 * type and free time window, and checkAdjust drops emptied ones. Lookups scan the tracks in list
 * order and take the first match.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.MainClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.MainTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.MainTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.FilterTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DataConst;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.TrackData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.AdjustStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.DefaultStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.music.MusicTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 对track上所有的clip的增删改查
 */
public class TrackOperatorManager implements IMainOperatorEvent, IOperatorProvider {

    /**
     * Model side of the tracks; its track info list holds the same tracks as mTracks, in the same
     * order.
     */
    private TrackData mTrackData;
    private MarvelBox mMarvelBox;
    /**
     * One instance is shared by every music track operator created here.
     */
    private IStrategy mDefaultStrategy;
    /**
     * One instance is shared by every word, sticker and filter track operator created here.
     */
    private IStrategy mAdjustStrategy;
    /**
     * Playback position in microseconds. It starts at 0 and is the window start used by
     * getAvailableOperator(type, duration).
     */
    private long mCurPlayTimeUs = 0;
    /**
     * Operators in creation order. The main track from init stays at index 0, because new tracks
     * are only appended and checkAdjust never removes type 1.
     */
    private List<BaseTrackOperator> mTracks = new ArrayList<>();

    static{Dog.watch(465, "com.alibaba.wireless:divine_video_clip");}
    /**
     * The strategies are created once here and reused for every track that getAvailableOperator
     * creates later.
     */
    public TrackOperatorManager(@NonNull MarvelBox marvelBox) {
        mDefaultStrategy = new DefaultStrategy(this);
        mAdjustStrategy = new AdjustStrategy(this);
        mMarvelBox = marvelBox;
        mTrackData = new TrackData();
        init();
    }


    /*主轨*/
    private void init() {
        // Type 1 is treated as the main track throughout this class, so createTrackOperator must
        // return a MainTrackOperator for it or the cast below fails.
        BaseTrackInfo trackInfo = createTrackInfo(1);
        mTrackData.getTrackInfoList().add(trackInfo);
        BaseTrackOperator operator = createTrackOperator(trackInfo);
        ((MainTrackOperator) operator).setMainOperatorEventListener(this);
        mTracks.add(operator);
    }


    public TrackData getTrackData() {
        return mTrackData;
    }

    /**
     * 根据clipid获取剪辑对象
     */
    public BaseClip getClipInfo(String clipId) {
        // Returns the first clip, in track order, whose id matches. TextUtils.equals also lets a
        // null id match a clip with a null id, and null comes back when nothing matches.
        List<BaseTrackInfo> tracks = mTrackData.getTrackInfoList();
        for (BaseTrackInfo trackInfo : tracks) {
            List<BaseClip> clipList = trackInfo.getClipList();
            for (BaseClip clip : clipList) {
                if (TextUtils.equals(clip.getClipId(), clipId)) {
                    return clip;
                }
            }
        }
        return null;
    }

    public List<BaseClip> getAllChildClips() {
        // Builds a new flat list, so callers can change the list without touching the tracks; the
        // clip objects themselves are shared.
        List<BaseClip> list = new ArrayList<>();
        List<BaseTrackInfo> tracks = mTrackData.getTrackInfoList();
        for (BaseTrackInfo trackInfo : tracks) {
            list.addAll(trackInfo.getClipList());
        }
        return list;
    }

    /**
     * 目前只支持单选
     */
    public BaseClip getSelectClipInfo() {
        // Returns the first selected clip in track order; if several are selected, the later ones
        // are ignored.
        List<BaseTrackInfo> tracks = mTrackData.getTrackInfoList();
        for (BaseTrackInfo trackInfo : tracks) {
            List<BaseClip> clipList = trackInfo.getClipList();
            for (BaseClip clip : clipList) {
                if (clip.isSelected()) {
                    return clip;
                }
            }
        }
        return null;
    }

    @Override
    public long getCurPlayTimeUs() {
        return mCurPlayTimeUs;
    }

    @Override
    public long getMainTrackDurationUs() {

        return mTrackData.getMainTrackDurationUs();
    }

    public void setCusProgress(float progress) {
        // A float times a long is computed in float and then truncated; e.g. progress 0.25 of
        // 8,000,000 us gives 2,000,000 us.
        long curtimeUs = (long) (progress * getMainTrackDurationUs());
        mCurPlayTimeUs = curtimeUs;
    }

    public void setCurPlayTimeUs(long curPlayTimeUs) {
        mCurPlayTimeUs = curPlayTimeUs;
    }

    /**
     * 获取当前选中主轨或者音乐的音量
     */
    public int getSelectClipVolume() {
        BaseClip clip = getSelectClipInfo();
        // -1 means that nothing is selected, or that the selected clip is neither a main-track
        // clip nor a music clip.
        int volume = -1;
        if (clip instanceof DefaultClipInfo) {
            volume = ((DefaultClipInfo) clip).getVolume();
        } else if (clip instanceof MusicClipInfo) {
            volume = ((MusicClipInfo) clip).getVolume();
        }
        return volume;
    }

    public void addTrackInfo(BaseClip clipInfo) {
        // Main clips go straight to the main track and must be MainClipInfo. Other types go to the
        // first track of that type with room, and a new track is created if none has room.
        if (clipInfo.getClipType() == 1) {
            getMainTrackOperator().addClipData((MainClipInfo) clipInfo);
        } else {
            getAvailableOperator(clipInfo.getClipType(), clipInfo.getStartTimeUs(), clipInfo.getEndTimeUs())
                    .addClipData(clipInfo);
        }
    }

    /**
     * 目前音量 调节只针对主轨和音乐
     */
    public boolean changeVolume(int volume) {
        // The main track wins when it has a selected clip. Otherwise the music track holding the
        // selected clip is used, and false means neither has one.
        if (getMainTrackOperator().isSelectMainClip()) {
            return getMainTrackOperator().changeVolume(volume);
        } else {
            MusicTrackOperator musicTrackOperator = (MusicTrackOperator) getSelectTrackOperator(2);
            if (musicTrackOperator != null) {
                return musicTrackOperator.changeVolume(volume);
            }
        }
        return false;
    }

    /**
     * 每个轨道自定义操作判定逻辑
     */
    public boolean changeClipDuration(String clipId, float startProgress, float endProgress) {
        // Only the track that already holds the clip can resize it.
        BaseTrackOperator trackOperator = getOperatorByClip(clipId);
        if (trackOperator == null) {
            return false;
        }
        long durationUs = getMainTrackDurationUs();
        // Progress values are fractions of the main-track duration, computed in float; e.g.
        // 10,000,000 us with 0.2 and 0.5 gives 2,000,000 and 5,000,000 us.
        long startTimeUs = (long) (durationUs * startProgress);
        long endTimeUs = (long) (durationUs * endProgress);
        //调整时间后检查位置
        if (!trackOperator.checkPlace(startTimeUs, endTimeUs, clipId)) {
            return false;
        }
        BaseClip clip = trackOperator.findClipInfo(clipId);
        if (clip == null) {
            return false;
        }
        //音乐自身的duration小于目标时长时调整无效
        if (clip.getClipType() == 2) {
            MusicClipInfo musicClipInfo = (MusicClipInfo) clip;
            long musicDuration = musicClipInfo.getDurationUs();
            // A non-positive music duration skips this check. For example, a 2,500,000 us music
            // clip cannot fill a 3,000,000 us window.
            if (musicDuration > 0 && endTimeUs - startTimeUs > musicDuration) {
                return false;
            }
        }
        // &= does not short-circuit, so all three engine calls run even after one fails. The model
        // times change only if every call returned 0.
        boolean result = true;
        //先设置sourceStart
        result &= mMarvelBox.meEditor.setSourceStartTimeUs(clipId, 0) == 0;
        //再设置sourceEnd
        result &= mMarvelBox.meEditor.setSourceEndTimeUs(clipId, endTimeUs - startTimeUs) == 0;
        // In the example above, the source range runs from 0 to 3,000,000 us and is placed at
        // 2,000,000 us, so it ends at 5,000,000 us.
        result &= mMarvelBox.meEditor.setClipStartTimeUs(clipId, startTimeUs) == 0;
        if (result) {
            clip.setStartTimeUs(startTimeUs);
            clip.setEndTimeUs(endTimeUs);
        }
        return result;
    }

    /**
     * 移除没有clip的轨道
     */
    @Override
    public boolean checkAdjust() {
        boolean result = false;
        // The loop runs backwards so that removals do not shift tracks not yet visited. Each empty
        // track other than the main track is dropped from mTracks and from mTrackData together.
        for (int i = mTracks.size() - 1; i >= 0; i--) {
            BaseTrackOperator trackOperator = mTracks.get(i);
            if (trackOperator.getType() != 1 && trackOperator.getAllClipInfo().size() <= 0) {
                result |= true;
                mTracks.remove(trackOperator);
                mTrackData.getTrackInfoList().remove(trackOperator.mData);
            }
        }
        return result;
    }

    public boolean unSelectAll() {
        // |= does not short-circuit, so every track is cleared; the result is true if any track
        // reports a change.
        boolean result = false;
        for (BaseTrackOperator trackOperator : mTracks) {
            result |= trackOperator.unSelectAll();
        }
        return result;
    }

    /**
     * 选中某一个clip实例
     */
    public void selectClip(String clipId) {
        // Every track is asked, with no early exit, and each operator decides whether the id is
        // one of its clips.
        for (BaseTrackOperator trackOperator : mTracks) {
            trackOperator.selectClip(clipId);
        }

    }


    @Override
    public int removeClipData(BaseClip clipInfo) {
        // Returns 0 on success and -1 if no track holds the clip or the delete fails. A track
        // emptied here stays until checkAdjust runs.
        BaseTrackOperator operator = getOperatorByClip(clipInfo.getClipId());
        if (operator != null && operator.deleteClipData(clipInfo)) {
            return 0;
        }
        return -1;
    }

    @Override
    public int addClipData(BaseClip clipData) {
        // Finds or creates a track of the clip's type with room for its time range; -1 means the
        // chosen track refused the clip.
        BaseTrackOperator operator = getAvailableOperator(clipData.getClipType(), clipData.getStartTimeUs(), clipData.getEndTimeUs());
        if (operator != null && operator.addClipData(clipData)) {
            return 0;
        }
        return -1;
    }

    @Override
    public MarvelBox getMarvelBox() {
        return mMarvelBox;
    }

    public BaseTrackOperator getOperatorByClip(String clipId) {
        // Asks each track in order and returns the first that holds the id, or null if none does.
        for (BaseTrackOperator trackOperator : mTracks) {
            if (trackOperator.findClipInfo(clipId) != null) {
                return trackOperator;
            }
        }
        return null;
    }

    /**
     * 获取当前时间点可用的track
     */
    public <T extends BaseTrackOperator> T getAvailableOperator(int type, long duration) {
        // The window starts at the current play time; e.g. at 1,000,000 us with a duration of
        // 500,000 us it checks 1,000,000 to 1,500,000 us.
        return getAvailableOperator(type, mCurPlayTimeUs, mCurPlayTimeUs + duration);
    }


    /**
     * 获取指定时间段可用的track，没有则新建
     */
    public <T extends BaseTrackOperator> T getAvailableOperator(int type, long startTimeUs, long endTimeUs) {
        BaseTrackOperator result = null;
        // Takes the first track of the type, in list order, whose checkPlace accepts the range, so
        // earlier tracks fill up first.
        for (BaseTrackOperator trackOperator : mTracks) {
            if (trackOperator.getType() == type && trackOperator.checkPlace(startTimeUs, endTimeUs)) {
                result = trackOperator;
                break;
            }
        }
        // When no track fits, a new one is appended to both TrackData and mTracks, so the result
        // is non-null for the five types createTrackInfo knows.
        if (result == null) {
            BaseTrackInfo trackInfo = createTrackInfo(type);
            mTrackData.getTrackInfoList().add(trackInfo);
            result = createTrackOperator(trackInfo);
            mTracks.add(result);
        }
        // This is an unchecked cast: the caller's T must match the operator class built for the
        // type, or a ClassCastException surfaces at the caller.
        return (T) result;

    }

    /**
     * 获取主轨道
     */
    public MainTrackOperator getMainTrackOperator() {
        // Relies on init having added a type-1 track, and returns the first such track.
        for (BaseTrackOperator trackOperator : mTracks) {
            if (trackOperator.getType() == 1) {
                return (MainTrackOperator) trackOperator;
            }
        }
        return null;
    }

    /**
     * 获取含有选中clip的轨道
     */
    public BaseTrackOperator getSelectTrackOperator(int type) {
        // Reads each matching track's clip list directly and returns the first track of the given
        // type that holds a selected clip, or null.
        for (BaseTrackOperator trackOperator : mTracks) {
            if (trackOperator.getType() != type) {
                continue;
            }
            List<BaseClip> clipList = trackOperator.mData.getClipList();
            for (BaseClip clip : clipList) {
                if (clip.isSelected()) {
                    return trackOperator;
                }
            }
        }
        return null;
    }

    public String getWordTrackText(String clipId) {
        for (BaseTrackOperator trackOperator : mTracks) {
            // Only type-3 tracks are searched, and their clips are cast to WordClipInfo. An empty
            // string comes back when the id is not found.
            if (trackOperator.getType() != 3) {
                continue;
            }
            List<BaseClip> clipList = trackOperator.mData.getClipList();
            for (BaseClip clip : clipList) {
                if (clip.getClipId().equals(clipId)){
                    return ((WordClipInfo)clip).getText();
                }
            }
        }
        return "";
    }

    public boolean isSelectClip(int clipType) {
        // Checks the type of the first selected clip only; the result is false when nothing is
        // selected.
        BaseClip mainClip = getSelectClipInfo();
        return mainClip != null && mainClip.getClipType() == clipType;
    }

    public int transact() {
        // Forwards to the engine editor and returns its status code unchanged. This class never
        // calls transact or commit itself.
        return mMarvelBox.meEditor.transact();
    }


    public int commit() {
        return mMarvelBox.meEditor.commit();
    }

    private BaseTrackInfo createTrackInfo(int type) {
        // Maps a clip type to a track info bound to mTrackData; any other type leaves info null.
        BaseTrackInfo info = null;
        switch (type) {
            case DataConst.CLIP_TYPE_MAIN:
                info = new MainTrackInfo(mTrackData);
                break;
            case DataConst.CLIP_TYPE_MUSIC:
                info = new MusicTrackInfo(mTrackData);
                break;
            case DataConst.CLIP_TYPE_WORD:
                info = new WordTrackInfo(mTrackData);
                break;
            case DataConst.CLIP_TYPE_STICKER:
                info = new StickerTrackInfo(mTrackData);
                break;
            case DataConst.CLIP_TYPE_FILTER:
                info = new FilterTrackInfo(mTrackData);
                break;
        }
        return info;
    }


    private BaseTrackOperator createTrackOperator(BaseTrackInfo trackInfo) {
        BaseTrackOperator operator = null;
        switch (trackInfo.getType()) {
            case DataConst.CLIP_TYPE_MAIN:
                // The main track gets a null strategy. Music uses mDefaultStrategy, while word,
                // sticker and filter tracks share mAdjustStrategy.
                operator = new MainTrackOperator(mMarvelBox, (MainTrackInfo) trackInfo, null, this);
                break;
            case DataConst.CLIP_TYPE_MUSIC:
                operator = new MusicTrackOperator(mMarvelBox, (MusicTrackInfo) trackInfo, mDefaultStrategy, this);
                break;
            case DataConst.CLIP_TYPE_WORD:
                WordTrackInfo wordTrackInfo = (WordTrackInfo) trackInfo;
                if (wordTrackInfo.isAuto()) {
                    operator = new WordTrackOperator(mMarvelBox, wordTrackInfo, mAdjustStrategy, this);
                } else {
                    operator = new WordTrackOperator(mMarvelBox, wordTrackInfo, mAdjustStrategy, this);
                }
                break;
            case DataConst.CLIP_TYPE_STICKER:
                operator = new StickerTrackOperator(mMarvelBox, (StickerTrackInfo) trackInfo, mAdjustStrategy, this);
                break;
            case DataConst.CLIP_TYPE_FILTER:
                operator = new FilterTrackOperator(mMarvelBox, (FilterTrackInfo) trackInfo, mAdjustStrategy, this);
                break;
        }
        return operator;
    }

    @Override
    public void onAdd(DefaultClipInfo clipInfo) {
        // Loops over a copy, because the operators were given this manager as provider and could
        // add or remove tracks through it during the loop. Tracks added during the loop miss this
        // event. The main track, which raised the event, is skipped.
        List<BaseTrackOperator> list = new ArrayList<>();
        list.addAll(mTracks);
        for (BaseTrackOperator baseTrackOperator : list) {
            if (baseTrackOperator.getType() != 1 && baseTrackOperator instanceof IMainOperatorEvent) {
                baseTrackOperator.onAdd(clipInfo);
            }
        }
    }

    @Override
    public void onDelete(DefaultClipInfo clipInfo) {
        // Same copied-list loop as onAdd, skipping the main track that reported the delete.
        List<BaseTrackOperator> list = new ArrayList<>();
        list.addAll(mTracks);
        for (BaseTrackOperator baseTrackOperator : list) {
            if (baseTrackOperator.getType() != 1 && baseTrackOperator instanceof IMainOperatorEvent) {
                baseTrackOperator.onDelete(clipInfo);
            }
        }
    }

    @Override
    public void onSplit(DefaultClipInfo clipInfo) {
        // Same copied-list loop as onAdd, skipping the main track that reported the split.
        List<BaseTrackOperator> list = new ArrayList<>();
        list.addAll(mTracks);
        for (BaseTrackOperator baseTrackOperator : list) {
            if (baseTrackOperator.getType() != 1 && baseTrackOperator instanceof IMainOperatorEvent) {
                baseTrackOperator.onSplit(clipInfo);
            }
        }
    }

    @Override
    public void onChangeSpeed(DefaultClipInfo mainClipInfo, long timeUs) {
        // Same copied-list loop as onAdd; each non-main track receives the clip and the same
        // timeUs.
        List<BaseTrackOperator> list = new ArrayList<>();
        list.addAll(mTracks);
        for (BaseTrackOperator baseTrackOperator : list) {
            if (baseTrackOperator.getType() != 1 && baseTrackOperator instanceof IMainOperatorEvent) {
                baseTrackOperator.onChangeSpeed(mainClipInfo, timeUs);
            }
        }
    }

    @Override
    public void onAddTransform(DefaultClipInfo mainClipInfo) {
        // Same copied-list loop as onAdd, skipping the main track that reported the transform.
        List<BaseTrackOperator> list = new ArrayList<>();
        list.addAll(mTracks);
        for (BaseTrackOperator baseTrackOperator : list) {
            if (baseTrackOperator.getType() != 1 && baseTrackOperator instanceof IMainOperatorEvent) {
                baseTrackOperator.onAddTransform(mainClipInfo);
            }
        }
    }


}
