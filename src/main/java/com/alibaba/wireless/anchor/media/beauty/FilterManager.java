/*
 * Loads beauty-filter categories and their filters from remote material requests, and turns a
 * chosen filter into a usable filter path for a MaterialCallback. requestMaterial fetches the
 * categories, and its success handler fills the tag list and at once requests the filters of the
 * first category; a filter response replaces the contents of the filter list. selectFilter takes a
 * filter either straight to the callback if it was already parsed, to ParseFilterTask if its
 * unzipped folder is cached, or to a download that unzips and then parses. mSelectFilter and
 * mParseFilterTask are shared by these paths, so only the latest selection reaches the callback.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialDataBusiness;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialDataRequest;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialDataResponse;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialDataResponseData;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialTypeBusiness;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialTypeRequest;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialTypeResponse;
import com.alibaba.wireless.anchor.media.beauty.business.MaterialTypeResponseData;
import com.alibaba.wireless.anchor.media.beauty.model.KBFilterRes1;
import com.alibaba.wireless.anchor.media.beauty.model.KBFilterTag;
import com.alibaba.wireless.anchor.media.beauty.model.MaterialCategory;
import com.alibaba.wireless.anchor.media.beauty.model.MaterialData;
import com.alibaba.wireless.anchor.util.FileUtils;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.Param;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class FilterManager implements IRemoteBaseListener {

    private static final String TAG = "FilterManager";

    /**
     * Placeholder "original image" entry, built by initNoneFilter and used when a filter response
     * carries no data.
     */
    public KBFilterRes1 filterNone;
    /**
     * The filter the user chose most recently; a finished download or parse is applied only while
     * it still matches this selection.
     */
    private KBFilterRes1 mSelectFilter;
    private int mSelectPos;
    /**
     * Id of the pending download, so a new selection can cancel it; -1 until the first fetch.
     */
    private int mLastDownloadId = -1;
    /**
     * Shared with the caller of initBeautyFilterRes: filter responses clear and refill this same
     * list object in place.
     */
    private ArrayList<KBFilterRes1> resArrayList;
    /** 美颜tag */
    private ArrayList<KBFilterTag> tagArrayList;
    /**
     * Status values for KBFilterRes1.status; only DOWNLOADED is assigned in this class, to the
     * placeholder filter.
     */
    int UN_DOWNLOAD = 0;
    int DOWNLOADED = 1;
    private Context context;
    /**
     * The latest parse task, kept so a newer selection can cancel it before starting its own.
     */
    private ParseFilterTask mParseFilterTask;
    private MaterialCallback materialCallback;

    public FilterManager() {
        this.context = AppUtil.getApplication();
    }

    /**
     * Both failure callbacks end in the empty onError, so a failed request leaves both lists
     * unchanged and fires no callback.
     */
    @Override
    public void onSystemError(int code, MtopResponse response, Object handler) {
        onError(code, response, handler);
    }

    @Override
    public void onError(int code, MtopResponse response, Object handler) {

    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // The same listener serves two request kinds, told apart by the response type.
        if (baseOutDo instanceof MaterialTypeResponse) {
            MaterialTypeResponseData data = ((MaterialTypeResponse) baseOutDo).getData();
            if (data != null && data.model != null && !data.model.isEmpty()) {
                // Requests the filters of the first category right away, so a filter list can
                // appear without the user picking a tag.
                MaterialDataBusiness business = new MaterialDataBusiness(this);
                MaterialDataRequest request = new MaterialDataRequest();
                request.materialType = 1;
                request.templateId = 108001L;
                request.categoryId = data.model.get(0).categoryId;
                business.request(request);
                for (MaterialCategory category : data.model) {
                    KBFilterTag tag = new KBFilterTag();
                    tag.categoryId = category.categoryId;
                    tag.materialType = category.materialType;
                    tag.name = category.name;
                    tag.templateId = category.templateId;
                    // Only the first tag added to an empty list is enabled, which makes it the
                    // selected tag in FilterTagAdapter.
                    if (tagArrayList.isEmpty()) {
                        tag.enable = true;
                    }
                    tagArrayList.add(tag);
                }
            }
            // Called even when the response had no categories, so the UI still gets the (possibly
            // unchanged) list.
            if (materialCallback != null) {
                materialCallback.onFilterTagUpdate(tagArrayList);
            }
        } else if (baseOutDo instanceof MaterialDataResponse) {
            MaterialDataResponseData data = ((MaterialDataResponse) baseOutDo).getData();
            // getResArrayList ensures the list exists before it is cleared; the old filters are
            // dropped even if the new data is empty.
            getResArrayList().clear();
            if (data != null && data.model != null) {
                for (MaterialData data1 : data.model) {
                    KBFilterRes1 res = new KBFilterRes1();
                    res.tid = data1.tid;
                    res.logo = data1.logoUrl;
                    res.name = data1.name;
                    res.zipUrl = data1.resourceUrl;
                    resArrayList.add(res);
                }
            } else {
                // A null model yields a list holding only the placeholder filter, while an empty
                // model yields an empty list.
                initNoneFilter();
                resArrayList.add(filterNone);
            }
            if (materialCallback != null) {
                materialCallback.onFilterUpdate(resArrayList);
            }
        }
    }

    public void setMaterialCallback(MaterialCallback materialCallback) {
        this.materialCallback = materialCallback;
    }

    /**
     * None filter
     */
    public void initNoneFilter() {
        // Creates a fresh placeholder each time, marked downloaded and chosen, with an empty tid
        // and id 0.
        filterNone = new KBFilterRes1();
        filterNone.id = 0;
        filterNone.status = DOWNLOADED;
        filterNone.name = "原图";
        filterNone.choosed = true;
        filterNone.drawableId = -1;
        filterNone.tid = "";
    }

    /**
     * 下载滤镜
     */
    private void downloadFilter() {
        // Cancels the previous fetch so only one filter download runs for the latest selection.
        Downloader.getInstance().cancel(mLastDownloadId);
        // Captured at the start so the listener unpacks the filter that was selected when the
        // fetch began, not a later one.
        final KBFilterRes1 filter = mSelectFilter;
        final int pos = mSelectPos;
        mLastDownloadId = Downloader.getInstance().fetch(mSelectFilter.zipUrl, "anchor", new DownloadListener() {
            @Override
            public void onDownloadProgress(int i) {

            }

            @Override
            public void onDownloadStateChange(String s, boolean b) {

            }

            @Override
            public void onDownloadError(String url, int errorCode, String errorMsg) {
                Log.d(TAG, "getVideoMaterialContent:download url error:" + url + ":" + errorCode + ":" + errorMsg);
                ToastUtil.showToast("发生了未知错误，请重试~");
            }

            @Override
            public void onDownloadFinish(String downloadUrl, String filePath) {
                Log.d(TAG, "getVideoMaterialContent:download url finish:" + filePath);
                try {
                    // Uses the same cache path as selectFilter, keyed by tid, so choosing this
                    // filter again skips the download. The filter is the one selected when the
                    // download started.
                    String filterDir = FileUtils.checkDirectoryPath(FileUtils.getCacheFile(context) + File.separator + "filter_" + filter.tid);
                    FileUtils.unZipFolder(filePath, filterDir);
                    // The identity check drops the result if the user picked another filter while
                    // this one was downloading; the unzipped folder stays cached for later use.
                    if (new File(filterDir).exists() && filter == mSelectFilter) {
                        mParseFilterTask = new ParseFilterTask(context, filter, pos, materialCallback);
                        mParseFilterTask.execute(filterDir);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    Log.e(TAG, "unzip exception:" + th.toString());
                }
            }

            @Override
            public void onFinish(boolean success) {

            }

            @Override
            public void onNetworkLimit(int limitType, Param param, NetworkLimitCallback networkLimitCallback) {

            }
        });
    }

    /**
     * 滤镜选中效果
     *
     * @param filter 滤镜
     * @param pos    位置
     */
    public void selectFilter(KBFilterRes1 filter, int pos) {
        // A non-empty filterPath means this filter was already parsed, so no disk or network work
        // is needed.
        if (!TextUtils.isEmpty(filter.filterPath)) {
            if (materialCallback != null) {
                materialCallback.onItemOnClick(filter, pos);
            }
        } else {
            // AsyncTask.cancel stops onPostExecute from running, so an older parse cannot report
            // its filter after a newer selection.
            if (mParseFilterTask != null) {
                mParseFilterTask.cancel(true);
            }
            mSelectFilter = filter;
            mSelectPos = pos;
            String filterDir = FileUtils.checkDirectoryPath(FileUtils.getCacheFile(context) + File.separator + "filter_" + mSelectFilter.tid);
            // A cached folder named after the tid skips the download; for example, tid "123" looks
            // in "filter_123" under the cache directory.
            if (new File(filterDir).exists()) {
                mParseFilterTask = new ParseFilterTask(context, mSelectFilter, mSelectPos, materialCallback);
                mParseFilterTask.execute(filterDir);
            } else {
                downloadFilter();
            }
        }
    }

    /**
     * Keeps the caller's list for later in-place updates; when list is null it returns a new empty
     * list that is not stored, and getResArrayList creates a separate one on demand.
     */
    public ArrayList<KBFilterRes1> initBeautyFilterRes(ArrayList<KBFilterRes1> list) {
        resArrayList = list;
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return list == null ? new ArrayList<>() : list;
    }

    public ArrayList<KBFilterRes1> getResArrayList() {
        if (resArrayList == null) {
            resArrayList = new ArrayList<>();
        }
        return resArrayList;
    }

    /**
     * A non-empty list is used as given, with no request; otherwise the stored, possibly new, list
     * is filled in place once requestMaterial's response arrives.
     */
    public ArrayList<KBFilterTag> initBeautyTagRes(ArrayList<KBFilterTag> list) {
        tagArrayList = list;
        if (list != null && !list.isEmpty()) {
            return list;
        }
        ArrayList<KBFilterTag> result = list == null ? new ArrayList<>() : list;
        tagArrayList = result;
        requestMaterial();
        return result;
    }

    public ArrayList<KBFilterTag> gettagArrayList() {
        if (tagArrayList == null) {
            tagArrayList = new ArrayList<>();
        }
        return tagArrayList;
    }

    /**
     * Receives updates: onFilterUpdate and onFilterTagUpdate get the live shared lists, and
     * onItemOnClick fires once the chosen filter has a filterPath.
     */
    public interface MaterialCallback {

        void onFilterUpdate(ArrayList<KBFilterRes1> effect);

        void onFilterTagUpdate(List<KBFilterTag> category);

        void onItemOnClick(KBFilterRes1 filter, int pos);

        void onFaceUpdate();

        void updateFilterItemStatus(String tid);

    }

    /**
     * Static so it holds no reference to FilterManager; it takes its context, filter, position and
     * callback as arguments and writes the parsed values onto the filter object itself.
     */
    private static class ParseFilterTask extends AsyncTask<String, Void, Void> {

        private KBFilterRes1 mFilter;
        private int mPos;
        private MaterialCallback mCallback;
        private Context mContext;

        public ParseFilterTask(Context context, KBFilterRes1 filter, int pos, MaterialCallback callback) {
            mFilter = filter;
            mPos = pos;
            mCallback = callback;
            mContext = context;
        }

        @Override
        protected Void doInBackground(String... strings) {
            FileInputStream inputStream = null;
            FileChannel fileChannel = null;
            try {
                File file = new File(strings[0], "config.json");
                inputStream = new FileInputStream(file);
                fileChannel = inputStream.getChannel();
                // Reads the whole config.json into one buffer sized from the channel; the size is
                // cast to int.
                ByteBuffer buffer = ByteBuffer.allocate((int) fileChannel.size());
                fileChannel.read(buffer);
                FilterConfig config = JSON.parseObject(buffer.array(), FilterConfig.class);
                // The table value is appended straight to the folder path, so any separator must
                // come from one of these two strings.
                mFilter.filterPath = strings[0] + config.table;
                mFilter.key = config.key;
                // A mix of 0 becomes an alpha of 80; for example, mix 65 gives alpha 65.
                mFilter.alpha = config.mix == 0 ? 80 : config.mix;
            } catch (Exception e) {
                // a missing or broken config leaves filterPath empty, reported in onPostExecute
            } finally {
                try {
                    if (fileChannel != null) {
                        fileChannel.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, so the callback and toast happen there; success is judged
            // only by whether filterPath got set.
            if (!TextUtils.isEmpty(mFilter.filterPath)) {
                if (mCallback != null) {
                    mCallback.onItemOnClick(mFilter, mPos);
                }
            } else {
                ToastUtil.showToast("发生了未知错误，请重试~");
            }
        }

    }

    /**
     * Starts the category request; its success handler goes on to request the first category's
     * filters with the same template 108001 and material type 1.
     */
    public void requestMaterial() {
        MaterialTypeBusiness business = new MaterialTypeBusiness(this);
        MaterialTypeRequest request = new MaterialTypeRequest();
        request.templateId = 108001;
        request.materialType = 1;
        business.request(request);
    }

    /**
     * Loads the filters of one category; the response replaces the whole shared filter list
     * through onSuccess.
     */
    public void requestMaterial(long categoryId) {
        MaterialDataBusiness business = new MaterialDataBusiness(this);
        MaterialDataRequest request = new MaterialDataRequest();
        request.materialType = 1;
        request.templateId = 108001;
        request.categoryId = categoryId;
        business.request(request);
    }

}
