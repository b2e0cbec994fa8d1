/*
 * Gives a simpler, named API over the project's Editor for one video project. Most methods turn a
 * call into an Editor property read or write. Properties are addressed either globally under
 * "config", per clip by a group such as "text", "canvas", "mask", "clip" or "transition", or per
 * resource. Methods that return an int hand back the Editor's code directly. Methods that return a
 * name, size or id store the code in lastStepRetCode for getErrorCode instead. Transition, mask
 * and crop setup first register a resource and make sure the clip has that material, then write
 * its properties in sequence.
 */
package com.alibaba.marvel;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.Alignment;
import com.alibaba.marvel.java.JLong;
import com.alibaba.marvel.java.JString;
import com.alibaba.marvel.java.ScaleType;
import com.alibaba.marvel.java.SourceType;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

@Keep
public class MeEditor {
    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * The one Editor all calls go to; it is set once in the constructor and never replaced.
     */
    private Editor editor;
    /**
     * Code of the most recent call that returns something other than a code, starting at 0;
     * int-returning setters pass their code back directly and leave this field unchanged.
     */
    private int lastStepRetCode = 0;

    /**
     * Package-private, so instances are built only inside com.alibaba.marvel, where Project wraps
     * the Editor it created for the same native project.
     */
    MeEditor(Editor editor){
        this.editor = editor;
    }

    /**
     * 获取Project对应的Editor
     *
     * @return Editor中包含了视频工程对应的配置、内容等信息；
     */
    public Editor getCoreEditor(){
        return editor;
    }

    /**
     * 开启transaction。
     */
    public int transact() {
        // The transaction and undo/redo calls return the Editor's code unchanged and do not update
        // lastStepRetCode, so getErrorCode does not reflect them.
        return editor.transact();
    }

    /**
     * 提交transaction。
     */
    public int commit() {
        return editor.commit();
    }

    /**
     * 撤销本次修改的内容。
     */
    public int cancel() {
        return editor.cancel();
    }

    /**
     * 恢复到修改前的状态。
     */
    public int undo() {
        return editor.undo();
    }

    /**
     * 恢复到undo前的状态，即还原undo操作结果。
     */
    public int redo() {
        return editor.redo();
    }

    /**
     * 获取undo栈的长度。
     */
    public int getUndoStackSize() {
        return editor.getUndoStackSize();
    }

    /**
     * 获取redo栈长度。
     */
    public int getRedoStackSize(){
        return editor.getRedoStackSize();
    }

    /**
     * 获取上一步操作的错误码。
     * @return 错误码
     */
    public int getErrorCode() {
        // Holds the code from getProjectName, getCanvasWidth/Height, createResourceIfNeeded (also
        // when reached through setTransitionEffect, setClipMask or setResourceMappingByPath), the
        // add*Clip methods and splitClip, whichever ran last.
        return lastStepRetCode;
    }

    /**
     * 获取项目名称.
     *
     * @return 项目名称
     */
    public String getProjectName() {
        // The JString is an out-parameter filled by the Editor; its text is returned whatever the
        // code, so a failed read shows up only through getErrorCode.
        JString jstr = new JString();
        lastStepRetCode = editor.cGetGlobalStrProperty("config", "name", jstr);
        return jstr.toString();
    }

    /**
     * 设置项目名称.
     *
     * @param name 项目名字.
     *
     * @return 返回错误码.
     */
    public int setProjectName(String name) {
        return editor.cSetGlobalStrProperty("config", "name", name);
    }

    /**
     * 获取给定sched下的track id列表。
     * @param schedId sched id
     * @param trackIds 接收Track id列表
     * @return 错误码
     */
    public int getTrackIdList(String schedId, List<String> trackIds) {
        return editor.cGetTrackIdList(schedId, trackIds);
    }

    /**
     * 获取给定track下的clip id列表。
     * @param trackId track id
     * @param clipIds 接收Clip id列表
     * @return 错误码
     */
    public int getClipIdList(String trackId, List<String> clipIds) {
        return editor.cGetClipIdList(trackId, clipIds);
    }

