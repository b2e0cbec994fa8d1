/*
 * Runs a media picker screen. It builds child presenters for the album grid, the folder list, the
 * selection status bar and an optional segment strip, places their views in one AlbumSelectView,
 * and serves as the callback for all of them and for the transcoder. Picked items sit in
 * mSelectMediaList in pick order; addMediaItem and removeItem keep each bean's mSelectCount and
 * 1-based mSelectNo in step with that list and push every change to the child views. On the next
 * button, missing files cancel the step, items that need transcoding are converted one after
 * another through the transcoder callbacks, and every resulting path is handed back to the calling
 * Activity under "paths". Subclasses supply the segment presenter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.AlbumPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.classify.FolderViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.classify.LocalVideoFolderPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.LocalMediaDataService;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.LocalMediaHelper;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalImageBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.SegmentOpData;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus.SelectStatusPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus.SelectStatusViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.LoadingDialog;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.transcoder.BaseTranscoder;
import com.alibaba.wireless.videoclip.magicwand.common.transcoder.DefaultTranscoder;
import com.alibaba.wireless.videoclip.magicwand.common.transcoder.ITranscoderResult;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.permission.PermissionHelper;
import com.taobao.taopai.business.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 视频选择
 */
public abstract class BaseSelectPresenter extends BasePresenter
    implements AlbumSelectView.ViewCallback,
    IAlbumViewCallback,
    FolderViewCallback,
    OnItemViewCallback,
    SelectStatusViewCallback,
    ITranscoderResult {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    protected AlbumSelectView mView;

    protected AlbumPresenter mAlbumPresenter;
    protected BaseSegmentPresenter mSegmentPresenter;
    protected SelectStatusPresenter mSelectStatusPresenter;
    protected BaseTranscoder mTranscoderHelper;
    protected LocalVideoFolderPresenter mLocalVideoFolderPresenter;
    protected LocalMediaDataService mDataService;

    protected LoadingDialog mLoadingDialog;

    /**
     * Picked items in pick order; the item at index k carries mSelectNo k+1, and removeItem
     * renumbers to keep that true.
     */
    protected List<LocalMediaShowBean> mSelectMediaList = new ArrayList<>();
    /**
     * Only onAlbumItemClick in select mode 0 checks this limit; the preview and recording paths
     * add through addMediaItem without checking it.
     */
    protected static final int MAX_SELECT_COUNT = 5;

    /**
     * Paths returned to the caller: first the originals that need no transcoding, then transcoder
     * outputs in completion order, with failed conversions adding nothing.
     */
    protected final ArrayList<String> mResultList = new ArrayList<>();
    /**
     * Items still waiting to be transcoded; the item being converted has already been taken off
     * the head.
     */
    private List<LocalMediaShowBean> mNeedTranscoderMediaList = new ArrayList<>();
    /**
     * Finished conversions, counting failures too, used with the queue size to compute overall
     * progress.
     */
    private int mCompleteTranscoderCount;
    /**
     * Item last opened in a preview page, matched against that page's result in
     * setPreviewMediaSelect.
     */
    private LocalMediaShowBean mPreviewBean;

    public BaseSelectPresenter(Context context) {
        super(context);
        // The view must exist before init(), which passes the child presenters' views into it.
        mView = new AlbumSelectView(context, this);
        init();
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mDataService is created by init() in the constructor, so it is already set when onCreate
        // runs.
        mDataService.init();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean performBack(int params) {
        // The folder presenter gets the back press first; default handling runs only if it
        // declines.
        if (mLocalVideoFolderPresenter.handleBack()) {
            return true;
        }
        return super.performBack(params);
    }

    @Override
    public void onNextButtonClick() {
        // Missing files are dropped from the selection with a toast, and nothing else happens, so
        // the user must press next again.
        if (isExistInvalidFiles()) {
            return;
        }
        // Splits the selection: items that need transcoding leave mSelectMediaList and the rest go
        // to mResultList by original path. With A, B and C where only B needs it, the result is
        // [A, C] and the queue is [B].
        mNeedTranscoderMediaList = LocalMediaHelper.retrieveNeedTranscoderList(mSelectMediaList);
        mSelectMediaList.removeAll(mNeedTranscoderMediaList);

        for (LocalMediaShowBean bean : mSelectMediaList) {
            mResultList.add(bean.localMediaBean.mediaPath);
        }

        if (!mNeedTranscoderMediaList.isEmpty()) {
            mCompleteTranscoderCount = 0;
            // Only the head of the queue starts here, and onTranscoderResult starts each later
            // one. The cast assumes every queued item holds a LocalVideoBean.
            LocalMediaShowBean bean = mNeedTranscoderMediaList.remove(0);
            mTranscoderHelper.startTranscoder(bean.localMediaBean.mediaPath,
                ((LocalVideoBean)bean.localMediaBean).duration);
            // Cancelling the dialog cancels the conversion in progress.
            mLoadingDialog = new LoadingDialog(mContext, R.string.video_process_hint,
                dialog -> mTranscoderHelper.cancelTranscoder());
            mLoadingDialog.show();

        } else {
            // With nothing to transcode, the result is returned at once.
            handleResult();
        }
    }

    @Override
    public void onRecordButtonClick() {
        // Recording opens only once storage permission is granted; otherwise the given failure
        // message is used.
        PermissionHelper.requestStorage((Activity)mContext, new Runnable() {
            @Override
            public void run() {
                toRecordPage();
            }
        }, mContext.getString(R.string.generate_video_permission_fail));
    }

    @Override
    public boolean canEdit() {
        return false;
    }

    @Override
    public int getAlbumItemSelectMode() {
        return 0;
    }

    @Override
    public boolean checkDone() {
        // Done is allowed once at least one item is picked.
        return mSelectMediaList.size() > 0;
    }

    @Override
    public boolean showDelete() {
        return true;
    }

    @Override
    public void OnItemViewClick(SegmentOpData bean) {

    }

    @Override
    public void OnItemClearClick(SegmentOpData bean) {
        Object innerBean = bean.innerBean;
        if (innerBean instanceof LocalMediaShowBean) {
            removeItem((LocalMediaShowBean)innerBean);
        }
    }

    @Override
    public void onAlbumItemClick(LocalMediaShowBean bean) {
        // 选择模式 0：点击切换选中状态，受最大数量限制
        if (getAlbumItemSelectMode() == 0) {
            // mSelectCount above zero marks the item as picked, so a click unselects it.
            if (bean.mSelectCount > 0) {
                removeItem(bean);
            } else {
                // The limit applies only when adding, so unselecting still works at the maximum.
                if (mSelectMediaList.size() >= MAX_SELECT_COUNT) {
                    ToastUtils.toastShow(mContext, String.format(ResourceUtil.getString(R.string.max_select_tips), MAX_SELECT_COUNT));
                    return;
                }
                addMediaItem(bean);
            }
        } else {
            // Other modes add on every click with no toggle or limit, so mSelectCount can pass 1
            // and one bean can appear in the list more than once.
            addMediaItem(bean);
        }
    }

    @Override
    public void onAlbumItemPreviewClick(LocalMediaShowBean bean) {
        // Remembered so the preview result (request code 3) can be applied to this bean.
        this.mPreviewBean = bean;
        if (bean.isVideo()) {
            NavigateHelper.toVideoPreview((Activity)mContext, bean.mSelectCount > 0, (LocalVideoBean)bean.localMediaBean, 3);
        } else {
            NavigateHelper.toImagePreview((Activity)mContext, bean.localMediaBean.mediaPath, bean.mSelectCount > 0, 3);
        }
    }

    @Override
    public List<Integer> getAlbumPageTitles() {
        // Page order matters: onTitleOptionClick treats position 0 as videos and 1 as images.
        return Arrays.asList(R.string.album_video, R.string.album_picture);
    }

    @Override
    public List<LocalMediaShowBean> getSelectMedias() {
        // Returns the live list, so callers see later changes.
        return mSelectMediaList;
    }

    @Override
    public void onFolderItemClick(FolderBean bean) {
        mAlbumPresenter.notifyRefreshData(bean);
    }

    @Override
    public void onTitleOptionClick(boolean isShowupState) {
        // Folders load only when the panel is shown: video folders for page 0 and image folders
        // for page 1, and any other page throws.
        if (isShowupState) {
            int currentPos = mAlbumPresenter.getCurrentPos();
            if (currentPos == 0) {
                List<FolderBean> list = mDataService.getVideoFolderList();
                mLocalVideoFolderPresenter.showDatas(list);
            } else if (currentPos == 1) {
                List<FolderBean> list = mDataService.getImageFolderList();
                mLocalVideoFolderPresenter.showDatas(list);
            } else {
                throw new RuntimeException("pos invalid" + currentPos);
            }
        }
    }

    @Override
    public void onTranscoderResult(String sourcePath, String targetPath) {
        // Counts failures too, because onTranscoderFail comes here with an empty target.
        mCompleteTranscoderCount++;

        // An empty target means no output, so nothing is added for that item.
        if (!TextUtils.isEmpty(targetPath)) {
            mResultList.add(targetPath);
        }

        // Starts the next queued item, so conversions run one after another and never in parallel.
        if (!mNeedTranscoderMediaList.isEmpty()) {
            LocalMediaShowBean bean = mNeedTranscoderMediaList.remove(0);
            mTranscoderHelper.startTranscoder(bean.getFilePath(), ((LocalVideoBean)bean.localMediaBean).duration);
        } else {
            // After the last conversion, handleResult closes the dialog and finishes the Activity.
            handleResult();
        }
    }

    @Override
    public void onTranscoderFail(String sourcePath, String targetPath) {
        // 转码失败时不记录输出路径，继续处理下一个
        onTranscoderResult(sourcePath, "");
    }

    @Override
    public void onProgress(float progress) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            int remainCount = mNeedTranscoderMediaList.size();
            // The +1 counts the item being converted. With 1 done, 2 queued and progress 0.5,
            // total is 4 and percent is (1 + 0.5) / 4 * 100 = 37.
            float total = mCompleteTranscoderCount + remainCount + 1;
            int percent = (int)((mCompleteTranscoderCount + progress) / total * 100);
            mLoadingDialog.setText("处理中 " + percent + "%");
        }
    }

    private void init() {
        // The transcoder reports results, failures and progress back to this presenter.
        mTranscoderHelper = new DefaultTranscoder(this);

        mLocalVideoFolderPresenter = new LocalVideoFolderPresenter(mContext, this);
        mAlbumPresenter = new AlbumPresenter(mContext, this);
        mSelectStatusPresenter = new SelectStatusPresenter(mContext, this);
        // This runs from the base constructor, so field initializers of the subclass have not run
        // yet when createSegmentPresenter is called.
        mSegmentPresenter = createSegmentPresenter();

        mDataService = new LocalMediaDataService();

        // A subclass may return no segment presenter, and then a null segment view is passed.
        mView.initContentView(
            mAlbumPresenter.getView(),
            mSelectStatusPresenter.getView(),
            mSegmentPresenter == null ? null : mSegmentPresenter.getView(),
            mLocalVideoFolderPresenter.getView());
    }

    protected void removeItem(LocalMediaShowBean bean) {
        mSelectMediaList.remove(bean);
        // The old number is saved before clearing so that later items can shift down. With A=1,
        // B=2 and C=3, removing B gives B 0 and C 2, and A stays 1.
        int clearNo = bean.mSelectNo;
        bean.mSelectNo = 0;
        // The guard keeps mSelectCount from going below zero.
        if (bean.mSelectCount > 0) {
            bean.mSelectCount -= 1;
        }

        // Sends 0 so the album clears this item's number.
        mAlbumPresenter.notifySelect(bean, bean.mSelectNo);
        for (LocalMediaShowBean item : mSelectMediaList) {
            if (item.mSelectNo > clearNo) {
                item.mSelectNo--;
                mAlbumPresenter.notifySelect(item, item.mSelectNo);
            }
        }
        mSegmentPresenter.showSegments(mSelectMediaList);
        mSelectStatusPresenter.updateSelectInfo(mSelectMediaList);
    }

    protected void addMediaItem(LocalMediaShowBean bean) {
        // A negative count is clamped to zero before the increment, so a fresh pick always gives
        // at least 1.
        if (bean.mSelectCount < 0) {
            bean.mSelectCount = 0;
        }
        bean.mSelectCount += 1;

        // The number is assigned after adding, so it equals the new size: the third pick gets 3.
        mSelectMediaList.add(bean);
        bean.mSelectNo = mSelectMediaList.size();
        mAlbumPresenter.notifySelect(bean, bean.mSelectNo);
        mSegmentPresenter.showSegments(mSelectMediaList);
        mSelectStatusPresenter.updateSelectInfo(mSelectMediaList);
    }

    protected abstract BaseSegmentPresenter createSegmentPresenter();

    private void toRecordPage() {
        NavigateHelper.toFreeRecordActivity(mContext);
    }

    /**
     * Applies the preview page's result to mPreviewBean; with no preview bean recorded, it does
     * nothing.
     */
    public void setPreviewMediaSelect(String mediaPath, String thumbnailPath, boolean isSelect, long duration) {
        if (mPreviewBean == null) {
            return;
        }
        // 已经存在数据源，只是同步下选中状态即可
        if (TextUtils.equals(mediaPath, mPreviewBean.getFilePath())) {
            // State changes only when it differs, so a repeated select or unselect leaves the list
            // unchanged.
            if (isSelect) {
                if (mPreviewBean.mSelectCount <= 0) {
                    addMediaItem(mPreviewBean);
                }
            } else {
                if (mPreviewBean.mSelectCount > 0) {
                    removeItem(mPreviewBean);
                }
            }
        } else { // 原数据源不存在，此时自动加到presenter中进行列表展示
            // For a different path, a bean of the same kind as mPreviewBean is built, put at the
            // front of the album and selected whatever isSelect says.
            LocalMediaShowBean localMediaShowBean = new LocalMediaShowBean();
            if (mPreviewBean.isVideo()) {
                LocalVideoBean localVideoBean = new LocalVideoBean();
                localVideoBean.duration = duration;
                localVideoBean.mediaPath = mediaPath;
                localVideoBean.thumbnailPath = thumbnailPath;
                localMediaShowBean.localMediaBean = localVideoBean;
            } else {
                LocalImageBean localImageBean = new LocalImageBean();
                localImageBean.mediaPath = mediaPath;
                localImageBean.thumbnailPath = thumbnailPath;
                localMediaShowBean.localMediaBean = localImageBean;
            }
            mAlbumPresenter.appendDataAtFront(localMediaShowBean);
            addMediaItem(localMediaShowBean);
        }
    }

    public void addRecordMedia(String newMedia, long videoDuration, boolean isVideo) {
        // An empty path from the recording page is ignored.
        if (TextUtils.isEmpty(newMedia)) {
            return;
        }
        LocalMediaShowBean localMediaShowBean = new LocalMediaShowBean();
        if (isVideo) {
            LocalVideoBean localVideoBean = new LocalVideoBean();
            localVideoBean.duration = videoDuration;
            localVideoBean.mediaPath = newMedia;
            // The media file itself doubles as the thumbnail.
            localVideoBean.thumbnailPath = newMedia;
            localMediaShowBean.localMediaBean = localVideoBean;
        } else {
            LocalImageBean localImageBean = new LocalImageBean();
            localImageBean.mediaPath = newMedia;
            localImageBean.thumbnailPath = newMedia;
            localMediaShowBean.localMediaBean = localImageBean;
        }
        // Put at the front of the album and selected at once, with no MAX_SELECT_COUNT check.
        mAlbumPresenter.appendDataAtFront(localMediaShowBean);
        addMediaItem(localMediaShowBean);
    }

    protected boolean isExistInvalidFiles() {
        // Missing items are gathered first and removed afterwards, because removeItem changes
        // mSelectMediaList and removing while iterating it would throw
        // ConcurrentModificationException.
        List<LocalMediaShowBean> deleteList = new ArrayList<>();
        for (LocalMediaShowBean bean : mSelectMediaList) {
            if (!FileUtil.isFileExist(bean.getFilePath())) {
                deleteList.add(bean);
            }
        }
        if (!deleteList.isEmpty()) {
            for (LocalMediaShowBean bean : deleteList) {
                removeItem(bean);
            }

            mSelectStatusPresenter.updateSelectInfo(mSelectMediaList);
            ToastUtil.toastShow(mContext,
                mContext.getResources().getString(R.string.file_delete_retry_select));
            return true;
        }
        return false;
    }

    private void handleResult() {
        // The dialog exists only when conversions ran, so it is checked before dismissing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        Intent intent = new Intent();
        // The caller reads the ArrayList<String> of paths under the key "paths".
        intent.putExtra("paths", mResultList);
        ((Activity)mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity)mContext).finish();
    }

}
