/*
 * Shared int constants: clip and track type codes, with -1 for unknown, and result codes for clip
 * operations, where 0 is success.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.model.data;

/**
 * 接口定义
 *
 */
public interface DataConst {
    // 片段类型定义
    int CLIP_TYPE_UNKNOWN = -1;
    // 主轨道
    int CLIP_TYPE_MAIN = 1;
    // 音乐轨道
    int CLIP_TYPE_MUSIC = 2;
    // 文字轨道
    int CLIP_TYPE_WORD = 3;
    // 贴图轨道
    int CLIP_TYPE_STICKER = 4;
    // 滤镜轨道
    int CLIP_TYPE_FILTER = 5;
    // 特效轨道
    int CLIP_TYPE_EFFECT = 6;
    // 画中画轨道
    int CLIP_TYPE_PIP = 7;

    // 片段操作接口状态定义
    int CLIP_OPERATION_CODE_SUCCESS = 0;
    /**
     * Each failure code is a distinct negative value, so a result below 0 means failure.
     */
    int CLIP_OPERATION_CODE_FAIL_UNKNOWN = -1;
    int CLIP_OPERATION_CODE_FAIL_UNSELECTED = -2;
    int CLIP_OPERATION_CODE_FAIL_DURATION = -3;
    int CLIP_OPERATION_CODE_FAIL_CLIP_NOT_EXIST = -4;
    int CLIP_OPERATION_CODE_NOTALLOW_TRANSITION = -5;
}