    /**
     * 设置工程画布大小，每次调用都会修改画布大小。
     * @param w 宽度
     * @param h 高度
     *
     * @return 错误码
     */
    public int setCanvasSize(int w, int h) {
        // The width write's code is not kept; the returned code is the height write's, so read the
        // size back if both must be confirmed.
        editor.cSetGlobalI64Property("config", "width", (long)w);
        return editor.cSetGlobalI64Property("config", "height", (long)h);
    }

    /**
     * 设置工程画布比例。
     * @param scaleType 画布缩放类型
     */
    public int setCanvasScaleType(ScaleType scaleType) {
        // The enum's value is widened to long because global numeric config properties are written
        // through the 64-bit setter.
        return editor.cSetGlobalI64Property("config", "scaleType", (long)scaleType.value());
    }

    /**
     * 设置背景色。
     */
    public int setCanvasBackground(int color) {
        // Masking with 0xFFFFFFFFL reads the int as unsigned, e.g. 0xFFFF0000 (int -65536) becomes
        // 4294901760 rather than a negative long.
        return editor.cSetGlobalI64Property("config", "background", color & 0xFFFFFFFFL);
    }

    /**
     * 获取画布宽度
     */
    public int getCanvasWidth(){
        // The holder starts at 0, and the 64-bit value is cast to int, so only its low 32 bits
        // survive.
        JLong jlong = new JLong(0);
        lastStepRetCode = editor.cGetGlobalI64Property("config", "width", jlong);
        long value = jlong.getValue();
        return (int)value;
    }

    /**
     * 获取画布高度
     */
    public int getCanvasHeight(){
        JLong jlong = new JLong(0);
        lastStepRetCode = editor.cGetGlobalI64Property("config", "height", jlong);
        long value = jlong.getValue();
        return (int)value;
    }

    /**
     * 设置文字的内容。
     */
    public int setText(String clipId, String text) {
        return editor.setProperty(clipId, "text", "Content", text);
    }

    /**
     * 设置文字的颜色
     * @param color 0xAARRGGBB格式的颜色值，e.g: 0xFFFF0000表示不透明度为255(不透明)，颜色为红色
     */
    public int setTextColor(String clipId, int color) {
        // Same unsigned widening as the canvas background, so a colour with alpha 0xFF is stored
        // as a positive number.
        return editor.setProperty(clipId, "text", "TextColor", color & 0xFFFFFFFFL);
    }

    /**
     * 设置文字的字体
     * @param font 字体文件。
     */
    public int setTextFont(String clipId, String font) {
        // The font file is first registered as a resExtra resource, reusing an existing one. On a
        // non-zero code the text clip is left untouched. Otherwise the resource id, not the path,
        // is written under the key built by C.ResIdKey("FontFile").
        JString oneId = new JString();
        int ret = editor.createResIfNeeded(font, "resExtra", oneId);
        if (0 != ret) {
            return ret;
        }
        return editor.setProperty(clipId, "text", C.ResIdKey("FontFile"), oneId.getValue());
    }

    /**
     * 设置文字的阴影颜色。
     *
     * @param color 阴影颜色。0xAARRGGBB格式的颜色值，e.g 0xFFFF0000表示不透明度为255(不透明)，颜色为红色。
     */
    public int setTextShadowColor(String clipId, int color) {
        return editor.setProperty(clipId, "text", "ShadowColor", color & 0xFFFFFFFFL);
    }

    /**
     * 设置文字的阴影开启状态。
     */
    public int setTextShadowEnable(String clipId, boolean enable) {
        // The boolean is passed to setProperty as is, unlike setMaskRevertFlag, which encodes its
        // flag as 1L or 0L.
        return editor.setProperty(clipId, "text", "ShadowEnable", enable);
    }

