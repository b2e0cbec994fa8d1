/*
 * Wraps a native video-editing project. Most public methods pack their arguments into a string map
 * or into plain values, pass them to a matching native method and return its int status code.
 * Several deprecated edit calls do not take a clip id; they act on the clip last passed to
 * selectClip, held in currentSelectClipId, so selection must come first. New clip ids come back
 * through a "clip_id" entry in a result map, which is appended to a caller's StringBuilder, or
 * through holder objects such as JString. Typed property getters seed JString, JDouble or JLong
 * holders with the caller's default and return that default on a nonzero status. destroy, also
 * reached from finalize, calls cDestroy only while nativeEditorId is nonzero.
 */
package com.alibaba.marvel;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.JDouble;
import com.alibaba.marvel.java.JLong;
import com.alibaba.marvel.java.JString;
import com.alibaba.marvel.param.SourceTimeParam;
import com.alibaba.marvel.param.TextConfig;
import com.alibaba.marvel.param.Transform;
import com.alibaba.wireless.depdog.Dog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频编辑器，此类的功能是创建和编辑视频编辑工程，并不会参与预览和合成的抽象过程，所以跟具体播放，渲染和合成无关
 *
 */
@Keep
public class Editor {

    /**
     * Distinct int ids for the five track kinds, from 1 to 5.
     */
    public final static int TRACK_MAIN = 1;
    public final static int TRACK_PIP = 2;
    public final static int TRACK_STICKER = 3;
    public final static int TRACK_EFFECT = 4;
    public final static int TRACK_MUSIC = 5;

    @Keep private long nativeProjectId = 0;
    /**
     * Nonzero marks a live native editor; destroy checks it before calling cDestroy and then
     * zeroes it, so later destroy calls do nothing.
     */
    @Keep private long nativeEditorId = 0;
    @Keep private long globalObjCache = 0;
    /**
     * Target of nativeSetStringList; while it is null those calls change nothing.
     */
    private List<String> cacheRetList;
    /**
     * Clip used by splitClip, moveClip, changeVolume, changeSpeed, changeSourceTime and
     * changePlayTime; set by selectClip and cleared to null by unSelectClip.
     */
    private String currentSelectClipId;
    static {
        // Runs once when the class is loaded, before any Editor is constructed.
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * Package-private, so instances are made inside this package.
     */
    Editor(long nativeProjectId) {
        this.nativeProjectId = nativeProjectId;
        // The project id is stored first, so it is already set when cInit runs.
        cInit();
    }

    /**
     * 添加素材到主轨道，从0开始添加，只适用于视频或者图片，可以背景媒体
     * E.g::此方法主要是用来添加主轨道，例如添加一个视频clip
     * {"path":"/sdcard/testsource/dance_record_720p.mp4","sourceStartTime":0,"sourceEndTime":-1}
     *
     * @param path          合法的文件路径或者url
     * @param clipIdBuilder 放置添加好的clipId的buffer
     */
    @Deprecated
    public int addMediaToMainTrack(String path, StringBuilder clipIdBuilder) {
        // The native action reads its inputs from params and writes outputs into result; both maps
        // hold only strings, so numbers are sent in decimal text.
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(0));
        // An end time of -1 is sent here, while addImageToMainTrack sends the caller's duration in
        // the same key.
        params.put("sourceEndTime", Long.toString(-1));
        params.put("path", path);
        // The return code is kept and returned even when no id comes back.
        int ret = cSendAction("actionAddMainClip", params, result);
        String clipId=result.get("clip_id");
        // The id is appended only if the action put "clip_id" into result, so the builder is left
        // unchanged when no id is returned; because it appends, the caller should pass an empty
        // builder.
        if (clipId!=null){
            clipIdBuilder.append(clipId);
        }
        return ret;
    }

