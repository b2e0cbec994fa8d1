/*
 * Reports user actions on the recording and preview pages as tracking events. Each static helper
 * copies biz type, scene and usually the mission id from the caller's TaopaiParams into a fresh
 * map, adds its own values, and then either commits a button click or reports an exposure. The
 * recorder mode lives in the static mState, which callers update through setState. Many helpers
 * and the page properties of TRACKER read it, so setState must run before those events for them to
 * carry a state. Recorder-page events use RECORDER_PAGE_NAME and preview-page events use
 * PREVIEW_PAGE_NAME.
 */
package com.taobao.taopai.social;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.media.AliMediaTrackUtils;
import com.taobao.taopai.business.ut.RecordPageTracker;
import com.taobao.taopai.business.util.TPUTUtil;

import java.util.Map;

public class SocialRecordTracker extends RecordPageTracker{
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Shared instance bound to the recorder page name and SPM_CNT through the constructor. Every
     * instance reads the same static mState in getPageProperties.
     */
    public static final SocialRecordTracker TRACKER = new SocialRecordTracker();

    /**
     * Page name for the constructor and every recorder-page event; PREVIEW_PAGE_NAME below serves
     * the preview-page events.
     */
    public static final String RECORDER_PAGE_NAME = "Page_VideoRecording";
    public static final String SPM_CNT = "a211fk.12543806";
    public static final String PREVIEW_PAGE_NAME = "Page_VideoPreview";
    public static final String PREVIEW_SPM_CNT = "a211fk.12474877";
    public static final String CT_BUTTON = "Button";

    /**
     * Map keys shared by most helpers. KEY_STATE is also the key that getPageProperties fills from
     * mState.
     */
    public static final String KEY_BIZ_TYPE = "biz_type";
    public static final String KEY_BIZ_SCENE = "biz_scene";
    public static final String KEY_BIZ_CODE = "biz_code";
    public static final String KEY_STATE = "state";
    
    public SocialRecordTracker() {
        super(RECORDER_PAGE_NAME, SPM_CNT);
    }

    /**
     * Static, so one value is shared by every instance and every helper. It stays null until the
     * first setState call.
     */
    public static String mState;
    /**
     * Stores the number as its decimal string, so setState(1) gives "1". switchState later parses
     * that string back with Integer.parseInt.
     */
    public static void setState(int state) {
        mState = state + "";
    }

    /**
     * Adds the state key to the page properties only once a non-empty state has been stored, so
     * pages shown before setState carry no state.
     */
    @Override
    protected void getPageProperties(Map<String, String> param) {
        if (null != mState && !mState.equals("")) {
            param.put(KEY_STATE, mState);
        }
    }