    /**
     * 设置文字的阴影x轴长度。
     */
    public int setTextShadowOffsetX(String clipId, float shadowX) {
        return editor.setProperty(clipId, "text", "ShadowOffsetX", shadowX);
    }


    /**
     * 设置文字的阴影y轴长度。
     */

    public int setTextShadowOffsetY(String clipId, float shadowY) {
        return editor.setProperty(clipId, "text", "ShadowOffsetY", shadowY);
    }

    /**
     * 设置文字的对齐方式。[垂直|水平]
     *
     * @param verticalAlign 垂直对齐方式
     * @param hAlign        水平对齐方式
     */
    public int setTextAlignment(String clipId, Alignment verticalAlign, Alignment hAlign) {
        // The vertical value is written first and its code dropped; only the horizontal write's
        // code is returned.
        editor.setProperty(clipId, "text", "AlignmentV", verticalAlign.value());
        return editor.setProperty(clipId, "text", "AlignmentH", hAlign.value());
    }

    /**
     * 设置文字边框(描边)的颜色。
     *
     * @param color 文本边框(描边)的颜色。0xAARRGGBB格式的颜色值，e.g: 0xFFFF0000表示不透明度为255(不透明)，颜色为红色。
     */
    public int setTextOutlineColor(String clipId, int color) {
        return editor.setProperty(clipId, "text", "OutlineColor", color & 0xFFFFFFFFL);
    }

    /**
     * 设置文字边框(描边)的宽度。
     *
     * @param size 描边的宽度
     */
    public int setTextOutlineSize(String clipId, float size) {
        return editor.setProperty(clipId, "text", "OutlineSize", size);
    }

    /**
     * 设置文字边框(描边)的开启状态。
     *
     * @param enable 文字描边的开启状态
     */
    public int setTextOutlineEnable(String clipId, boolean enable) {
        return editor.setProperty(clipId, "text", "OutlineEnable", enable);
    }

    public int setTextUnderline(String clipId, boolean enable) {
        return editor.setProperty(clipId, "text", "Underline", enable);
    }

    public int setTextBold(String clipId, boolean enable) {
        return editor.setProperty(clipId, "text", "Bold", enable);
    }

    public int setTextItalics(String clipId, boolean enable) {
        return editor.setProperty(clipId, "text", "Italics", enable);
    }

    /**
     * 设置文字在画布中的大小
     */
    public int setTextWorldSpace(String clipId, float worldSpace) {
        return editor.setProperty(clipId, "text", "worldSpace", worldSpace);
    }


    public String getText(String clipId) {
        // The last argument is the default passed to getProperty, and its type (String here,
        // double or long below) sets the type of the result.
        return editor.getProperty(clipId, "text", "Content", "");
    }

    public String getExtraClipId(String clipId) {
        return editor.getProperty(clipId, "clip", "extraClipId", "");
    }

    /**
     * 获取内容的宽度
     */
    public float getContentWidth(String clipId) {
        // Read as double with default 0 and narrowed to float, so digits beyond float precision
        // are lost.
        return (float) editor.getProperty(clipId, "canvas", C.kContentWidth, (double) 0);
    }

    /**
     * 获取内容的高度
     */
    public float getContentHeight(String clipId) {
        return (float) editor.getProperty(clipId, "canvas", C.kContentHeight, (double) 0);
    }

    /**
     * 获取基点的坐标
     */
    public float getPositionX(String clipId) {
        return (float) editor.getProperty(clipId, "canvas", "xOffset", (double) 0);
    }

    public float getPositionY(String clipId) {
        return (float) editor.getProperty(clipId, "canvas", "yOffset", (double) 0);
    }

    /**
     * 获取旋转角度
     */
    public float getRotate(String clipId) {
        return (float) editor.getProperty(clipId, "canvas", "rotate", (double) 0);
    }

    /**
     * 获取缩放系数
     */
    public float getScale(String clipId) {
        // Only xScale is read, with default 0 rather than 1; setScale writes the same factor to
        // both axes, but a yScale changed on its own would not show here.
        return (float) editor.getProperty(clipId, "canvas", "xScale", (double) 0);
    }