    /**
     * 添加素材到主轨道，从0开始添加，只适用于视频或者图片，可以背景媒体
     *
     * @param path           合法的文件路径或者url
     * @param durationUs     播放的时长 在视频或者图片秒播放的时常区别较大
     * @param clipIdBuilder 放置添加好的clipId的buffer
     */
    @Deprecated
    public int addImageToMainTrack(String path, long durationUs, StringBuilder clipIdBuilder) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(0));
        // The duration becomes the source end time, so durationUs 3000000 is sent as sourceEndTime
        // "3000000" with sourceStartTime "0".
        params.put("sourceEndTime", Long.toString(durationUs));
        params.put("path", path);
        int ret = cSendAction("actionAddMainClip", params, result);
        String clipId=result.get("clip_id");
        if (clipId!=null){
            clipIdBuilder.append(clipId);
        }
        return ret;
    }

    /**
     * 添加素材，更灵活一些，指定添加到哪条轨道,图片，视频均适用
     * 添加从源素材的起点开始
     *
     * @param trackId       添加的轨道id
     * @param path          合法的文件路径或者url
     * @param clipIdBuilder 放置添加好的clipId的buffer
     */
    @Deprecated
    public int addMediaToTrack(String trackId, String path, StringBuilder clipIdBuilder) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(0));
        params.put("sourceEndTime", Long.toString(-1));
        // Unlike the main-track variants, this one names the target track and uses the
        // "actionAddPipClip" action.
        params.put("trackId", trackId);
        params.put("path", path);
        int ret = cSendAction("actionAddPipClip", params, result);
        String clipId=result.get("clip_id");
        if (clipId!=null){
            clipIdBuilder.append(clipId);
        }
        return ret;
    }
    /**
     * 添加素材，更灵活一些，指定添加到哪条轨道,图片，视频均适用
     * 添加从源素材的起点开始
     *
     * @param trackId       添加的轨道id
     * @param path          合法的文件路径或者url
     * @param durationUs    图片类添加时常,使用是塞0
     * @param clipIdBuilder 放置添加好的clipId的buffer
     */

    @Deprecated
    public int addImageToTrack(String trackId, String path, long durationUs, StringBuilder clipIdBuilder) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(0));
        // As in addImageToMainTrack, the source window is 0 to durationUs, for example "0" to
        // "1500000" for 1500000.
        params.put("sourceEndTime", Long.toString(durationUs));
        params.put("trackId", trackId);
        params.put("path", path);
        int ret = cSendAction("actionAddPipClip", params, result);
        String clipId=result.get("clip_id");
        if (clipId!=null){
            clipIdBuilder.append(clipId);
        }
        return ret;
    }

    /**
     * 添加源素材到轨道
     * @param clipType 添加的素材类型
     * @param path 本地路径或者网络路径
     * @param clipIdOut 添加好的素材clip的ID
     */

    @Deprecated
    public int addSourceToTrack(String clipType, String path, StringBuilder clipIdOut) {
        HashMap<String, String> params = new HashMap<String, String>();
        // This goes through cAddClip rather than cSendAction; cAddClip writes the new id straight
        // into the caller's builder.
        params.put("actionType","addClip");
        params.put("clipType", clipType);
        params.put("path", path);
        return cAddClip(params, clipIdOut);
    }

    @Deprecated
    public int changeClipSource(String clipId, String path, SourceTimeParam timeParam) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("clipId", clipId);
        params.put("path", path);
        // With a null timeParam only clipId and path are sent; otherwise timeParam.toMap adds its
        // entries to the same map after them.
        if(timeParam != null) {
            timeParam.toMap(params);
        }
        return cSendAction("actionChangeClipSource", params, result);
    }

    @Deprecated
    public String getCurrentSelectClipId() {
        // Returns the id last set by selectClip, or null after unSelectClip or before any
        // selection.
        return currentSelectClipId;
    }

    @Deprecated
    public int addMusic(String path, StringBuilder clipIdBuilder){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "addClip");
        // Same cAddClip path as addSourceToTrack, with the clip type fixed to "music".
        params.put("clipType", "music");
        params.put("path", path);
        return cAddClip(params, clipIdBuilder);
    }

    /**
     * 添加滤镜
     *
     * @param intensity 强度，根据滤镜程度可以调节，为[0,1]
     */

    @Deprecated
    public int addLookup(String path,float intensity) {
        // The id is written into this local builder and is not handed back; the caller gets only
        // the status code.
        StringBuilder clipIdBuilder=new StringBuilder();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "addClip");
        params.put("clipType", "lookup");
        params.put("path", path);
        // String concatenation turns the float into decimal text, for example 0.5f becomes "0.5".
        params.put("lookup_intensity", "" + intensity);
        return cAddClip(params, clipIdBuilder);
    }

    /**
     * 添加转场,当前版本转场带片头片尾
     * 添加后的持续时间就是该转场实际持续时间
     * @param path      转场脚本，1、例如：bubble_head，添加进来的转场会自带片头和片尾
     * 2、first:bubble_head, 表示添加进来的转场，使用clip1的最后一段画面作为back层，这种转场没有片头
     * 3、last:bubble_head,表示添加进来的转场，使用clip2的最后一段画面作为back层，这种转场没有片尾
     * @param durationUs 转场时间，这个仅供参考，最终转场时间由编辑工程决定
     * @param mode 转场模式
     */

    @Deprecated
    public int addTransition(String path, long durationUs,String mode) {
        StringBuilder clipIdBuilder=new StringBuilder();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "addClip");
        params.put("clipType", "transition");
        params.put("path", path);
        // durationUs goes as text; mode is stored as given, and HashMap accepts a null value.
        params.put("durationUs", "" + durationUs);
        params.put("mode",mode);
        return cAddClip(params, clipIdBuilder);
    }


    /**
     * 添加贴纸
     *
     * @param clipIdBuilder 贴纸id
     */

    @Deprecated
    public int addSticker(String path, long durationUs, StringBuilder clipIdBuilder) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "addClip");
        params.put("clipType", "sticker");
        // Sticker and magic clips send the same keys and differ only in clipType.
        params.put("durationUs", "" + durationUs);
        params.put("path", path);
        return cAddClip(params, clipIdBuilder);
    }

    /**
     * 添加魔法
     *
     * @param clipIdBuilder 特效ID
     */

    @Deprecated
    public int addMagic(String path, long durationUs, StringBuilder clipIdBuilder) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "addClip");
        params.put("clipType", "magic");
        params.put("durationUs", "" + durationUs);
        params.put("path", path);
        return cAddClip(params, clipIdBuilder);
    }

    /**
     * 添加自定义特效，属于编辑工程里面的片段，例如splash片段
     *
     * @param params,里面必须带有参数startTimeUs和durationUs
     * @param clipIdBuilder 特效ID
     */

    @Deprecated
    public int addCustomizeClip(String path, Map<String,String> params, StringBuilder clipIdBuilder) {
        // The fixed keys are written first and putAll runs last, so a caller entry named
        // actionType, clipType or path replaces the fixed value; a null params map makes putAll
        // throw NullPointerException.
        HashMap<String, String> realParams = new HashMap<String, String>();
        realParams.put("actionType", "addClip");
        realParams.put("clipType", "customize");
        realParams.put("path", path);
        realParams.putAll(params);
        return cAddClip(realParams, clipIdBuilder);
    }


    @Deprecated
    public int selectClip(String clipId) {
        // The field is updated before the native call, so it holds clipId even if cSelectClip
        // returns an error.
        currentSelectClipId = clipId;
        return cSelectClip(clipId);
    }

    @Deprecated
    public int unSelectClip() {
        // Cleared before the native call; selection-based edits after this send a null clipId.
        currentSelectClipId = null;
        return cUnSelectClip();
    }

    @Deprecated
    public int removeClip(String clipId) {
        // Takes the id directly and does not touch currentSelectClipId.
        return cDeleteClip(clipId);
    }

    @Deprecated
    public int splitClip(long splitTimeUs, List<String> splitResult) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The selected id goes both into the map and as the first native argument; split results
        // are added to the caller's splitResult list.
        params.put("clipId", currentSelectClipId);
        params.put("timePointUs", ""+splitTimeUs);
        return cSplitClip(currentSelectClipId, params, splitResult);
    }

    @Deprecated
    public int moveClip(String trackId, long timeTargetUs) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Moves the selected clip: startTimeUs is the new position and trackId the target track.
        params.put("actionType", "moveClip");
        params.put("clipId", currentSelectClipId);
        params.put("startTimeUs", ""+timeTargetUs);
        params.put("trackId", trackId);
        return cModifyClip(currentSelectClipId, params);
    }

    /**
     * 改变素材轨道音量
     * @param volume 音量[ 0-2.0]  （0 为关闭，1 为原音，2 放大两倍）
     */
    @Deprecated
    public int changeVolume(float volume) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "changeVolume");
        params.put("clipId", currentSelectClipId);
        // String.valueOf gives decimal text, for example 1.5f becomes "1.5".
        params.put("volume", String.valueOf(volume));
        return cModifyClip(currentSelectClipId, params);
    }

    /**
     * 变速
     * @param speed 速度[0.1，8.0]
     */
    @Deprecated
    public int changeSpeed(float speed) {
        double value = speed;
        // The bounds are widened slightly because float values are not exact: 0.1f as a double is
        // about 0.1000000015 and passes, 8.0f passes, 0.09f fails, and NaN fails both comparisons,
        // so the negated form throws for it.
        if (!(value > 0.0999) || !(value < 8.0001)) {
            // Thrown directly, so the range check runs whether or not Java assertions are enabled.
            throw new AssertionError("Assertion failed speed must in [0.1, 8.0]");
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actionType", "changeSpeed");
        params.put("clipId", currentSelectClipId);
        params.put("speed", String.valueOf(speed));
        return cModifyClip(currentSelectClipId, params);
    }

    @Deprecated
    public int changeSourceTime(long startTimeUs, long stopTimeUs) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sets the source window of the selected clip from startTimeUs to stopTimeUs.
        params.put("actionType", "changeSourceTime");
        params.put("clipId", currentSelectClipId);
        params.put("startTimeUs", ""+startTimeUs);
        params.put("stopTimeUs", ""+stopTimeUs);
        return cModifyClip(currentSelectClipId, params);
    }

    /**
     * 改变素材的位置，大小，旋转，透明度等等
     * @param clipId 素材在编辑工程中的id
     * @param transform 依赖的扩展类，具体可看api
     */
    @Deprecated
    public int transformClip(String clipId, Transform transform) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        // Transform entries are written first and the fixed keys after, so the fixed actionType,
        // clipId and propertyType always win; a null transform throws NullPointerException here.
        transform.toMap(params);
        params.put("actionType", "actionModify");
        params.put("clipId", clipId);
        params.put("propertyType", "transformProperty");
        return cSendAction("actionTransformClip", params, result);
    }

    /**
     * 添加文字，默认时间为2s
     * @param text 支持emoj等
     * @param clipId 素材在编辑工程中的id，字符叠加
     */
    @Deprecated
    public int addText(String text, TextConfig config, StringBuilder clipId) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(0));
        // The source window spans 0 to 2000000 microseconds, which gives the two-second default
        // length.
        params.put("sourceEndTime", Long.toString(2000000));
        params.put("trackId", "");
        params.put("clipStartTime", Long.toString(0));
        params.put("Content", text);
        // Goes through the public sendAction wrapper, which calls the same cSendAction as the
        // other add methods.
        int ret = sendAction("actionAddTextClip", params, result);
        String newClipId = result.get("clip_id");
        if (newClipId != null) {
            clipId.append(newClipId);
        }
        return ret;
    }

    @Deprecated
    public int updateText(String clipId, String text){
        // Chooses the String setProperty overload, which stores "Content" through cSetStrProperty.
        return setProperty(clipId, "text", "Content", text);
    }

    @Deprecated
    public int updateText(String clipId, TextConfig config){
        // Every property is attempted even after one fails. The codes are ORed, so the result is 0
        // only if all calls returned 0. A single nonzero code such as 3 survives unchanged, but
        // codes 1 and 2 combine into 3.
        int ret = 0;
        // The mask turns the int colour into a non-negative long, so 0xFF000000 is sent as
        // 4278190080 instead of -16777216.
        ret |= setProperty(clipId, "text","TextColor", config.textColor&0xFFFFFFFFL);
        ret |= setProperty(clipId, "text","FontFile", config.fontFile);
        ret |= setProperty(clipId, "text","ShadowColor", config.shadowColor&0xFFFFFFFFL);
        // The boolean is turned into 1L or 0L so that the long overload is called.
        ret |= setProperty(clipId, "text","ShadowEnable", config.shadowEnable? 1L:0L);
        ret |= setProperty(clipId, "text","ShadowOffsetX", config.shadowOffsetX);
        ret |= setProperty(clipId, "text","ShadowOffsetY", config.shadowOffsetY);
        ret |= setProperty(clipId, "text","OutlineColor", config.outlineColor&0xFFFFFFFFL);
        ret |= setProperty(clipId, "text","OutlineSize", config.outlineSize);
        ret |= setProperty(clipId, "text","OutlineEnable", config.outlineEnable);
        ret |= setProperty(clipId, "text","Bold", config.bold);
        ret |= setProperty(clipId, "text","Italics", config.italics);
        return ret;
    }

    /**
     * 改变开始播放时长
     *
     * @param startTimeUs 相对于原媒体的开始播放时长
     */

    @Deprecated
    public int changePlayTime(long startTimeUs, long endTimeUs) {
        // Writes "clipStartTime" on the "clip" module of the selected clip as a long.
        return setProperty(getCurrentSelectClipId(), "clip", "clipStartTime", startTimeUs);
    }

    /**
     * 回退操作，可以回退多步
     */

    @Deprecated
    public int undo() {
        // The next four methods only forward to the native undo and redo calls.
        return cUndo();
    }

    /**
     * 可以恢复多步undo的结果，如果多步后执行了其他操作会清空redo stack
     */

    @Deprecated
    public int redo() {
        return cRedo();
    }

    /**
     * 是否可以回退
     */
    @Deprecated
    public boolean canUndo() {
        return cCanUndo();
    }

    /**
     * 是否可以恢复
     */
    @Deprecated
    public boolean canRedo() {
        return cCanRedo();
    }

    /**
     * 事务操作API
     * 使用事务操作来进行一系列的编辑.
     */
    public int transact(){
        // transact, commit and cancel each forward to their native counterpart and return its
        // status code.
        return cTransact();
    }
    public int commit(){
        return cCommit();
    }
    public int cancel(){
        return  cCancel();
    }
    /**
     * 获取编辑器面板信息，包括总时长
     */

    @Deprecated
    public int getPanelInfo(Map<String, String> info, List<String> errMsg) {
        // The native call fills the caller's info map and adds any error text to errMsg.
        return cGetPanelInfo(info, errMsg);
    }

    /**
     * 获取track轨道信息
     * @param trackId trackId，需要预先获取
     * @param visibleClips 可见的clipId
     * @param errMsg 内部错误
     */

    @Deprecated
    public int getTrackInfo(String trackId, StringBuilder visibleClips, List<String> errMsg) {
        // The native call writes into a fresh builder, so a null visibleClips is allowed; the text
        // is copied over only when a builder was given.
        StringBuilder clipInfosBuilder = new StringBuilder();
        int errCode = cGetTrackInfo(trackId, clipInfosBuilder, errMsg);
        if (visibleClips!=null){
            visibleClips.append(clipInfosBuilder);
        }
        return errCode;
    }

    /**
     * 获取clip info
     */

    @Deprecated
    public int getClipInfo(String clipType, String clipId, Map<String, String> infos) {
        // getClipInfo and setClipInfo pass the caller's map to native code without changing it in
        // Java.
        return cGetClipInfo(clipType, clipId, infos);
    }

    /**
     * 修改clip信息
     */

    @Deprecated
    public int setClipInfo(String clipType, String clipId, Map<String, String> configs) {
        return cSetClipInfo(clipType, clipId, configs);
    }

    /**
     * 通过素材id获取素材item
     *
     * @param clipId id编辑器生成的id
     * @param infos  uuid 获取时设置uuid值就会读取素材md5,通过"key":"value"返回
     */

    @Deprecated
    public int getResourceInfoById(String clipId, Map<String, String> infos) {
        // Results go into the caller's infos map, which may also carry request keys such as uuid,
        // as the doc comment describes.
        return cGetResourceInfoById(clipId, infos);
    }

    /**
     * 通过素材path获取素材item
     *
     * @param path  资源路径
     * @param infos uuid 获取时设置uuid值就会读取素材md5,通过"key":"value"返回
     */

    @Deprecated
    public int getResourceInfoByPath(String path, Map<String, String> infos) {
        return cGetResourceInfoByPath(path, infos);
    }

    /**
     * 设置全局背景颜色
     * @param backgroundHex 背景颜色的hex，例如#334444FF
     */
    @Deprecated
    public int setBackground(String backgroundHex) {
        Map<String, String> config= new HashMap<>();
        // The colour goes into a one-entry global config map under "config_background".
        config.put("config_background", backgroundHex);
        return cSetGlobalConfig(config);
    }

    public String getErrorMessage(int errorCode) {
        return cGetErrorMessage(errorCode);
    }

    /**
     * 添加占位符clip到轨道
     * @param trackId 轨道Id
     * @param mode clip的类型
     * @param clipStartTimeUs clip在轨道上的开始时间
     * @param sourceStartTimeUs 源开始时间
     * @param sourceEndTimeUs 源结束时间
     * @param clipIdBuilder 放置添加好的clipId的buffer
     */
    public int addPlaceholderClip(String trackId, String mode, long clipStartTimeUs, long sourceStartTimeUs
            , long sourceEndTimeUs, StringBuilder clipIdBuilder){

        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> result = new HashMap<String, String>();
        params.put("sourceStartTime", Long.toString(sourceStartTimeUs));
        params.put("sourceEndTime", Long.toString(sourceEndTimeUs));
        params.put("trackId", trackId);
        params.put("clipStartTime", Long.toString(clipStartTimeUs));
        // The mode argument is sent under the key "type".
        params.put("type", mode);
        // As in the other add methods, the new id is read from "clip_id" and appended only when
        // present.
        int ret = cSendAction("actionAddPlaceholderClip", params, result);
        String clipId=result.get("clip_id");
        if (clipId!=null){
            clipIdBuilder.append(clipId);
        }
        return ret;
    }

    public int createResIfNeeded(String resType, String resSource, JString resId) {
        // The resource id comes back through the JString holder, not through the int return value.
        return cCreateResIfNeeded(resType, resSource, resId);
    }

    /**
     * 设置默认字体文件
     */

    public int setDefaultFontFile(String fontPath){
        return cSetDefaultFontFile(fontPath);
    }

    /**
     * Java picks the overload from the static type of the value: an int argument widens to the
     * long version, a float to the double version.
     */
    public int setProperty(String clipId,String resTypeOrModule,String propertyName,String propertyValue){
        return cSetStrProperty(clipId, resTypeOrModule, propertyName, propertyValue);
    }
    public int setProperty(String clipId,String resTypeOrModule,String propertyName,double propertyValue){
        return cSetDblProperty(clipId, resTypeOrModule, propertyName, propertyValue);
    }
    public int setProperty(String clipId,String resTypeOrModule,String propertyName,long propertyValue){
        return cSetI64Property(clipId, resTypeOrModule, propertyName, propertyValue);
    }
    public int setProperty(String clipId,String resTypeOrModule,String propertyName,boolean propertyValue){
        // Booleans are stored as 64-bit integers, true as 1 and false as 0.
        return cSetI64Property(clipId, resTypeOrModule, propertyName, propertyValue? 1:0);
    }

    public String getProperty(String clipId,String resTypeOrModule,String propertyName,String defValue){
        // The holder starts with the default, and the default is returned on any nonzero status.
        // For example, a call with default "x" returns "x" on failure and the holder's value on
        // success.
        JString value = new JString(defValue);
        if(cGetStrProperty(clipId, resTypeOrModule, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }
    public double getProperty(String clipId,String resTypeOrModule,String propertyName,double defValue){
        // Same pattern as the String getter: the default is returned on a nonzero status,
        // otherwise the value the holder holds after the call.
        JDouble value = new JDouble(defValue);
        if(cGetDblProperty(clipId, resTypeOrModule, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }
    public long getProperty(String clipId,String resTypeOrModule,String propertyName,long defValue){
        // Values written through the boolean setProperty overload read back here as 1 or 0.
        JLong value = new JLong(defValue);
        if(cGetI64Property(clipId, resTypeOrModule, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }
    public String getResProperty(String resId,String propertyName,String defValue){
        // Resource getters look up a property by resource id instead of by clip and module, with
        // the same fallback to the default on a nonzero status.
        JString value = new JString(defValue);
        if(cGetResStrProperty(resId, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }
    public double getResProperty(String resId,String propertyName,double defValue){
        JDouble value = new JDouble(defValue);
        if(cGetResDblProperty(resId, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }
    public long getResProperty(String resId,String propertyName,long defValue){
        JLong value = new JLong(defValue);
        if(cGetResI64Property(resId, propertyName, value) != 0){
            return defValue;
        }
        return value.getValue();
    }

    /**
     * The curve methods identify an anchor by clipId, module, propertyName and timeUs, and forward
     * those arguments unchanged.
     */
    public int setClipCurvePropertyAnchorValue(String clipId,String resTypeOrModule,String propertyName,long timeUs, double value){
        return cSetClipCurvePropertyAnchorValue(clipId, resTypeOrModule, propertyName, timeUs, value);
    }
    public int removeClipCurvePropertyAnchor(String clipId,String resTypeOrModule,String propertyName,long timeUs){
        return cRemoveClipCurvePropertyAnchor(clipId, resTypeOrModule, propertyName, timeUs);
    }
    public int getClipCurvePropertyAnchorList(String clipId,String resTypeOrModule,String propertyName, List<Long> timestamps){
        // The native call adds anchor times to the caller's timestamps list.
        return cGetClipCurvePropertyAnchorList(clipId, resTypeOrModule, propertyName, timestamps);
    }
    public int getClipCurvePropertyValue(String clipId,String resTypeOrModule,String propertyName,long timeUs,JDouble value){
        // The value comes back through the JDouble holder; the int is only the status code.
        return cGetClipCurvePropertyValue(clipId, resTypeOrModule, propertyName, timeUs, value);
    }
    public int setClipCurvePropertyAnchorAttribute(String clipId,String resTypeOrModule,String propertyName,long timeUs,double x, double y){
        return cSetClipCurvePropertyAnchorAttribute(clipId, resTypeOrModule, propertyName, timeUs, x, y);
    }
    public int getClipCurvePropertyAnchorAttribute(String clipId,String resTypeOrModule,String propertyName,long timeUs,JDouble x,JDouble y){
        // x and y come back through the two JDouble holders.
        return cGetClipCurvePropertyAnchorAttribute(clipId, resTypeOrModule, propertyName, timeUs, x, y);
    }
    public int removeClipCurveProperty(String clipId,String resTypeOrModule,String propertyName){
        return cRemoveClipCurveProperty(clipId, resTypeOrModule, propertyName);
    }
    /**
     * Public entry to cSendAction: the action reads params and writes its outputs into result.
     */
    public int sendAction(String action, Map<String,String> params, Map<String,String> result){
        return cSendAction(action, params, result);
    }
    public int getUndoStackSize() {
        return  cGetUndoStackSize();
    }
    public int getRedoStackSize() {
        return  cGetRedoStackSize();
    }
    @Override
    protected void finalize() throws Throwable {
        // Calls destroy after the superclass finalizer; because destroy checks nativeEditorId, an
        // explicit earlier destroy makes this call do nothing.
        super.finalize();
        destroy();
    }
    @Keep
    private void nativeSetStringList(String... list) {
        if (cacheRetList != null) {
            cacheRetList.clear();
            cacheRetList.addAll(Arrays.asList(list));
        }
    }
    public void destroy() {
        // Zeroing after cDestroy makes repeated calls harmless, including the one from finalize.
        if (nativeEditorId != 0) {
            cDestroy();
            nativeEditorId = 0;
        }
    }
    /**
     * The native methods below carry no Java logic; results come back as int status codes, as
     * entries in caller maps or lists, or through holder objects.
     */
    native int cGetClipIdList(String trackId, List<String> clipIds);
    native int cGetTrackIdList(String mode,List<String> trackIds);
    native private int cGetPanelInfo(Map<String, String> info, List<String> errMsg);
    native private int cGetTrackInfo(String trackId, StringBuilder visibleClips, List<String> errMsg);
    native private int cGetClipInfo(String clipType, String clipId, Map<String, String> infos);
    native private int cAddClip(Map<String, String> params, StringBuilder clipIdBuilder);
    native private int cSelectClip(String clipId);
    native int cMoveClip(String clipId, long timeUs, String targetTrackId);
    native private int cSetClipInfo(String clipType, String clipId,Map<String, String> configs);
    native private int cSplitClip(String clipId, Map<String, String> params,List<String> splitResult);
    native int cDeleteClip(String clipId);
    native private int cUnSelectClip();
    native private int cUndo();
    native private boolean cCanUndo();
    native private boolean cCanRedo();
    native private int cRedo();
    native private int cTransact();
    native private int cCommit();
    native private int cCancel();
    native private int cModifyClip(String clipId, Map<String, String> params);
    native private int cQueryClip(String clipType, String clipId, Map<String, String> infos);
    native private int cSendAction(String actionType, Map<String, String> infos, Map<String, String> result);
    native private int cGetResourceInfoById(String clipId, Map<String, String> infos);
    native private int cGetResourceInfoByPath(String path, Map<String, String> infos);

    /**
     * These typed variants take explicit times and paths instead of a string map, and return new
     * clip ids through a JString holder.
     */
    native int cSplitClip2(String clipId, long timeUs, JString outClip);
    native int cChangeClipRes(String clipId, String resPath, long startTimeUs, long endTimeUs);
    native int cAddMainClip(String resPath, long startTimeUs, long endTimeUs, JString trackId);
    native int cAddPipClip(String trackId, String resPath, long clipStartTimeUs,
                                   long startTimeUs, long endTimeUs, JString outClipId);
    native int cAddStickerClip(String trackId, String resPath, long clipStartTimeUs, long durationUs,
                                       JString outClipId);

    native int cAddTextClip(String trackId, String text, long clipStartTimeUs, long durationUs,
                                    JString outClipId);

    native int cAddLookupClip(String trackId, String resPath, float intensity, long clipStartTimeUs,
                                      long durationUs, JString outClipId);

    native int cAddExtensionClip(String clipType, String resPath, long startTimeUs, long endTimeUs, String mode, long clipStartTimeUs, long durationUs, JString outClipId);

    native int cAddMusicClip(String trackId, String resPath, long startTimeUs, long endTimeUs,
                                     long clipStartTimeUs, JString outClipId);
    native int cCheckToAddMtl(String clipId, String mtlId);
    native int cDeleteMtl(String clipId, String mtlId);
    /**
     * Registers an AudioCallback for one track.
     */
    native int cSetTrackAudioCallback(String trackId, AudioCallback cb);

    native private String cGetErrorMessage(int errorCode);
    native private int cSetDefaultFontFile(String fontUrl);
    native private int cSetGlobalConfig(Map<String, String> config);
    native private void cInit();
    native private void cDestroy();
    native int cCreateResIfNeeded(String type, String res, JString md5);
    /**
     * Clip property natives come in String, double and 64-bit integer versions, with getters
     * writing into JString, JDouble or JLong holders.
     */
    native int cSetStrProperty(String clipId,String resTypeOrModule,String propertyName,String propertyValue);
    native int cSetDblProperty(String clipId,String resTypeOrModule,String propertyName,double propertyValue);
    native int cSetI64Property(String clipId,String resTypeOrModule,String propertyName,long propertyValue);
    native int cGetStrProperty(String clipId,String resTypeOrModule,String propertyName,JString propertyValue);
    native int cGetDblProperty(String clipId,String resTypeOrModule,String propertyName,JDouble propertyValue);
    native int cGetI64Property(String clipId,String resTypeOrModule,String propertyName,JLong propertyValue);
    native int cGetResStrProperty(String resId,String propertyName,JString propertyValue);
    native int cGetResDblProperty(String resId,String propertyName,JDouble propertyValue);
    native int cGetResI64Property(String resId,String propertyName,JLong propertyValue);
    /**
     * Resource setters mirror the resource getters, keyed by resId and propertyName.
     */
    native int cSetResStrProperty(String resId,String propertyName,String propertyValue);
    native int cSetResDblProperty(String resId,String propertyName,double propertyValue);
    native int cSetResI64Property(String resId,String propertyName,long propertyValue);

    /**
     * Curve natives match the public curve wrappers one to one.
     */
    native int cSetClipCurvePropertyAnchorValue(String clipId,String resTypeOrModule,String propertyName,long timeUs, double value);
    native int cRemoveClipCurvePropertyAnchor(String clipId,String resTypeOrModule,String propertyName,long timeUs);
    native int cGetClipCurvePropertyAnchorList(String clipId,String resTypeOrModule,String propertyName, List<Long> timestamps);
    native int cGetClipCurvePropertyValue(String clipId,String resTypeOrModule,String propertyName,long timeUs,JDouble value);
    native int cSetClipCurvePropertyAnchorAttribute(String clipId,String resTypeOrModule,String propertyName,long timeUs,double x, double y);
    native int cGetClipCurvePropertyAnchorAttribute(String clipId,String resTypeOrModule,String propertyName,long timeUs,JDouble x,JDouble y);
    native int cRemoveClipCurveProperty(String clipId,String resTypeOrModule,String propertyName);

    /**
     * Global property natives are keyed by module and key rather than by clip.
     */
    native int cSetGlobalStrProperty(String module, String key, String value);
    native int cSetGlobalDblProperty(String module, String key, double value);
    native int cSetGlobalI64Property(String module, String key, long value);
    native int cGetGlobalStrProperty(String module, String key, JString value);
    native int cGetGlobalDblProperty(String module, String key, JDouble value);
    native int cGetGlobalI64Property(String module, String key, JLong value);
    /**
     * Sizes of the native undo and redo stacks, returned by getUndoStackSize and getRedoStackSize.
     */
    native private int cGetUndoStackSize();
    native private int cGetRedoStackSize();
}
