/*
 * Adds a chosen filter to the editor as a lookup clip at the play head and records it on the
 * filter track.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.BaseTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

public class FilterTrackOperator extends BaseTrackOperator<FilterTrackInfo, FilterClipInfo> {

    /**
     * 3,000,000 microseconds, so each added filter lasts 3 s.
     */
    public static final long FILTER_DURATION_US = 3000000L;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterTrackOperator(MarvelBox marvelBox, FilterTrackInfo info, IStrategy strategy, IOperatorProvider provider) {
        super(marvelBox, info, strategy, provider);
    }

    public String addLookup(FilterData data) {
        final long curPos = mProvider.getCurPlayTimeUs();
        // The editor is given the current play time and the fixed 3 s length, for example a play
        // head at 1,500,000 µs. mMaterialPath must already hold the downloaded file.
        String id = mMarvelBox.meEditor.addLookupClip("", data.mMaterialPath, curPos, FILTER_DURATION_US);
        FilterClipInfo clipInfo = new FilterClipInfo();
        clipInfo.setClipId(id);
        clipInfo.setPath(data.mMaterialPath);
        clipInfo.setClipName(data.mMaterialDetail.getName());
        handleDuration(clipInfo, FILTER_DURATION_US);
        // The editor's id is returned only when the track accepts the clip record; otherwise the
        // caller gets an empty string.
        if (addClipData(clipInfo)) {
            return id;
        } else {
            return "";
        }
    }
}