    /**
     * 设置图像的缩放值，x和y方向使用同一系数。
     *
     * @param factor 缩放系数
     */
    public int setScale(String clipId, float factor) {
        // Widened to double once so both axes get the identical value; the yScale write's code is
        // returned and the xScale write's is dropped.
        double dFactor = factor;
        editor.setProperty(clipId, "canvas", "xScale", dFactor);
        return editor.setProperty(clipId, "canvas", "yScale", dFactor);
    }


    /**
     * 设置图片遮罩X缩放值。
     */
    public int setMaskScaleX(String clipId, float factor) {
        // Mask scale is written from the float directly, while canvas scale in setScale is written
        // as a double.
        return editor.setProperty(clipId, "mask", "xScale", factor);
    }

    /**
     * 设置图片遮罩Y缩放值。
     */
    public int setMaskScaleY(String clipId, float factor) {
        return editor.setProperty(clipId, "mask", "yScale", factor);
    }


    /**
     * 设置图片遮罩旋转角度。
     */
    public int setMaskRotate(String clipId, float degree) {
        return editor.setProperty(clipId, "mask", "rotate", degree);
    }

    /**
     * 设置图片遮罩位移。
     */
    public int setMaskPosition(String clipId, float x, float y) {
        // Both offsets are written, x first; only the y write's code is returned.
        editor.setProperty(clipId, "mask", "xOffset", x);
        return editor.setProperty(clipId, "mask", "yOffset", y);
    }

    /**
     * 设置遮罩是否翻转
     */
    public int setMaskRevertFlag(String clipId, boolean revert) {
        // The flag is stored as a 64-bit 1 or 0 rather than a boolean.
        return editor.setProperty(clipId, "mask", "revert", revert ? 1L : 0L);
    }

    public double getMaskWidth(String clipId) {
        // Product of the mask's content width and the canvas content width, each defaulting to
        // 1.0. Example: mask 0.5 and canvas 400 give 200.0. With neither property set, the result
        // is 1.0.
        double clipWidth = editor.getProperty(clipId, "mask", C.kContentWidth, 1.0);
        double  canvasScale = editor.getProperty(clipId, "canvas", C.kContentWidth, 1.0);
        return canvasScale * clipWidth;
    }

    public double getMaskHeight(String clipId) {
        double clipHeight = editor.getProperty(clipId, "mask", C.kContentHeight, 1.0);
        double canvasScale = editor.getProperty(clipId, "canvas", C.kContentHeight, 1.0);
        return clipHeight * canvasScale;
    }

    /**
     * The mask getters default scales to 1.0 and offsets and rotation to 0.0.
     */
    public double getMaskScaleX(String clipId) {
        return editor.getProperty(clipId, "mask", "xScale", 1.0);
    }

    public double getMaskScaleY(String clipId) {
        return editor.getProperty(clipId, "mask", "yScale", 1.0);
    }

    public double getMaskPositionX(String clipId) {
        return editor.getProperty(clipId, "mask", "xOffset", 0.0);
    }

    public double getMaskPositionY(String clipId) {
        return editor.getProperty(clipId, "mask", "yOffset", 0.0);
    }

    public double getMaskRotate(String clipId) {
        return editor.getProperty(clipId, "mask", "rotate", 0.0);
    }

    /**
     * 设置基点位置。
     */
    public int setPosition(String clipId, float x, float y) {
        // Sets both canvas offsets, x first; as with setAnchor, only the y write's code is
        // returned.
        editor.setProperty(clipId, "canvas", "xOffset", x);
        return editor.setProperty(clipId, "canvas", "yOffset", y);
    }

    /**
     * 设置anchor点
     */
    public int setAnchor(String clipId, float x, float y) {
        editor.setProperty(clipId, "canvas", "xAnchor", x);
        return editor.setProperty(clipId, "canvas", "yAnchor", y);
    }

