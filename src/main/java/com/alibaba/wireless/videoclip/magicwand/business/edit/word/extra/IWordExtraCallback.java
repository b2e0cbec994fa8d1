/*
 * Adds the auto word-track query that the extra pages can read.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

public interface IWordExtraCallback extends IWordAction {
    boolean isAutoWordTrack();
}
