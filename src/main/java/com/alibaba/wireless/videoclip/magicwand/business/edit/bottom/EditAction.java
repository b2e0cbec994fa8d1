/*
 * Holds the int codes for editor actions: first-level toolbar actions and the second-level actions
 * within each tool.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

public interface EditAction {


    /***************************************
     *
     * 一级动作
     *
     *************************************/

    int ACTION_UNKNOWN = -1;
    /**
     * First-level codes run from 1 to 8, with -1 for unknown; the speech codes below reuse 1 to 3,
     * so a code only has meaning together with its level.
     */
    int ACTION_CUT = 1;
    /**
     * 音乐
     */
    int ACTION_MUSIC = 2;
    /**
     * 配音
     */
    int ACTION_WORD = 3;
    /**
     * 滤镜
     */
    int ACTION_FILTER = 4;
    /**
     * 贴纸
     */
    int ACTION_STICKER = 5;
    /**
     * 特效
     */
    int ACTION_EFFECT = 6;
    /**
     * 画中画
     */
    int ACTION_CHANGE_PIP = 7;
    /**
     * 视频比例
     */
    int ACTION_RATIO = 8;

    /**************************************
     *
     * 二级动作
     *
     *************************************/
    /**
     * 删除口播
     */
    int ACTION_SPEECH_DELETE = 1;
    /**
     * 匹配多选
     */
    int ACTION_SPEECH_MULTI_CHOOSE = 2;
    /**
     * 匹配删除空格
     */
    int ACTION_SPEECH_DELETE_ALL_EMPTY = 3;
    /**
     * In the three-digit codes the hundreds digit equals a first-level code: 201 to 203 are music
     * actions under ACTION_MUSIC (2), 401 and 402 are filter actions under ACTION_FILTER (4), and
     * 101 to 104 share digit 1 with ACTION_CUT.
     */
    int ACTION_MUSIC_ADD = 201;
    /**
     * 更改音量
     */
    int ACTION_MUSIC_CHANGE_VOLUME = 202;
    /**
     * 停用音乐
     */
    int ACTION_MUSIC_DELETE = 203;

    /**
     * 添加配音
     */
    int ACTION_WORD_ADD = 301;

    /**
     * 更改配音语音
     */
    int ACTION_WORD_STYLE = 302;

    /**
     * 删除配音
     */
    int ACTION_WORD_DELETE = 303;

    /**
     * 添加滤镜
     */
    int ACTION_FILTER_ADD = 401;

    /**
     * 去除滤镜
     */
    int ACTION_FILTER_DELETE = 402;

    /**
     * 添加贴纸
     */
    int ACTION_STICKER_ADD = 501;

    /**
     * 去除贴纸
     */
    int ACTION_STICKER_DELETE = 502;

    /**
     * 删除
     */
    int ACTION_DELETE = 102;
    /**
     * 分割
     */
    int ACTION_SPLIT = 101;

    /**
     * 变速
     */
    int ACTION_CHANGE_SPEED = 103;

    int ACTION_CHANGE_VOLUME = 104;


}