    /**
     * 设置旋转角度
     */
    public int setRotate(String clipId, float degree) {
        return editor.setProperty(clipId, "canvas", "rotate", degree);
    }

    /**
     * 设置Clip在这个Track中的开始时间，单位微秒(us - microsecond)。
     */
    public int setClipStartTimeUs(String clipId, long clipStartTimeUs) {
        // Times are microseconds stored as long, e.g. 2 seconds is 2000000.
        return editor.setProperty(clipId, "clip", "clipStartTime", clipStartTimeUs);
    }

    // ======== 与Clip的资源有关属性配置
    public int setSourceStartTimeUs(String clipId, long sourceStartTimeUs) {
        return editor.setProperty(clipId, "clip", "sourceStartTime", sourceStartTimeUs);
    }

    public int setSourceEndTimeUs(String clipId, long sourceEndTimeUs) {
        return editor.setProperty(clipId, "clip", "sourceEndTime", sourceEndTimeUs);
    }

    public int setClipSpeed(String clipId, float speed) {
        return editor.setProperty(clipId, "clip", "speed", speed);
    }

    public int setClipVolume(String clipId, float volume) {
        return editor.setProperty(clipId, "clip", "volume", volume);
    }

    /**
     * 切换lookup滤镜
     *
     * @param clipId 素材id，这里指的是使用lookup滤镜的素材Id
     */
    public int setLookupPath(String clipId, String lookupPath) {
        return editor.setProperty(clipId, "lookup", "path", lookupPath);
    }

    /**
     * 切换lookup滤镜强度
     */
    public int setLookupIntensity(String clipId, float intensity) {
        return editor.setProperty(clipId, "lookup", "intensity", intensity);
    }


    public int removeLookup(String clipId) {
        return 0;
    }

    /**
     * 设置clip的extra clip ID。
     */
    public int setExtraClipId(String clipId, String extraClipId) {
        return editor.setProperty(clipId, "clip", "extraClipId", extraClipId);
    }

    public int setAudioTimbre(String clipId, String timbre) {
        return editor.setProperty(clipId, "clip", "timbre", timbre);
    }

    public String getAudioTimbre(String clipId) {
        return editor.getProperty(clipId, "clip", "timbre", "");
    }

    /**
     * 通过给定的资源文件路径创建资源，如果给定的信息已经创建了资源，那么会返回已经存在的资源ID。
     *
     * @param path 资源路径
     * @param type 资源类型，如resExtra、resImage
     */
    public String createResourceIfNeeded(String path, String type) {
        // The id is whatever the Editor wrote into the JString; the creation code is kept for
        // getErrorCode, so callers such as setTransitionEffect only test whether the id is empty.
        JString oneId = new JString();
        lastStepRetCode = editor.cCreateResIfNeeded(path, type, oneId);
        return oneId.toString();
    }

    /**
     * 设置transition效果
     *
     * @param clipId 素材Id
     * @param path   过场资源的路径
     * @param mode   transition模式，overlay模式下需要额外的纹理
     */
    public int setTransitionEffect(String clipId, String path, String mode) {
        // An empty or null id returns -1 before any material is added; the creation code itself
        // stays readable through getErrorCode.
        String id = createResourceIfNeeded(path, "resExtra");
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        // init
        int ret = editor.cCheckToAddMtl(clipId, "transition");
        if (0 != ret) {
            return ret;
        }
        // config
        editor.setProperty(clipId, "transition", "path", path);
        editor.setProperty(clipId, "transition", "mode", mode);
        editor.setProperty(clipId, "transition", C.kMaterialKeyMainResId, id);
        editor.setProperty(clipId, "transition", "resourceId", id);
        // Only the exact string "overlay" adds the extra-texture key with value 2; any other mode,
        // or null, leaves that key as it was.
        if ("overlay".equals(mode)) {
            editor.setProperty(clipId, "transition", "_InnerKey_RequireExtraTexture", 2L);
        }
        return 0;
    }