    /**
     * The follow-button click carries only biz type and scene, with no mission id or state.
     */
    public static void clickFollowButton(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"ButtonSampleMode",map);
    }
    /**
     * The exposure of the same button is reported through utExposure rather than commit, and it
     * adds the mission id.
     */
    public static void exposureFollowButton(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.utExposure(RECORDER_PAGE_NAME,"Page_VideoRecording_Show-ButtonSampleMode",map);
    }


    /**
     *  导入
     */
    public static void exportLocalVideo(TaopaiParams tpParams){
        // Like most recorder-page clicks below, this one adds mState under the state key. The
        // value is whatever setState last stored, or null before any call.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        map.put(KEY_STATE, mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Import",map);
    }
    /**
     *  商品工具
     */
    public static void exportItem(TaopaiParams tpParams){
        // Same map as the import click; only the Tool_Item control name differs.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        map.put(KEY_STATE, mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Tool_Item",map);
    }
    /**
     *  录制的时候删除片段
     */
    public static void deleteLastClip(TaopaiParams tpParams){
        // Unlike the import and item clicks, the delete, preview and confirm events send no state
        // value.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Delete",map);
    }

    /**
     * 录制片段预览
     */
    public static void recordPreview(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"RecordPreview",map);
    }

    /**
     * 确认录制完成
     */
    public static void recordDone(TaopaiParams tpParams){
        // The confirm click carries the mission id but no state, so the recorder mode at
        // confirmation is not part of this event.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Confirm",map);
    }

    /**
     * 切换画幅
     */
    public static void switchRatio(int ratio,TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        map.put(KEY_STATE, mState);
        // Only the ratios 1, 2, 4 and 8 produce a Frameswitch value, mapped to "1", "2", "0" and
        // "3". For example, ratio 4 sends "0". Any other ratio still commits the event, but
        // without a Frameswitch entry.
        switch (ratio){
            case 1:
                map.put("Frameswitch", "1");
                break;

            case 2:
                map.put("Frameswitch", "2");
                break;

            case 4:
                map.put("Frameswitch", "0");
                break;

            case 8:
                map.put("Frameswitch", "3");
                break;

        }
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Frame",map);
    }


    /**
     * 切换倒计时
     */
    public static void recordCountdown(TaopaiParams tpParams,int state){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        // The countdown value is inverted before sending: state 0 gives "1" and state 1 gives "0".
        map.put("Countdownswitch", String.valueOf(1-state));
        map.put(KEY_STATE, mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Time",map);
    }

    /**
     * light_switch-打开关闭灯光
     */
    public static void changeLight(TaopaiParams tpParams,int state){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("light_switch", String.valueOf(state));
        // Here the state key carries the light state passed in, not mState, so light events report
        // the same number under both keys.
        map.put(KEY_STATE,String.valueOf(state));
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Light",map);
    }

    /**
     *  切换模式
     */
    public static void switchState(TaopaiParams tpParams){
        // Without a stored state there is no mode to report, so no event is sent. This check also
        // keeps parseInt below from seeing null or an empty string.
        if(mState == null || mState.equals("")){
            return;
        }
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        // The stored value "1" is reported as photo, and any other number, such as "0", as video.
        map.put("mode", Integer.parseInt(mState) == 1 ? "photo" : "video");
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Switch",map);
    }

    /**
     *  拍摄
     */
    public static void takePic(TaopaiParams tpParams) {
        // The capture click sends the stored state alongside biz type, scene and mission id.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Recording_takePic",map);
    }

    /**
     *  前后摄像头
     */
    public static void changeCameraFront(TaopaiParams tpParams, int orientation) {
        // Only orientation 1 maps to state 1, and the XOR then flips it. So orientation 1 sends
        // cameralens "0", and any other orientation sends "1".
        int state = 1 == orientation ? 1 : 0;
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put("cameralens",String.valueOf(state^1));
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_CameraLens",map);
    }

    /**
     *  点击倍速按钮
     */
    public static void onSpeedEntrance(TaopaiParams tpParams) {
        // The helpers from here to onFilterSlide build the same map, each with the stored state,
        // and differ only in the control name passed to commit.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Speed",map);
    }

    /**
     *  滤镜
     */
    public static void onFilterClick(TaopaiParams tpParams) {
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"filterEntry",map);
    }

    /**
     *	贴纸
     */
    public static void onPasterClick(TaopaiParams tpParams) {
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Tool_MagicTool",map);
    }

    /**
     *	音乐
     */
    public static void onMusicClick(TaopaiParams tpParams) {
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"VideoRecording_Music",map);
    }

    /**
     *	滤镜滑动
     */
    public static void onFilterSlide(TaopaiParams tpParams) {
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put(KEY_STATE,mState);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Tool_FilterSlide",map);
    }


    /**
     * 展示模板选择器
     * @param tpParams
     */
    public static void exposureTemplateSelected(TaopaiParams tpParams){
        // The exposure of the template selector carries no state and no template id.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        TPUTUtil.utExposure(RECORDER_PAGE_NAME,"Page_VideoRecording_Show-SampleSelect",map);
    }


    /**
     * 立即拍同款
     * @param tpParams
     * @param templateId
     */
    public static void immediateFollowRecorder(TaopaiParams tpParams,String templateId){
        // The template id is sent as given, under the same template_id key that
        // exposureTemplateRecorder uses.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put("template_id",templateId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"SampleFollow",map);
    }




    /**
     * 展示模板
     * @param tpParams
     * @param templateId
     */
    public static void exposureTemplateRecorder(TaopaiParams tpParams,String templateId){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        map.put("template_id",templateId);
        // Exposure counterpart of immediateFollowRecorder, reported with utExposure and the same
        // keys.
        TPUTUtil.utExposure(RECORDER_PAGE_NAME,"Page_VideoRecording_Show-SampleMode",map);
    }

    /**
     * 关闭视频模板
     * @param tpParams
     */
    public static void closeTemplateVideo(TaopaiParams tpParams){
        // Closing the template video sends no template id, only biz type, scene and mission id.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("missionID",tpParams.missionId);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"CloseSampleVideo",map);
    }


    /**
     * 点击模板片段
     * @param tpParams
     * @param full
     * @param templateId
     * @param segment
     */
    public static void onTemplateSegmentClick(TaopaiParams tpParams,boolean full,String templateId,int segment){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put("template_id",templateId);
        map.put("segment_switch",String.valueOf(segment));
        // The control name depends on full: true commits SampleSegment_full and false commits
        // SampleSegment_null. The segment number is sent as a string, so segment 2 becomes "2".
        // This event omits the mission id.
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,full?"SampleSegment_full":"SampleSegment_null",map);
    }
    ////////////////////////// 预览 ////////////////////////////////////////////////////
    /**
     * 裁剪
     * @param tpParams
     */
    public static void onEditClipEntrance(TaopaiParams tpParams){
        // The preview-page helpers below commit under PREVIEW_PAGE_NAME and, unlike most recorder
        // clicks, send no state.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"cut",map);
    }

    /**
     * music
     * @param tpParams
     */
    public static void onEditMusicEntrance(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"music",map);
    }

    /**
     * 特效
     * @param tpParams
     */
    public static void onEditEffectEntrance(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"duang",map);
    }

    /**
     * 滤镜
     * @param tpParams
     */
    public static void onEditFilterEntrance(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"filterEntry",map);
    }

    /**
     * 下一步
     * @param tpParams
     */
    public static void onPreviewNextBtn(TaopaiParams tpParams, Map<String,String> map){
        // Builds a fresh map instead of writing into the caller's map, so the base keys never
        // touch the caller's map.
        Map<String,String> param = new TPUTUtil.CommonMap<>();
        param.put(KEY_BIZ_TYPE, tpParams.bizType);
        param.put(KEY_BIZ_SCENE, tpParams.bizScene);
        param.put("missionID", tpParams.missionId);
        // Caller entries are added last, so a caller key equal to biz_type, biz_scene or missionID
        // replaces the value taken from tpParams.
        param.putAll(map);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"next",param);
    }

    /**
     * cover
     * @param tpParams
     */
    public static void onEditCoverEntrance(TaopaiParams tpParams){
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE, tpParams.bizType);
        map.put(KEY_BIZ_SCENE, tpParams.bizScene);
        map.put("missionID", tpParams.missionId);
        TPUTUtil.commit(PREVIEW_PAGE_NAME,CT_BUTTON,"cover",map);
    }

    ////////////////////////// 预览 end ////////////////////////////////////////////////////

    /////////////////////////////// pose //////////////////////////////////////
    public static void exposurePoseButton(TaopaiParams tpParams) {
        // Pose events add biz_code and ugc_scene, with ugc_scene taken from the params'
        // onionFittingScene field.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put(KEY_BIZ_CODE,tpParams.bizCode);
        map.put("missionID",tpParams.missionId);
        // The pose exposure reads mState like the recorder clicks, so it carries no state before
        // setState.
        map.put(KEY_STATE,mState);
        map.put("ugc_scene", tpParams.onionFittingScene);
        TPUTUtil.utExposure(RECORDER_PAGE_NAME,"Page_VideoRecording_Show-Pose",map);
    }
    /**
     * 点击姿势按钮
     * @param tpParams
     */
    public static void onPoseBtnClick(TaopaiParams tpParams) {
        // Unlike the pose exposure above, this click sends no mission id.
        Map<String,String> map = new TPUTUtil.CommonMap<>();
        map.put(KEY_BIZ_TYPE,tpParams.bizType);
        map.put(KEY_BIZ_SCENE,tpParams.bizScene);
        map.put(KEY_BIZ_CODE,tpParams.bizCode);
        map.put(KEY_STATE,mState);
        map.put("ugc_scene", tpParams.onionFittingScene);
        TPUTUtil.commit(RECORDER_PAGE_NAME,CT_BUTTON,"Pose",map);
    }
    /////////////////////////////// pose end//////////////////////////////////////

    /**
     * 上报传入的itemIds 或itemId字段有误
     * @param tpParams
     */
    public static void onItemIdsError(TaopaiParams tpParams) {
        // Sent through AliMediaTrackUtils.commitEvent instead of TPUTUtil, with each field
        // preformatted as a key=value string. For example, bizType "x" becomes "biz_type=x", and a
        // null itemId becomes "itemId=null" because String.format prints null as the word null.
        AliMediaTrackUtils.commitEvent(RECORDER_PAGE_NAME, 19999,
                "ItemIdsInvalid",
                null,
                null,
                String.format("%s=%s", KEY_BIZ_TYPE, tpParams.bizType),
                String.format("%s=%s", KEY_BIZ_SCENE, tpParams.bizScene),
                String.format("%s=%s", KEY_BIZ_CODE, tpParams.bizCode),
                String.format("%s=%s", "itemIds", tpParams.itemIds),
                String.format("%s=%s", "itemId", tpParams.itemId));
    }
}
