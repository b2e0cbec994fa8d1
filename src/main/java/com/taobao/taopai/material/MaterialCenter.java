/*
 * Issues material and music catalogue requests by wrapping each params/listener pair in a business
 * object and starting it at once. Category, material list, detail and file requests are kept in a
 * shared list, so the per-type cancel methods and clear can cancel them later. Resource and music
 * requests are started without being tracked, so nothing here can reach them. The static business
 * line is set once through init, and both init and the constructor prepare the cache directory
 * through PathConfig.
 */
package com.taobao.taopai.material;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.taopai.material.filecache.PathConfig;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.listener.IMaterialListListener;
import com.taobao.taopai.material.listener.IMaterialResListener;
import com.taobao.taopai.material.listener.IMusicListListener;
import com.taobao.taopai.material.listener.IMusicTypeListListener;
import com.taobao.taopai.material.listener.IMusicUrlListener;
import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.manager.MaterialFileBusiness;
import com.taobao.taopai.material.manager.request.category.MaterialCategoryBusiness;
import com.taobao.taopai.material.manager.request.material.MaterialDetailBusiness;
import com.taobao.taopai.material.manager.request.materiallist.MaterialistBusiness;
import com.taobao.taopai.material.manager.request.materialres.MaterialResBusiness;
import com.taobao.taopai.material.manager.request.musicetype.MusicTypeListBusiness;
import com.taobao.taopai.material.manager.request.musiclist.MusicListBusiness;
import com.taobao.taopai.material.manager.request.musicurl.MusicUrlBusiness;
import com.taobao.taopai.material.params.CategoryListParams;
import com.taobao.taopai.material.params.MaterialDetailParams;
import com.taobao.taopai.material.params.MaterialFileParams;
import com.taobao.taopai.material.params.MaterialListParams;
import com.taobao.taopai.material.params.MusicListParams;
import com.taobao.taopai.material.params.MusicTypeListParams;
import com.taobao.taopai.material.params.MusicUrlParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MaterialCenter {

    /**
     * Process-wide business line. It stays empty until init stores a value, and only while it is
     * empty may init run.
     */
    private static String sBizLine = "";
    /**
     * Copy-on-write, so the cancel loops can remove entries while iterating: each loop walks a
     * snapshot, and removing the current element throws no ConcurrentModificationException.
     */
    private List<BaseMaterialBusiness> mBusinessList = new CopyOnWriteArrayList<>();

    public MaterialCenter(Context context) {
        initPath(context);
    }

    public static void init(Context context, String bizLine) {
        PathConfig.initCacheDir(context);
        // A second init after a non-empty bizLine was stored throws, but only after the cache
        // directory has already been initialised. Passing null or empty leaves sBizLine empty, so
        // a later call may still set it.
        if (!TextUtils.isEmpty(sBizLine)) {
            throw new IllegalArgumentException("bizLine have been set!");
        }
        sBizLine = bizLine;
    }

    public static String getBizLine() {
        return sBizLine;
    }

    private void initPath(Context context) {
        PathConfig.initCacheDir(context);
    }

    public void getCategoryList(CategoryListParams params, ICategoryListListener listener) {
        MaterialCategoryBusiness business = new MaterialCategoryBusiness(params, listener);
        // The request is started before the business is recorded, so it is tracked only if the
        // constructor and request return without throwing.
        business.request();
        mBusinessList.add(business);
    }

    /**
     * Cancels and untracks every tracked request that is a MaterialCategoryBusiness; with none
     * tracked it does nothing. The other cancel methods follow the same pattern for their own
     * business type.
     */
    public void cancelCategoryList() {
        for (BaseMaterialBusiness business : mBusinessList) {
            if (business instanceof MaterialCategoryBusiness) {
                business.cancel();
                mBusinessList.remove(business);
            }

        }
    }

    public void getMaterialList(MaterialListParams params, IMaterialListListener listener) {
        MaterialistBusiness business = new MaterialistBusiness(params, listener);
        business.request();
        mBusinessList.add(business);
    }

    public void cancelMaterialList() {
        for (BaseMaterialBusiness business : mBusinessList) {
            if (business instanceof MaterialistBusiness) {
                business.cancel();
                mBusinessList.remove(business);
            }

        }
    }

    public void getMaterialDetail(MaterialDetailParams params, IMaterialDetailListener listener) {
        MaterialDetailBusiness business = new MaterialDetailBusiness(params, listener);
        business.request();
        mBusinessList.add(business);
    }

    public void cancelMaterialDetail() {
        for (BaseMaterialBusiness business : mBusinessList) {
            if (business instanceof MaterialDetailBusiness) {
                business.cancel();
                mBusinessList.remove(business);
            }

        }
    }

    public void getMaterialFile(MaterialFileParams params, IMaterialFileListener listener) {
        MaterialFileBusiness business = new MaterialFileBusiness(params, listener);
        // File requests start through getMaterialFile rather than request, but they are tracked
        // like the others, so cancelMaterialFile and clear reach them.
        business.getMaterialFile();
        mBusinessList.add(business);
    }

    public void cancelMaterialFile() {
        for (BaseMaterialBusiness business : mBusinessList) {
            if (business instanceof MaterialFileBusiness) {
                business.cancel();
                mBusinessList.remove(business);
            }

        }
    }

    /**
     * A fresh, untracked business receives params and listener in request rather than in its
     * constructor, so no cancel method here reaches it.
     */
    public void getMaterialRes(MaterialDetailParams params, IMaterialResListener listener) {
        new MaterialResBusiness().request(params, listener);
    }

    /**
     * Music requests are likewise not added to mBusinessList, so clear does not cancel them.
     */
    public void getMusicTypeList(MusicTypeListParams params, IMusicTypeListListener listener) {
        MusicTypeListBusiness business = new MusicTypeListBusiness(params, listener);
        business.request();
    }

    public void getMusicList(MusicListParams params, IMusicListListener listener) {
        MusicListBusiness business = new MusicListBusiness(params, listener);
        business.request();
    }

    public void getMusicUrl(MusicUrlParams params, IMusicUrlListener listener) {
        MusicUrlBusiness business = new MusicUrlBusiness(params, listener);
        business.request();
    }


    /**
     * Cancels every tracked request, then empties the list, so later requests start from an empty
     * list.
     */
    public void clear() {
        for (BaseMaterialBusiness business : mBusinessList) {
            business.cancel();
        }
        mBusinessList.clear();
    }
}
