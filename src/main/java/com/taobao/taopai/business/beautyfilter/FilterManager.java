/*
 * Builds the FilterRes1 list shown by the filter picker and tracks each entry's download state. An
 * empty list is seeded with the none filter at index 0, and materials are then requested. A
 * templateId other than -1 fetches material types and then the first category's items. Otherwise a
 * filter list is fetched, followed by each item's content to learn its zip URL. Archives come
 * through the DownloadableContentCache in requestArTempDetailData and are parsed in
 * parseFilterData, after which matching entries get status 1 and their directory. Results reach
 * the UI through MaterialCallback. The tpfilter preferences file keeps "tp_"+tid records of
 * downloaded filters for updateDownStatus.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.paster.MaterialContent;
import com.taobao.taopai.business.request.paster.MaterialType;
import com.taobao.taopai.business.request.paster.PasterData;
import com.taobao.taopai.business.request.paster.PasterType;
import com.taobao.taopai.business.ut.MediaModuleTracker;
import com.taobao.taopai.business.ut.Trackers;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.dlc.DownloadableContentCache;
import com.taobao.tixel.api.content.FilterDocument2;
import com.taobao.tixel.api.content.StickerDocuments;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterManager {
    /**
     * Prefix for the per-filter keys in the tpfilter preferences file.
     */
    public static final String FILTER_PRE = "tp_";
    public static final String FILTER = "tpfilter";
    public static final String FILTER_PREVIEW_SELECT_KEY = "preselectedfilter";
    public static final String FILTER_EDIT_SELECT_KEY = "editselectedfilter";
    private static final String TAG = "FilterManager";
    private final Context context;
    private final DownloadableContentCache cache;
    private final int mCurrentChannelCode;
    /**
     * -1 selects the filter-list path in requestMaterial, and any other value selects the
     * material-type path. It must not be null, because requestMaterial unboxes it.
     */
    private final Long templateId;
    private final String bizLine;

    /**
     * Read once at construction. When false, entries being added or updated are forced to status 1
     * whatever the saved record says.
     */
    private boolean mFixNewFilterDownloadStatus;

    public FilterRes1 filterNone;


    /**
     * Index 0 holds filterNone when seeded by initBeautyFilterRes. The update loops start at 1 and
     * so never touch it.
     */
    private ArrayList<FilterRes1> resArrayList;

    private MaterialCallback materialCallback;

    /**
     * Holds only the getFilterList subscription. The other requests are subscribed without being
     * kept.
     */
    private CompositeDisposable subscription = new CompositeDisposable();

    private DataService dataService;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * filterNone is built right away, using the context for its display name.
     */
    public FilterManager(final Context context, DataService dataService, DownloadableContentCache cache,
                         int channelCode,
                         Long templateId,
                         String bizLine) {

        this.context = context;
        this.cache = cache;
        this.dataService = dataService;
        mFixNewFilterDownloadStatus = OrangeUtil.shouldFixNewFilterDownloadStatus();
        this.mCurrentChannelCode = channelCode;
        this.templateId = templateId;
        this.bizLine = bizLine;
        initNoneFilter();

    }

    /**
     * Linear search by display name that returns the first match. It returns -1 for a null name or
     * no match. It needs resArrayList to have been set first.
     */
    public int getIndexByName(String name){
        if (name == null) {
            return -1;
        }

        for (int i=0; i<resArrayList.size(); i++) {
            if(name.equals(resArrayList.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    public void setMaterialCallback(MaterialCallback callback) {
        this.materialCallback = callback;
    }

    /**
     * The none filter is ready (status 1) and chosen, uses a local drawable, and has an empty tid,
     * which FilterBeautyAdapter.updateChooseStatus treats as nothing to match.
     */
    public void initNoneFilter() {
        filterNone = new FilterRes1();
        filterNone.id = 0;
        filterNone.status = 1;
        filterNone.name = context.getString(R.string.taopai_null_filter_name);
        filterNone.choosed = true;
        filterNone.drawableId = R.drawable.taopai_filter_none_131;
        filterNone.tid = "";
    }

    /**
     * Handles the content response for tid, and ignores null content. Each matching entry after
     * index 0 gets the download URL and the saved-record check, then an archive download is
     * started for it.
     */
    public void updateFilterResUrl(String tid, MaterialContent content) {
        if (resArrayList != null && resArrayList.size() > 0) {
            if (content != null) {
                for (int i = 1; i < resArrayList.size(); i++) {
                    if (resArrayList.get(i).tid.equals(tid)) {
                        resArrayList.get(i).zipUrl = content.downloadUrl;
                        // With the fix flag off, status is set to 1 after updateDownStatus
                        // regardless of the stored record, and a download is requested again below.
                        updateDownStatus(tid, resArrayList.get(i), i);
                        if (!mFixNewFilterDownloadStatus) {
                            resArrayList.get(i).status = 1;
                        }
                        // Records the entry's own list position.
                        resArrayList.get(i).filterIndex = i;
                        requestArTempDetailData(tid, content.downloadUrl, i);
                    }
                }
            }
        }
    }

    /**
     * Called once an archive has parsed. Each entry after index 0 whose zipUrl equals the URL
     * (compared null-safely) becomes ready and gets the unpacked directory and its absolute path.
     * The parsed document is only checked for null.
     */
    public void updateFilterRes(FilterDocument2 filter, String zipUrl, File dir) {
        if (resArrayList != null && resArrayList.size() > 0) {
            if (filter != null) {
                for (int i = 1; i < resArrayList.size(); i++) {
                    FilterRes1 beautyFilterRes = resArrayList.get(i);
                    if (Objects.equals(beautyFilterRes.zipUrl, zipUrl)) {
                        beautyFilterRes.status = 1;
                        beautyFilterRes.dir = dir;
                        if (dir != null) {
                            beautyFilterRes.dirPath = dir.getAbsolutePath();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adopts the given list. A null or empty list gets filterNone added and triggers
     * requestMaterial, whose asynchronous results are appended to this same list object. For
     * example, passing null returns a new one-item list, [filterNone]. A non-empty list is
     * returned as is and nothing is requested.
     */
    public ArrayList<FilterRes1> initBeautyFilterRes(ArrayList<FilterRes1> filterRes1) {
        this.resArrayList = filterRes1;
        if (this.resArrayList == null || this.resArrayList.isEmpty()) {
            ArrayList<FilterRes1> filterRes = this.resArrayList;
            if (this.resArrayList == null) {
                filterRes = new ArrayList<>();
                this.resArrayList = filterRes;
            }
            filterRes.add(filterNone);

            requestMaterial(mCurrentChannelCode);

            return filterRes;
        } else {

            return this.resArrayList;
        }
    }


    /**
     * Creates the list lazily, so callers never get null.
     */
    public ArrayList<FilterRes1> getResArrayList(){
        if (resArrayList == null) {
            resArrayList = new ArrayList<>();
        }
        return resArrayList;
    }

    /**
     * channelCode is used only on the filter-list path. That path ignores errors, and its results
     * go to the private initBeautyFilterRes overload.
     */
    public void requestMaterial(int channelCode) {
        if (-1L != templateId.longValue()) {
            dataService.getMaterialTypes(1, bizLine, templateId, 2).subscribe(new BiConsumer<List<MaterialType>,Throwable>(){
                @Override
                public void accept(List<MaterialType> materialTypes, Throwable throwable) {
                    onNewContentCategoryList(materialTypes, throwable);
                }
            });

        } else {
            // 获取滤镜数据
            PasterType param = new PasterType();
            Disposable disposable = dataService.getFilterList(channelCode, 1, 80, param)
                    .doOnDispose(() -> {
                    })
                    .subscribe(new Consumer<PasterData>(){
                        @Override
                        public void accept(PasterData pasterData) {
                            initBeautyFilterRes(pasterData);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // 请求失败时忽略
                        }
                    });
            subscription.add(disposable);
        }
    }

    /**
     * Only the first category is fetched. An error or an empty type list ends the flow without any
     * callback.
     */
    private void onNewContentCategoryList(List<MaterialType> types, Throwable throwable) {
        if (types != null && types.size() > 0) {
            dataService.getMaterialDatas(bizLine, 1, 80, 1, templateId, types.get(0).categoryId).subscribe((filterResponse, subError) -> onNewContentListResult(filterResponse, subError));
        }
    }

    /**
     * Appends one entry per item, with id i+1 and filterIndex equal to its list position at append
     * time. For example, after [filterNone] the first item gets id 1 and index 1. The download
     * request uses that same index. The callback fires once after all items are added, and null
     * data is ignored.
     */
    private void onNewContentListResult(PasterData pasterData, Throwable err) {
        if (pasterData != null && pasterData.items != null) {
            int length = pasterData.items.size();
            for (int i = 0; i < length; i++) {

                FilterRes1 filterRes1 = new FilterRes1();
                filterRes1.logo = pasterData.items.get(i).coverUrl;
                filterRes1.id = i + 1;
                filterRes1.tid = pasterData.items.get(i).tid;
                filterRes1.name = pasterData.items.get(i).name;
                filterRes1.zipUrl = pasterData.items.get(i).zipUrl;
                updateDownStatus(filterRes1.tid, filterRes1, resArrayList.size());
                if (!mFixNewFilterDownloadStatus) {
                    filterRes1.status = 1;
                }
                filterRes1.filterIndex = resArrayList.size();
                requestArTempDetailData(filterRes1.tid, filterRes1.zipUrl, resArrayList.size());
                resArrayList.add(filterRes1);
            }

            if(materialCallback != null){
                materialCallback.onFilterUpdate(resArrayList);
            }
        }
    }

    /*
     * 初始化滤镜数据
     */
    private ArrayList<FilterRes1> initBeautyFilterRes(PasterData pasterData) {


        // This path appends entries without a zipUrl. Each entry's requestArContent response fills
        // in the URL and starts its download. The callback fires even when no items arrived.
        if (pasterData != null && pasterData.items != null &&pasterData.items.size() > 0) {

            for(int i = 0;i < pasterData.items.size();i++){

                FilterRes1 filterRes1 = new FilterRes1();
                filterRes1.logo = pasterData.items.get(i).coverUrl;
                filterRes1.id = i + 1;
                filterRes1.tid = pasterData.items.get(i).tid;
                filterRes1.name = pasterData.items.get(i).name;
                resArrayList.add(filterRes1);
                requestArContent(pasterData.items.get(i).tid);
            }
        }

        if(materialCallback != null){
            materialCallback.onFilterUpdate(resArrayList);
        }
        return resArrayList;
    }

    /*
     * 请求AR滤镜素材接口
     */

    public void requestArContent(String tid) {
        // 获取特效素材内容
        dataService.getVideoMaterialContentParsed(tid).subscribe(new BiConsumer<MaterialContent, Throwable>() {
            @Override
            public void accept(MaterialContent content, Throwable throwable) {
                // On failure content is null, which updateFilterResUrl ignores.
                updateFilterResUrl(tid, content);
            }
        });
    }

    //获取滤镜数据详情
    public void requestArTempDetailData(String tid, String zipUrl, int index) {

        // Needs both tid and zipUrl, and otherwise only sends a DLC_NOT_READY message. The same 14
        // is passed to the cache and to the failure tracker. index is not used.
        if (zipUrl != null && tid != null) {
            cache.addArchiveToCache(14, tid, zipUrl)
                    .subscribe(new BiConsumer<File, Throwable>() {
                        @Override
                        public void accept(File file, Throwable throwable) throws Exception {
                            // A null file means the cache call failed, and that failure is
                            // reported along with the error.
                            if (file != null) {
                                parseFilterData(file, zipUrl);
                            } else {
                                MediaModuleTracker.TRACKER.onContentDownloadFailure(14, tid, zipUrl, throwable);
                            }
                        }
                    });

        } else {
            Trackers.sendMessage("DLC_NOT_READY", null, "tid=%s url=%s", tid, zipUrl);
        }
    }

    /**
     * Any parse exception is printed, leaving the entries not ready and skipping the callback.
     * Entries are updated before the callback so listeners already see status 1 and the directory.
     */
    private void parseFilterData(File file, String url) {
        try {
            FilterDocument2 filter;
            filter = StickerDocuments.parseFilter(file);
            updateFilterRes(filter, url, file);

            if (materialCallback != null) {
                materialCallback.updateFilterItemStatus(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemOnClick(FilterRes1 filterRes, int position) {
        if(materialCallback != null){
            materialCallback.onItemOnClick(filterRes, position);
        }
    }

    /**
     * Writes through the application context with apply(), which saves asynchronously. The readers
     * below open the same file name.
     */
    public static void saveFilter2Sp(Context context, String key, String value) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(FILTER,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing is stored under key.
     */
    public static String getSelectFilterFromSp(Context context,String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILTER, Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }


    /**
     * True when a non-empty value is stored under key.
     */
    static boolean getFilterFromSp(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILTER, Context.MODE_PRIVATE);
        String value = preferences.getString(key, "");
        return !value.isEmpty() && !value.equals("");
    }

    /**
     * With a saved record, beautyRes becomes ready, and if it has no directory yet its archive
     * download starts so that dir gets filled. Without a record, status is left unchanged.
     */
    public void updateDownStatus(String filterId, FilterRes1 beautyRes, int pos) {
        if (getFilterFromSp(context, FILTER_PRE + beautyRes.tid)) {
            beautyRes.status = 1;
            if (beautyRes.dir == null) {
                requestArTempDetailData(filterId, beautyRes.zipUrl, pos);
            }
        }
    }

    /**
     * onFilterUpdate receives the whole list after each batch is added. updateFilterItemStatus
     * receives the zip URL of each archive that parsed.
     */
    public interface MaterialCallback {
        void onFilterUpdate(ArrayList<FilterRes1> list);
        void onFaceUpdate();

        void updateFilterItemStatus(String url);

        void onItemOnClick(FilterRes1 filterRes, int position);
    }
}
