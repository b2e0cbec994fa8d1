/*
 * Static entry points that open the video-clip screens. Most methods store shared values in
 * Session, such as the template id, draft id, extras or template type, and then start an Activity
 * with the remaining values as Intent extras. Several methods cast the Context to Activity so they
 * can call startActivityForResult with a fixed request code; those must be given an Activity. The
 * recording methods instead build a page URL with query parameters through UrlHelper and send an
 * ACTION_VIEW Intent limited to this app's own package.
 */
package com.alibaba.wireless.videoclip.magicwand.common.navigate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.cut.CutVideoEditActivity;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorActivity;
import com.alibaba.wireless.videoclip.magicwand.business.export.VideoExportActivity;
import com.alibaba.wireless.videoclip.magicwand.business.main.datasync.DataSyncManager;
import com.alibaba.wireless.videoclip.magicwand.business.preview.image.ImagePreviewActivity;
import com.alibaba.wireless.videoclip.magicwand.business.preview.video.VideoPreviewActivity;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.SelectMediaActivity;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.cut.CutSelectMediaActivity;
import com.alibaba.wireless.videoclip.magicwand.business.select.single.SingleSelectMediaActivity;
import com.alibaba.wireless.videoclip.magicwand.business.shoot.ShootActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.TaopaiTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.TemplateDetailActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.business.templateslide.TemplateSlideActivity;
import com.alibaba.wireless.videoclip.magicwand.business.videodetail.VideoDetailActivity;
import com.alibaba.wireless.videoclip.magicwand.business.videoedit.VideoCropActivity;
import com.alibaba.wireless.videoclip.magicwand.common.network.RequestState;
import com.alibaba.wireless.videoclip.magicwand.common.utils.UrlHelper;
import com.taobao.taopai.business.bizrouter.TPControllerInstance;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.edit.cut.singlecut.VideoCutActivity;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigateHelper {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Builds a one-item list from the JSON and copies optional fields from it into Session. It
     * hands the list to DataSyncManager, then opens the slide page, passing context.hashCode() as
     * shared_id. Any exception is caught and printed, and the page is then not opened.
     */
    public static void toGenPai(Context context, JSONObject jsonObject) {
        try {
            Session.begin();
            MaterialDetail data = JSONObject.parseObject(jsonObject.toJSONString(), MaterialDetail.class);
            List<MaterialDetail> objectList = new ArrayList<>();
            objectList.add(data);
            // getLong returns null for a missing key, so an absent categoryId leaves Session
            // untouched.
            if (jsonObject.getLong("categoryId") != null) {
                Session.setCategoryId(jsonObject.getLong("categoryId"));
            }
            // The string fields are copied only when non-empty, so an empty value in the JSON is
            // skipped rather than written.
            if (!TextUtils.isEmpty(jsonObject.getString("activityId"))) {
                Session.INSTANCE.activityId = jsonObject.getString("activityId");
            }
            if (!TextUtils.isEmpty(jsonObject.getString("sceneProperty"))) {
                Session.INSTANCE.sceneProperty = jsonObject.getString("sceneProperty");
            }
            if (!TextUtils.isEmpty(jsonObject.getString("bizScene"))) {
                Session.INSTANCE.bizScene = jsonObject.getString("bizScene");
            }
            Session.setTemplateType(2);
            // The context is cast to DataSyncManager.DataSyncListener; if it does not implement
            // it, a ClassCastException is thrown and caught below, and navigation is skipped.
            DataSyncManager.getInstance().sharedData((DataSyncManager.DataSyncListener) context, objectList, 0, new RequestState());
            toFollowTemplateDetail(context, context.hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Media paths go as a string array list extra under scene 1. The cast requires the caller's
     * list to be an ArrayList, and any other List type throws ClassCastException.
     */
    public static void toEditorActivity(Context context, List<String> mediaPathList) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra("scene", 1);
        intent.putStringArrayListExtra("paths", (ArrayList<String>) mediaPathList);
        context.startActivity(intent);
    }

    /**
     * For a draft, the id travels through Session rather than the Intent, with scene 2.
     */
    public static void toEditorActivity(Context context, String draftId) {
        Session.setDraftId(draftId);
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra("scene", 2);
        context.startActivity(intent);
    }

    public static void toShootOrCutVideoEditActivity(Context context) {
        context.startActivity(new Intent(context, CutVideoEditActivity.class));
    }

    public static void toShootActivity(Context context, TemplateDetailBean bean) {
        // The template id and the bean go into Session under the key template, not into the
        // Intent.
        Session.setTemplateId(bean.mTid);
        Session.putExtra("template", bean);
        context.startActivity(new Intent(context, ShootActivity.class));
    }

    public static void toShootActivity(Context context, String draftId, String draftExtra) {
        Session.setDraftId(draftId);
        Session.putExtra("draft_extra", draftExtra);
        context.startActivity(new Intent(context, ShootActivity.class));
    }

    /**
     * Uses the same Session keys as toShootActivity, but opens for a result with request code 2,
     * so context must be an Activity.
     */
    public static void toCutChooseMedia(Context context, TemplateDetailBean bean) {
        Session.setTemplateId(bean.mTid);
        Session.putExtra("template", bean);
        Intent intent = new Intent(context, CutSelectMediaActivity.class);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    public static void toCutChooseMedia(Context context, String draftId, String draftExtra) {
        Session.setDraftId(draftId);
        Session.putExtra("draft_extra", draftExtra);
        Intent intent = new Intent(context, CutSelectMediaActivity.class);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * This also uses request code 2, so the results of toCutChooseMedia, toChooseMedia and
     * toChooseVideo arrive under one code in the caller.
     */
    public static void toChooseMedia(Context context) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    public static void toChooseVideo(Context context) {
        Intent intent = new Intent(context, SingleSelectMediaActivity.class);
        intent.putExtra("media_type", 0);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * toGenPai passes context.hashCode() here as shared_id.
     */
    public static void toFollowTemplateDetail(Context context, int sharedId) {
        Intent intent = new Intent(context, TemplateSlideActivity.class);
        intent.putExtra("shared_id", sharedId);
        context.startActivity(intent);
    }

    /**
     * The whole material travels as an extra, while the overload below sends only an int id; both
     * set the template type in Session first.
     */
    public static void toFollowTemplateDetail(Context context, int templateType, MaterialDetail material) {
        Session.setTemplateType(templateType);
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra("material_detail", material);
        context.startActivity(intent);
    }

    public static void toFollowTemplateDetail(Context context, int templateType, int materialDetailId) {
        Session.setTemplateType(templateType);
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra("material_detail_id", materialDetailId);
        context.startActivity(intent);
    }

    /**
     * The request code comes from the caller, unlike the fixed codes elsewhere in this class.
     */
    public static void toVideoPreview(Activity activity, boolean isSelectMedia, LocalVideoBean bean, int requestCode) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("media_info", bean);
        intent.putExtra("is_select_media", isSelectMedia);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toImagePreview(Activity activity, String mediaPath, boolean isSelectMedia, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("media_path", mediaPath);
        intent.putExtra("is_select_media", isSelectMedia);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps the local video's path, duration, id, width and height in a VideoInfo. It starts the
     * single-clip cut screen with the params object, request code 6, and cut touch enabled.
     */
    public static void toSimpleCutActivity(Context context, LocalVideoBean bean) {
        TaopaiParams params = new TaopaiParams();
        params.bizScene = "picasso_cut";
        params.enableCutTouch = true;
        VideoInfo videoInfo = new VideoInfo(bean.mediaPath);
        videoInfo.setDuration(bean.duration);
        videoInfo.videoId = bean.id;
        videoInfo.setWidth(bean.width);
        videoInfo.setHeight(bean.height);
        Intent intent = new Intent(context, VideoCutActivity.class);
        intent.putExtra("taopai_clip_local_video_info", videoInfo);
        intent.putExtra("taopai_enter_param", params);
        ((Activity) context).startActivityForResult(intent, 6);
    }

    /**
     * Routes by page URL through TPControllerInstance instead of an explicit Intent, with the
     * params in a Bundle under taopai_enter_param and the caller's request code.
     */
    public static void toMusicListActivity(Activity activity, int requestCode) {
        TaopaiParams params = new TaopaiParams();
        params.bizScene = "picasso_cut";
        Bundle bundle = new Bundle();
        bundle.putSerializable("taopai_enter_param", params);
        params.uri = PageUrlConstants.SELECT_MUSIC_PAGE_URL;
        TPControllerInstance.getInstance(activity).nextTo(PageUrlConstants.SELECT_MUSIC_PAGE_URL, bundle, requestCode, "musicChoose");
    }

    public static void toWholeVideoCropActivity(Context context, SubVideoBean bean, int requestCode) {
        Intent intent = new Intent(context, VideoCropActivity.class);
        intent.putExtra("video_edit_data", bean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The biz_scene map goes to UrlHelper.getAbsoluteUrl together with a fixed base URL. The
     * resulting Uri is opened with ACTION_VIEW, and setPackage limits resolution to this app's own
     * package. Request code is 5.
     */
    public static void toFreeRecordActivity(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("biz_scene", "picasso_cut");
        Uri uri = Uri.parse(UrlHelper.getAbsoluteUrl("http://h5.m.taobao.com/taopai/tpdefault.html?scene=only_record&theme_style=theme_gf&media_type=video|photo&show_video_pick=0&record_music_entry_off=1&preset_record_aspect=0", params));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(AppUtil.getPackageName());
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    @SuppressLint("RestrictedApi")
    public static void toRecordActivity(Context context, int ratio, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("sub_capture_duration", String.valueOf(duration));
        params.put("sub_capture_show_duration", String.valueOf(duration));
        params.put("back_camera", String.valueOf(1));
        params.put("min_import_duration", "0");
        params.put("biz_scene", "picasso_cut");
        Uri uri = Uri.parse(UrlHelper.getAbsoluteUrl("http://h5.m.taobao.com/taopai/tpdefault.html?scene=picasso&media_type=video|photo&theme_style=theme_gf&record_music_entry_off=1&preset_record_aspect=" + TaopaiTemplateRatioHelper.covert(ratio), params));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(AppUtil.getPackageName());
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    @SuppressLint("RestrictedApi")
    public static void toFollowRecordActivity(Context context, String previewVideoUrl, int ratio, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("course_video_url", previewVideoUrl);
        params.put("course_video_ratio", String.valueOf(TaopaiTemplateRatioHelper.covert(ratio)));
        params.put("sub_capture_duration", String.valueOf(duration));
        params.put("sub_capture_show_duration", String.valueOf(duration));
        params.put("back_camera", String.valueOf(1));
        params.put("min_import_duration", "0");
        params.put("biz_scene", "picasso_shootme");
        Uri uri = Uri.parse(UrlHelper.getAbsoluteUrl("http://h5.m.taobao.com/taopai/tpdefault.html?scene=picasso&media_type=video|photo&theme_style=theme_gf&record_music_entry_off=1&preset_record_aspect=" + TaopaiTemplateRatioHelper.covert(ratio), params));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(AppUtil.getPackageName());
        intent.setData(uri);
        ((Activity) context).startActivityForResult(intent, 5);
    }

    public static void toVideoDetailActivity(Context context, String mediaPath) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("media_path", mediaPath);
        context.startActivity(intent);
    }

    /**
     * When the caller gives no scene, -1 is passed.
     */
    public static void toExportActivity(Context context, int boxSyntheticTid, String mediaPath) {
        toExportActivity(context, boxSyntheticTid, mediaPath, -1);
    }

    /**
     * The result comes back with request code 1, so context must be an Activity.
     */
    public static void toExportActivity(Context context, int boxSyntheticTid, String mediaPath, int scene) {
        Intent intent = new Intent(context, VideoExportActivity.class);
        intent.putExtra("marvel_box_id", boxSyntheticTid);
        intent.putExtra("media_path", mediaPath);
        intent.putExtra("scene", scene);
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
