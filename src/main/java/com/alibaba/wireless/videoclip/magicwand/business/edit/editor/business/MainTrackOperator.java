/*
 * Extends the default track operator for the main track. It loads a list of resources into the
 * track and exposes the first media path and the selection state. It also wraps the delete, speed
 * and transition operations so an optional IMainOperatorEvent listener is told about certain
 * outcomes. Each wrapper reads the selected clip before delegating to the parent, then passes that
 * clip on when the parent's result meets its check.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ResourceInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.DefaultTrackInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.DefaultTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IMainOperatorEvent;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.edit.transfer.TransferData;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.util.VideoUtils;

import java.util.List;

public class MainTrackOperator extends DefaultTrackOperator {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MainTrackOperator(MarvelBox marvelBox,
                             DefaultTrackInfo defaultTrackInfo,
                             IStrategy strategy,
                             IOperatorProvider operatorProvider) {
        super(marvelBox, defaultTrackInfo, strategy, operatorProvider);
    }

    /**
     * Optional; every notification is skipped while it is null.
     */
    private IMainOperatorEvent mListener;

    public void setMainOperatorEventListener(IMainOperatorEvent listener) {
        mListener = listener;
    }

    //load数据时使用
    public void loadDraft(List<ResourceInfo> resourceInfoList) {
        // Each path is recorded in mData before its clip is added, in list order, and frame
        // generation runs once after the whole list is in.
        for (ResourceInfo resourceInfo : resourceInfoList) {
            mData.addMediaPath(resourceInfo.mPath);
            long durationUs;
            if (VideoUtils.isVideo(resourceInfo.mPath)) {
                durationUs = resourceInfo.mDurationUs;
            } else {
                // images get a fixed 3 s duration
                durationUs = 3000000L;
            }
            addResource(resourceInfo.mPath, durationUs);
        }
        tryGenerateFrame();
    }

    public String getFirstMediaPath() {
        // Returns null when no media path has been recorded.
        String path = null;
        if (!mData.getMediaPathList().isEmpty()) {
            path = mData.getMediaPathList().get(0);
        }
        return path;
    }

    public boolean isSelectMainClip() {
        return getSelectClipInfo() != null;
    }

    @Override
    public int deleteClip() {
        // The clip is read before super.deleteClip so the listener gets the clip that was selected
        // when the call began; only an index of 0 triggers onDelete.
        DefaultClipInfo clipInfo = getSelectClipInfo();
        int index = super.deleteClip();
        if (index == 0 && mListener != null) {
            mListener.onDelete(clipInfo);
        }
        return index;
    }

    @Override
    public boolean changeSpeed(float speed) {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        if (clipInfo == null) {
            return false;
        }
        // The duration is captured before super.changeSpeed so onChangeSpeed receives the value
        // from before the speed change along with the clip.
        long oldDurationUs = clipInfo.getDurationUs();
        boolean result = super.changeSpeed(speed);
        if (result && mListener != null) {
            mListener.onChangeSpeed(clipInfo, oldDurationUs);
        }
        return result;
    }

    @Override
    public int setTransition(TransferData transferData) {
        DefaultClipInfo clipInfo = getSelectClipInfo();
        int result = super.setTransition(transferData);
        // Only a result of 0 from the parent triggers onAddTransform.
        if (result == 0 && mListener != null) {
            mListener.onAddTransform(clipInfo);
        }
        return result;
    }
}
