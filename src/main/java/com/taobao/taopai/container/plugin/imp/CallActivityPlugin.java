/*
 * Opens other pages from the recording screen, chosen by the "class" entry of the map passed to
 * excute: the local upload picker, a preview of the recorded clips, or a preview of one template
 * segment. Each route builds a Bundle and navigates through the controller obtained for the stored
 * Activity. The preview routes first write a clip list into the session's project. Any other
 * "class" value does nothing, and the callback is never called.
 */
package com.taobao.taopai.container.plugin.imp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.bizrouter.TPControllerInstance;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.social.SocialRecordTracker;
import com.taobao.taopai.social.bean.TemplateSegment;

import java.util.Map;

public class CallActivityPlugin extends AbstractRecordPlugin {

    private static final int REQUEST_PREVIEW = 0x101;
    private static final int REQUEST_CODE_SEGMENT_PREVIEW = 0x103;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public String getName() {
        return PLUGIN_CALLACTIVITY;
    }

    @Override
    public void excute(Object data, PluginCallback pluginCallback) {
        // The map must hold a non-null "class" entry, because equals is called on it.
        Map paramMap = (Map) data;
        if(paramMap.get("class").equals("activity_upload")){
            startLocalUploadActivity();
        }else if(paramMap.get("class").equals("activity_preview")){
            startPreviewActivity();
        }else if(paramMap.get("class").equals("activity_template_preview")){
            // For a template preview, "position" and "musicseekto" must be present as Integer and
            // Long so the unboxing casts succeed. "needDelete" defaults to false and
            // "isRecordSegment" defaults to true when either is absent.
            openSegmentPreviewActivity((TemplateSegment)paramMap.get("Segment"),
                    (int)paramMap.get("position"),
                    (long)paramMap.get("musicseekto"),
                    paramMap.get("needDelete")==null?false:(boolean) paramMap.get("needDelete"),
                    paramMap.get("isRecordSegment")==null?true:(boolean) paramMap.get("isRecordSegment"));
        }
    }


    @SuppressLint("PrivateResource")
    private void startLocalUploadActivity(){
        SocialRecordTracker.exportLocalVideo(mParams);

        // In picture mode the image picker opens with the params under its own key. Otherwise the
        // video picker opens with the params and a flag marking that it came from the record page.
        if (mRecorderModel.isPicMode()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("pissaro_taopai_param", mParams);
            TPControllerInstance.getInstance((Activity) mContext.get()).nextTo(PageUrlConstants.IMAGE_GALLERY_PAGE_URL, bundle, "imagePicker");
            ((Activity)mContext.get()).overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out);
        }else{
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_record_page",true);
            bundle.putSerializable("taopai_enter_param", mParams);
            TPControllerInstance.getInstance((Activity)mContext.get()).nextTo(PageUrlConstants.PICK_VIDEO_PAGE_URL, bundle, "videoPicker");
            ((Activity)mContext.get()).overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out);
        }
    }


    private void startPreviewActivity(){
        // The recorder's clips are committed into the session project before fillSessionData
        // copies session data into the bundle, so the project already holds the current clips at
        // that point. The page is opened for a result with REQUEST_PREVIEW.
        final Project project = mSession.getProject();
        mRecorderModel.commitToProject(project);
        ProjectCompat.setClipList(project, mRecorderModel.getClipList());
        Bundle bundle = new Bundle();
        mSession.fillSessionData(bundle);
        bundle.putBoolean("HIDE_DELETE_BUTTON", true);
        bundle.putSerializable("taopai_enter_param", mParams);
        TPControllerInstance.getInstance((Activity)mContext.get()).nextTo(PageUrlConstants.LIVE_PREVIEW_PAGE_URL, bundle, REQUEST_PREVIEW, "videoPreview");
    }

    private void openSegmentPreviewActivity(TemplateSegment mSegment, int position, long musicSeekTo, boolean needDelete, boolean isRecordSegment){
        Project project = mSession.getProject();
        // A recorded segment is previewed without audio and any other segment with audio. For
        // example, isRecordSegment false sets needAudio to true.
        ProjectCompat.setNeedAudio(project,!isRecordSegment);
        ProjectCompat.setClipList(project, mSegment.segments);
        Bundle bundle = new Bundle();
        bundle.putLong("MUSIC_SEEK_TO", musicSeekTo);
        bundle.putString("VIDEO_PATH", mSegment.videoMergePath);
        bundle.putInt("VIDEO_POSITION", position);
        bundle.putString("BIZ_TYPE", mParams.bizType);
        bundle.putBoolean("NEED_DELETE", needDelete);
        mSession.fillSessionData(bundle);
        TPControllerInstance.getInstance((Activity)mContext.get()).nextTo(PageUrlConstants.SOCIAL_VIDEO_LIVE_PREVIEW_PAGE_URL, bundle, REQUEST_CODE_SEGMENT_PREVIEW);
    }
}