    /**
     * 设置transition的长度
     */
    public int setTransitionDurationUs(String clipId, long durationUs) {
        // Also adds the transition material if missing, so a duration can be set before
        // setTransitionEffect.
        int ret = editor.cCheckToAddMtl(clipId, "transition");
        if (0 != ret) {
            return ret;
        }
        // The long is converted to double, e.g. 500000 µs becomes 500000.0.
        editor.setProperty(clipId, "transition", "durationUs", (double) durationUs);
        return 0;
    }

    /**
     * 设置mask，给clip添加遮罩。
     *
     * @param clipId 素材id
     * @param maskId 遮罩图片的路径
     */
    public int setClipMask(String clipId, String maskId, boolean useSDF) {
        // The mask file is registered as a resImage resource, unlike transitions, which use
        // resExtra.
        String id = createResourceIfNeeded(maskId, "resImage");
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        int ret = editor.cCheckToAddMtl(clipId, "mask");
        if (0 != ret) {
            return ret;
        }
        // The SDF choice is stored as 1L or 0L, and the resource id is written after the material
        // check.
        editor.setProperty(clipId, "mask", "sdf", useSDF ? 1L : 0L);
        editor.setProperty(clipId, "mask", "resourceId", id);
        return 0;
    }

    /**
     * 裁切素材内容。
     *
     * @param degree 旋转角度
     */
    public int setClipCrop(String clipId, float xOffset, float yOffset, float width, float height, float degree, boolean isNormalize, boolean valid) {
        // Adds the crop material if needed, then writes all seven properties, rotate first,
        // without checking their codes, and returns 0.
        int ret = editor.cCheckToAddMtl(clipId, "crop");
        if (0 != ret) {
            return ret;
        }

        editor.setProperty(clipId, "crop", "rotate", degree);
        editor.setProperty(clipId, "crop", "xOffset", xOffset);
        editor.setProperty(clipId, "crop", "yOffset", yOffset);
        editor.setProperty(clipId, "crop", "width", width);
        editor.setProperty(clipId, "crop", "height", height);
        editor.setProperty(clipId, "crop", "isNormalize", isNormalize);
        // The valid argument is stored under "rotateFlag".
        editor.setProperty(clipId, "crop", "rotateFlag", valid);

        return 0;
    }

    /**
     * 为资源设置远程Id。远程Id是指这个资源在远程服务上对应的唯一编号。
     *
     * @param remoteId 远程Id
     *
     * @return 错误码
     */
    public int setResourceRemoteId(String resourceId, String remoteId) {
        return editor.cSetResStrProperty(resourceId, "remoteId", remoteId);
    }

    public int setResourceName(String resourceId, String name) {
        return editor.cSetResStrProperty(resourceId, "name", name);
    }

    public int setResourceVersion(String resourceId, int version) {
        // The int is widened to long for the 64-bit resource setter.
        long v = version;
        return editor.cSetResI64Property(resourceId, "version", v);
    }

    public int setResourceType(String resourceId, String type) {
        return editor.cSetResStrProperty(resourceId, "extraType", type);
    }

    public int setResourceFullKeyFrame(String resourceId, boolean fullKeyFrame) {
        // The boolean is encoded as 1 or 0 in a 64-bit resource property.
        long v = fullKeyFrame? 1 : 0;
        return editor.cSetResI64Property(resourceId, "resFullKeyFrame", v);
    }

    /**
     * 根据资源路径设置资源的mapping资源。
     */
    public int setResourceMappingByPath(String resourceId, String resourcePath) {
        // The mapping file is registered as a resExtra resource, and its id is written as
        // "mapping" on the given resource; the creation code goes to lastStepRetCode.
        String mappingResId = createResourceIfNeeded(resourcePath, "resExtra");
        return editor.cSetResStrProperty(resourceId, "mapping", mappingResId);
    }

    /**
     * 删除transition编辑事件
     */
    public int removeTransition(String clipId){
        return editor.cDeleteMtl(clipId, "transition");
    }


