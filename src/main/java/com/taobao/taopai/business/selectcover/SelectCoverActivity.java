/*
 * Screen for choosing a video cover. Before the presenter is built, it finds the video: the first
 * element's file URL from the launch params or, failing that, the last track of the project's
 * video track group. That path becomes a VideoInfo, and checkData reports failure when there is
 * none. The presenter then receives that VideoInfo and the default aspect ratio.
 */
package com.taobao.taopai.business.selectcover;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.taopai.base.BasePresenterActivity;
import com.taobao.taopai.business.image.edit.entities.Elements;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.util.CompletionUtils;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

import java.util.List;

/**
 * 选择封面界面
 */
public class SelectCoverActivity extends BasePresenterActivity<SelectCoverPresenter> {

    private VideoInfo mVideoInfo;

    /**
     * Any exception, such as malformed elements JSON, is printed and treated like a missing video,
     * returning false.
     */
    @Override
    protected boolean checkData() {
        try {
            mVideoInfo = getVideoInfo();
            return mVideoInfo != null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    protected SelectCoverPresenter createPresenter() {
        // Uses the mVideoInfo set by checkData, so it assumes checkData has already run and
        // succeeded.
        return new SelectCoverPresenter(this, mVideoInfo, mTaopaiParams.defaultAspectRatio);
    }

    private VideoInfo getVideoInfo() throws RuntimeException {

        List<Elements> elementsList = JSONObject.parseArray(mTaopaiParams.elements, Elements.class);

        String videoPath = "";
        // A null or empty elements list falls back to the project; otherwise only the first
        // element is used.
        if (elementsList == null || elementsList.isEmpty()) {
            videoPath = getVideoPathFromProject();
        } else {
            videoPath = elementsList.get(0).getFileUrl();
        }
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }

        return CompletionUtils.CompletionVideoInfo(videoPath);
    }

    private String getVideoPathFromProject() {
        if (session != null && session.getProject() != null) {
            TrackGroup videoTrackGroup = ProjectCompat.getVideoTrackGroup(session.getProject());
            if (videoTrackGroup != null) {
                // Takes the group's last child as the video; any null along the way yields "",
                // which getVideoInfo turns into null.
                VideoTrack videoTrack = (VideoTrack) videoTrackGroup.getLastChild();
                if (videoTrack != null) {
                    return videoTrack.getPath();
                }
            }
        }
        return "";
    }
}
