/*
 * Builds one TextSegmentBean for each text clip id reported by the MarvelBox's editor. Each bean
 * copies the clip's content text and its start and end times; coverPath is left unset.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

import java.util.ArrayList;
import java.util.List;

public class TextSegmentHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    public static List<TextSegmentBean> getTextSegmentBeans(MarvelBox marvelBox) {
        // A null box gives null, not an empty list.
        if(marvelBox == null) {
            return null;
        }
        List<String> list = marvelBox.meEditor.getAllClipIds("text");

        // size() is never negative, so only a null id list returns null; an empty id list gives an
        // empty bean list.
        if(list != null && list.size() >= 0) {
            List<TextSegmentBean> beans = new ArrayList<>();
            for(String i : list) {
                TextSegmentBean bean = new TextSegmentBean();
                bean.id = i;
                bean.text = marvelBox.meEditor.getContentText(i);
                bean.startTimeUs = marvelBox.meEditor.getClipStartTimeUs(i);
                bean.stopTimeUs = marvelBox.meEditor.getClipEndTimeUs(i);
                beans.add(bean);
            }
            return beans;
        }
        return null;
    }
}