    /**
     * 删除clip遮罩
     */
    public int removeMask(String clipId) {
        return editor.cDeleteMtl(clipId, "mask");
    }

    /**
     * 查询clip的parent id
     */
    public String getClipParentId(String clipId){
        return editor.getProperty(clipId, "clip", "parentId", "");
    }

    /**
     * 查询clip插入画布的时间戳
     * return clip插入时间戳，单位us
     */
    public long getClipStartTimeUs(String clipId){
        // These time getters default to -1L, which a caller can tell apart from a real time of 0.
        return editor.getProperty(clipId, "clip", "clipStartTime", -1L);
    }

    /**
     * 查询clip退出画布的时间戳
     * return Clip退出时间戳，单位us
     */
    public long getClipEndTimeUs(String clipId){
        return editor.getProperty(clipId, "clip", "clipEndTime", -1L);
    }

    /**
     * 查询clip资源的开始播放时间
     * return 资源的开始播放时间，单位us
     */
    public long getClipSourceStartTimeUs(String clipId){
        return editor.getProperty(clipId, "clip", "sourceStartTime", -1L);
    }

    /**
     * 查询clip资源的结束播放时间
     * return 资源的结束播放时间，单位us
     */
    public long getClipSourceEndTimeUs(String clipId){
        return editor.getProperty(clipId, "clip", "sourceEndTime", -1L);
    }


    /**
     * 查询clip使用的ResourceId
     * return ResourceId
     */
    public String getClipResId(String clipId){
        return editor.getProperty(clipId, "clip", "resId", "");
    }

    /**
     * 查询ResourceId使用的资源文件Path
     * return Path
     */
    public String getResPath(String resId){
        return editor.getResProperty(resId, "path", "");
    }

    /**
     * 查询ResourceId使用的资源宽度
     * return Width
     */
    public int getResWidth(String resId){
        // Width and height come back as long with default 0 and are narrowed to int.
        return (int)editor.getResProperty(resId, "width", 0L);
    }

    /**
     * 查询ResourceId使用的资源高度
     * return Height
     */
    public int getResHeight(String resId){
        return (int)editor.getResProperty(resId, "height", 0L);
    }

    /**
     * 查询ResourceId使用的资源duration，单位us
     * return Duration
     */
    public long getResDurationUs(String resId){
        return editor.getResProperty(resId, "durationUs", -1L);
    }

    /**
     * 查询clip加速比例
     */
    public double getClipSpeed(String clipId){
        // Defaults to 1.0 when passed to getProperty.
        return editor.getProperty(clipId, "clip", "speed", 1.0);
    }

    /**
     * 向Track中插入一个主Clip。
     *
     * @param startTimeUs 这个Clip在主Track中的开始时间(微秒)。
     * @param endTimeUs Clip的结束时间.
     *
     * @return 返回成功插入文档中的Clip的Id.
     */
    public String addMainClip(String resId, long startTimeUs, long endTimeUs){
        // Like the other add*Clip methods and splitClip: the id is read from the out-parameter,
        // and the Editor's code goes to lastStepRetCode for getErrorCode.
        JString clipId = new JString();
        lastStepRetCode = editor.cAddMainClip(resId, startTimeUs, endTimeUs, clipId);
        return clipId.toString();
    }

