/*
 * Lists the template type codes stored by Session.setTemplateType, with a source-retained IntDef
 * so lint can check them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TemplateType {
    /**
     * 未知类型
     */
    public static final int UNKNOWN = 0;
    /**
     * 视频编辑
     */
    public static final int BASIC = 1;
    /**
     * 拍摄
     */
    public static final int SHOOT = 2;
    /**
     * 裁剪
     */
    public static final int CUT = 3;
    /**
     * 已废弃
     */
    @Deprecated
    public static final int SPEECH = 4;

    /**
     * 语音多角度
     */
    public static final int SPEECH_NEW = 5;

    /**
     * SPEECH is kept in the allowed set even though deprecated, so stored code 4 still passes the
     * lint check.
     */
    @IntDef({UNKNOWN, BASIC, SHOOT, CUT, SPEECH, SPEECH_NEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeOption {
    }
}
