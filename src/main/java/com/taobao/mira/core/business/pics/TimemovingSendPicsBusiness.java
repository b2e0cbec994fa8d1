/*
 * Uploads the four images behind one timemoving item, then reports their URLs with the send-pics
 * request. report takes exactly two CombinationImage entries and starts an asynchronous upload for
 * each one's combination file and mOrangeImgPath file, tracking the uploads in mUploadObjList.
 * Each completion path handled here (success, failure, cancel, or an empty path) marks its entry
 * finished and calls sendPics, which sends only when all four entries are finished. sendPics reads
 * the item id, content id and type that report stored, so a second report call replaces them along
 * with the list.
 */
package com.taobao.mira.core.business.pics;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.UploaderManager;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.uploader.IMiraTaskListener;
import com.taobao.mira.core.adapter.uploader.IMiraTaskResult;
import com.taobao.mira.core.adapter.uploader.IMiraUploaderTask;
import com.taobao.mira.core.adapter.uploader.MiraTaskError;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.processor.ItemRecognizerProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimemovingSendPicsBusiness {
    /**
     * Set by report and read by sendPics when the final upload completes.
     */
    private String mItemId;
    private String mContentId;
    private List<ItemRecognizerProcessor.CombinationImage> mImgs;
    /**
     * Entries in this order: the first image's combination file, the first image's mOrangeImgPath
     * file, the second image's combination file, then the second image's mOrangeImgPath file.
     */
    private List<UploadObj> mUploadObjList;
    private int mType;
    private UploaderManager mUploaderManager;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * The arguments are stored before the size check, so a null list or one without exactly two
     * images still overwrites them and uploads nothing.
     */
    public void report(String itemId, String contentId, List<ItemRecognizerProcessor.CombinationImage> imgs, MiraContext miraContext, int type) {
        mItemId = itemId;
        mContentId = contentId;
        mImgs = imgs;
        mType = type;
        if (mImgs == null || mImgs.size() != 2) {
            return;
        }

        //上传组合图和原图
        mUploadObjList = new ArrayList<UploadObj>();
        // Each entry is added to the list before its upload starts, so positions 0 to 3 line up
        // with the order in which sendPics reads them.
        for (int i = 0; i < 2; i++) {
            UploadObj uploadObj = new UploadObj();
            uploadObj.localPath = mImgs.get(i).mCombinationImgPath;
            uploadObj.index = i;
            uploadObj.finish = false;
            mUploadObjList.add(uploadObj);
            // An empty path completes synchronously and calls sendPics right away, but the list
            // holds fewer than four entries until the last pass, so nothing is sent early.
            upload(uploadObj, miraContext);

            UploadObj uploadObjOrange = new UploadObj();
            uploadObjOrange.localPath = mImgs.get(i).mOrangeImgPath;
            uploadObjOrange.index = i;
            uploadObjOrange.finish = false;
            mUploadObjList.add(uploadObjOrange);
            upload(uploadObjOrange, miraContext);

        }
    }

    /**
     * Runs after every completion; only the call that finds all four entries finished builds and
     * sends the request.
     */
    private void sendPics(MiraContext miraContext) {
        //图片全部上传结束后才发送
        if (mUploadObjList != null && mUploadObjList.size() == 4
                && mUploadObjList.get(0).finish && mUploadObjList.get(1).finish
                && mUploadObjList.get(2).finish && mUploadObjList.get(3).finish) {
            MtopMediaplatformLiveTimemovingSendPicsRequest request = new MtopMediaplatformLiveTimemovingSendPicsRequest();
            request.setAccountId(miraContext.getBroadCasterInfo().accountId);
            request.setContentId(mContentId);
            request.setContentType("item");
            // The int type becomes the string genFrom; for example, 2 gives "2".
            request.setGenFrom("" + mType);
            request.setItemId(mItemId);
            request.setLiveId(miraContext.getLiveRoomInfo().liveId);
            // Even positions hold the combination URLs and odd positions the mOrangeImgPath URLs;
            // an entry that failed, was cancelled or had no path contributes a null URL.
            request.setPic1(mUploadObjList.get(0).imgUrl);
            request.setPic2(mUploadObjList.get(2).imgUrl);
            request.setOriginPic1(mUploadObjList.get(1).imgUrl);
            request.setOriginPic2(mUploadObjList.get(3).imgUrl);
            // The result of this call is not kept, and null is passed as the second argument.
            TMiraAdapter.getInstance().getNetworkAdapter().request(request, null, false);
        }
    }

    /**
     * Starts one upload for the entry; each outcome handled below marks the entry finished and
     * then calls sendPics.
     */
    private void upload(final UploadObj uploadObj, final MiraContext miraContext ) {
        // An empty path skips the upload and marks the entry finished with no URL, so sendPics
        // can still see all four entries done for this report.
        if (TextUtils.isEmpty(uploadObj.localPath)) {
            uploadObj.finish = true;
            sendPics(miraContext);
            return;
        }
        // One UploaderManager is created lazily and reused for every later upload on this
        // instance.
        if (mUploaderManager == null) {
            mUploaderManager = new UploaderManager();
        }
        // Describes the upload: the entry's local path, biz type "tblive", a .jpg file type and no
        // meta info.
        IMiraUploaderTask uploaderTask = new IMiraUploaderTask() {
            @Override
            public String getFilePath() {
                return uploadObj.localPath;
            }

            @Override
            public String getBizType() {
                return "tblive";
            }

            @Override
            public String getFileType() {
                return ".jpg";
            }

            @Override
            public Map<String, String> getMetaInfo() {
                return null;
            }
        };

        mUploaderManager.uploadAsync(uploaderTask, new IMiraTaskListener() {
            @Override
            public void onStart(IMiraUploaderTask task) {

            }

            @Override
            public void onWait(IMiraUploaderTask task) {

            }

            @Override
            public void onCancel(IMiraUploaderTask task) {
                // A cancelled upload still counts as finished and leaves imgUrl null, so the
                // request can still be sent.
                uploadObj.finish = true;
                sendPics(miraContext);
            }

            @Override
            public void onPause(IMiraUploaderTask task) {

            }

            @Override
            public void onProgress(IMiraUploaderTask task, int progress) {

            }

            @Override
            public void onResume(IMiraUploaderTask task) {

            }

            @Override
            public void onSuccess(IMiraUploaderTask task, IMiraTaskResult miraTaskResult) {
                uploadObj.finish = true;
                // Only a result that has a URL records it and deletes the local file; otherwise
                // the entry finishes with a null URL and the file is kept.
                if (miraTaskResult != null && miraTaskResult.getFileUrl() != null) {
                    uploadObj.imgUrl = miraTaskResult.getFileUrl();
                    File file = new File(uploadObj.localPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    sendPics(miraContext);
                } else {
                    sendPics(miraContext);
                }
            }

            @Override
            public void onFailure(IMiraUploaderTask task, MiraTaskError miraTaskError) {
                // Failure is handled like cancel: the entry is finished with no URL.
                uploadObj.finish = true;
                sendPics(miraContext);
            }

        }, null);

    }

    /**
     * Tracks one upload. index is the image position, 0 or 1, shared by both entries for that
     * image, while sendPics selects entries by list position.
     */
    static class UploadObj {
        int index;
        String localPath;
        String imgUrl;
        boolean finish;

        static {
            Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        }
    }
}