    /**
     * 向pip轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param startTimeUs 这个Clip的开始时间戳。
     * @param endTimeUs Clip的结束时间戳.
     * @param hostClipId 要添加到的主Clip.
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addPipClip(String resId, String trackId, long startTimeUs, long endTimeUs, long hostClipId){
        JString clipId = new JString();
        lastStepRetCode = editor.cAddPipClip(resId, trackId, startTimeUs, endTimeUs, hostClipId, clipId);
        return clipId.toString();
    }

    /**
     * 向music轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param startTimeUs 这个Clip的开始时间戳。
     * @param endTimeUs Clip的结束时间戳.
     * @param hostClipId 要添加到的主Clip.
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addMusicClip(String resId, String trackId, long startTimeUs, long endTimeUs, long hostClipId){
        JString clipId = new JString();
        lastStepRetCode = editor.cAddMusicClip(resId, trackId, startTimeUs, endTimeUs, hostClipId, clipId);
        return clipId.toString();
    }

    /**
     * 向lookup轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param start 这个Clip的开始时间戳。
     * @param end Clip的结束时间戳.
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addLookupClip(String resId, String trackId, long start, long end){
        JString clipId = new JString();
        // The level passed to cAddLookupClip is always 1; strength is changed afterwards through
        // setLookupIntensity.
        float level = 1;
        lastStepRetCode = editor.cAddLookupClip(resId, trackId, level, start, end, clipId);
        return clipId.toString();
    }

    /**
     * 向text轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param start 这个Clip的开始时间戳。
     * @param end Clip的结束时间戳.
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addTextClip(String resId, String trackId, long start, long end){
        JString clipId = new JString();
        lastStepRetCode = editor.cAddTextClip(resId, trackId, start, end, clipId);
        return clipId.toString();
    }

    /**
     * 向sticker轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param start 这个Clip的开始时间戳。
     * @param end Clip的结束时间戳.
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addStickerClip(String resId, String trackId, long start, long end){
        JString clipId = new JString();
        lastStepRetCode = editor.cAddStickerClip(resId, trackId, start, end, clipId);
        return clipId.toString();
    }

    /**
     * 向extension轨道中插入一个Clip.
     *
     * @param resId 被添加的资源Id.
     * @param start 这个Clip的开始时间戳。
     * @param end Clip的结束时间戳.
     * @param type 素材所属类型
     * @param refPadding 参考的轨道
     *
     * @return 返回成功插入文档中的Clip的Id。
     */
    public String addExtensionClip(String resId, String padding, long start, long end, String refPadding, SourceType type, long diagDeltaUs){
        JString clipId = new JString();
        // The SourceType is passed as its value(), and diagDeltaUs is forwarded in microseconds
        // unchanged.
        lastStepRetCode = editor.cAddExtensionClip(resId, padding, start, end, refPadding, type.value(), diagDeltaUs, clipId);
        return clipId.toString();
    }

    /**
     * 替换此素材的资源。使用此接口时，应该已经创建了要应用的资源。
     *
     * @param clipId 要应用新资源的Clip Id.
     * @param resId 资源Id。
     *
     * @return 错误码
     */
    public int changeClipRes(String clipId, String resId, long sourceStartUs, long diagDeltaUs){
        return editor.cChangeClipRes(clipId, resId, sourceStartUs, diagDeltaUs);
    }

    /**
     * 分割一个Clip为两个Clip.
     *
     * @param clipId 要分割的Clip的Id。
     *
     * @return 分割生成的Clip的Id。
     */
    public String splitClip(String clipId, long itemUs){
        JString result = new JString();
        // Splits at itemUs; the returned string is the new clip's id from cSplitClip2.
        lastStepRetCode = editor.cSplitClip2(clipId, itemUs, result);
        return result.toString();
    }

    /**
     * 移动素材在时间轴上的位置及其所属轨道。
     *
     * @param clipId 要移动的素材id.
     * @param clipStartTimeUs 要移动到的时刻.
     * @param trackId 要移动到的轨道.
     *
     * @return 错误码
     */
    public int moveClip(String clipId, long clipStartTimeUs, String trackId){
        return editor.cMoveClip(clipId, clipStartTimeUs, trackId);
    }

    /**
     * 设置轨道的声音回调函数。
     *
     * @param callback 回调函数
     *
     * @return 错误码
     */
    public int setTrackAudioCallback(String trackId, AudioCallback callback){
        return editor.cSetTrackAudioCallback(trackId, callback);
    }

    /**
     * 删除一个clip,clip将从画布中被删除
     * @param clipId clip的id
     * @return 错误码
     */
    public int deleteClip(String clipId) {
        return editor.cDeleteClip(clipId);
    }
}
