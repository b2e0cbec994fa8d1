/*
 * Wraps a MaterialCenter to fetch material categories, material lists and single material
 * downloads, turning a downloaded material into a path the editor can use: its material.json, its
 * first font file, or its PNG images. Category and list calls pass straight through with fixed
 * request values. The detail, font and emoji calls first look in the local cache folder built from
 * the material's tid and version, and only call getMaterialFile on a miss. All three share one
 * field, mRequestingTid, holding the tid most recently sent for download. In the detail and font
 * paths a newer request overwrites it, so callbacks for the older tid report onRequestCanceled
 * instead of a result.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.material;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.material.MaterialCenter;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.filecache.PathConfig;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.listener.IMaterialListListener;
import com.taobao.taopai.material.params.CategoryListParams;
import com.taobao.taopai.material.params.MaterialFileParams;
import com.taobao.taopai.material.params.MaterialListParams;
import com.taobao.taopai.material.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialRequest {
    private MaterialCenter mMaterialCenter;
    // 请求中的素材tid
    private String mRequestingTid;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MaterialRequest(Context context) {
        mMaterialCenter = new MaterialCenter(context);
    }

    /**
     * 请求分类数据
     *
     * @param type     分类类型
     * @param listener
     */
    public void requestCategoryData(int type, @NonNull ICategoryListListener listener) {
        // The second argument is a fixed value sent with every category request; requestListData
        // passes the same value.
        CategoryListParams params = new CategoryListParams(type, 138001L);
        mMaterialCenter.getCategoryList(params, listener);
    }

    /**
     * 请求素材列表数据
     *
     * @param largeCId 一级分类ID
     * @param smallCId 二级分类ID
     * @param tplType  模板类型
     * @param listener
     */
    public void requestListData(int largeCId, int smallCId, long tplType, int pageSize, @NonNull IMaterialListListener listener) {
        MaterialListParams params = new MaterialListParams(largeCId, smallCId, pageSize, 138001L,
                tplType, 202);
        // Wraps the caller's listener and forwards both outcomes unchanged.
        mMaterialCenter.getMaterialList(params, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean materialListBean) {
                listener.onSuccess(materialListBean);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                listener.onFail(errorCode, errorMsg);
            }
        });

    }

    /**
     * 获取MaterialDetail的资源下载地址
     *
     * @param detail   素材模型
     * @param listener 网络请求监听，不可为空
     */
    public void requestMaterialDetail(MaterialDetail detail, @NonNull IMaterialDetailListener listener) {
        // 正在请求的是同一个素材，跳过
        if (TextUtils.equals(detail.getTid() + "", mRequestingTid)) {
            // A repeat request for the tid already downloading is dropped with no callback at all,
            // so only the first caller hears back. The tid becomes a string through + "" (tid 42
            // gives "42") so it can be compared with the stored string.
            return;
        }

        // 本地缓存已存在则直接返回
        String filePath = PathConfig.getMaterialFileCachePath(detail.getTid() + "", detail.getVersion());
        // The material counts as cached only when material.json exists in its cache folder; a
        // folder without that file falls through to a download.
        String jsonPath = getMaterialJsonPath(filePath);
        boolean isExist = FileUtil.isFileExist(jsonPath);
        if (isExist) {
            // Cache hits complete right away, without onRequestStart and without touching
            // mRequestingTid.
            listener.onRequestComplete(true, jsonPath);
            return;
        }

        // 记录正在请求的ID
        mRequestingTid = detail.getTid() + "";
        // mRequestingTid is set before the download starts, so the callbacks can tell whether this
        // request is still the latest one.
        listener.onRequestStart();

        // MaterialCenter hands the tid back in each callback, and that returned tid is what the
        // checks below compare.
        MaterialFileParams fileParams = new MaterialFileParams(detail.getMaterialType(), detail.getVersion(),
                detail.getTid() + "", detail.getResourceUrl());
        mMaterialCenter.getMaterialFile(fileParams, new IMaterialFileListener() {
            @Override
            public void onSuccess(String tid, String unzipPath) {
                // 判断是否为指定的素材文件，如果不是直接回调取消
                if (!TextUtils.equals(tid, mRequestingTid)) {
                    // A newer request replaced mRequestingTid in the meantime, so this result is
                    // reported as canceled and the field is left for the newer request.
                    listener.onRequestCanceled();
                    return;
                }

                // 判断json文件是否存在，如果不存在回调失败
                File jsonFile = new File(getMaterialJsonPath(unzipPath));
                // A download that unpacked but has no material.json counts as a failure and passes
                // a null path.
                if (!jsonFile.exists()) {
                    listener.onRequestComplete(false, null);
                } else {
                    listener.onRequestComplete(true, jsonFile.getAbsolutePath());
                }

                // Cleared only after reporting, so the same tid can be requested again once this
                // one is finished.
                mRequestingTid = null;
            }

            @Override
            public void onFail(String tid, String errorCode, String errorMsg) {
                // Failures follow the same rule: a stale tid is reported as canceled, and only the
                // current one clears the field.
                if (!TextUtils.equals(tid, mRequestingTid)) {
                    listener.onRequestCanceled();
                    return;
                }

                listener.onRequestComplete(false, null);
                mRequestingTid = null;
            }

            @Override
            public void onProgress(String tid, int progress) {
                // do nothing
            }
        });
    }

    /**
     * Same flow as requestMaterialDetail, but the result is the path of the first .ttf or .otf
     * file in the material folder instead of material.json.
     */
    public void requestFontDetail(MaterialDetail detail, @NonNull IMaterialDetailListener listener) {
        // 正在请求的是同一个素材，跳过
        if (TextUtils.equals(detail.getTid() + "", mRequestingTid)) {
            return;
        }

        // A separator is appended to the cache path before scanning; an empty string from
        // findFontFile means no cached font.
        String classifyMaterialPath = PathConfig
                .getMaterialFileCachePath(detail.getTid() + "", detail.getVersion()) + File.separator;
        String fontFilePath = findFontFile(classifyMaterialPath);
        if (!TextUtils.isEmpty(fontFilePath)) {
            listener.onRequestComplete(true, fontFilePath);
            return;
        }

        mRequestingTid = detail.getTid() + "";
        listener.onRequestStart();

        MaterialFileParams fileParams = new MaterialFileParams(detail.getMaterialType(), detail.getVersion(),
                detail.getTid() + "", detail.getResourceUrl());
        mMaterialCenter.getMaterialFile(fileParams, new IMaterialFileListener() {
            @Override
            public void onSuccess(String tid, String unzipPath) {
                // 判断是否为指定的素材文件，如果不是直接回调取消
                if (!TextUtils.equals(tid, mRequestingTid)) {
                    listener.onRequestCanceled();
                    return;
                }

                // 查找字体文件，找不到则回调失败
                String fontFilePath = findFontFile(unzipPath);
                // Success depends only on whether a font was found; on failure the path passed is
                // the empty string from findFontFile, not null.
                listener.onRequestComplete(!TextUtils.isEmpty(fontFilePath), fontFilePath);
                mRequestingTid = null;
            }

            @Override
            public void onFail(String tid, String errorCode, String errorMsg) {
                if (!TextUtils.equals(tid, mRequestingTid)) {
                    listener.onRequestCanceled();
                    return;
                }

                listener.onRequestComplete(false, null);
                mRequestingTid = null;
            }

            @Override
            public void onProgress(String tid, int progress) {
                // do nothing
            }
        });
    }

    /**
     * Unlike the detail and font requests, this one has no in-flight duplicate check, and its
     * callbacks neither compare nor clear mRequestingTid, so every result is delivered. It does
     * overwrite the field, so a detail or font download still running for another tid will report
     * canceled.
     */
    public void requestMaterialEmojiDetail(MaterialDetail detail, @NonNull IMaterialEmojiListener listener) {
        // 本地缓存已存在则直接返回
        String filePath = PathConfig.getMaterialFileCachePath(detail.getTid()+"", detail.getVersion());
        String jsonPath = getMaterialJsonPath(filePath);
        String[] pngList = listEmojiFile(jsonPath);
        if(pngList != null && pngList.length > 0){
            listener.onRequestComplete(true, Arrays.asList(pngList));
            return;
        }

        // 记录正在请求的ID
        mRequestingTid = detail.getTid() + "";
        listener.onRequestStart();

        MaterialFileParams fileParams = new MaterialFileParams(detail.getMaterialType(), detail.getVersion(),
                detail.getTid() + "", detail.getResourceUrl());
        mMaterialCenter.getMaterialFile(fileParams, new IMaterialFileListener() {
            @Override
            public void onSuccess(String tid, String unzipPath) {
                // File.list returns bare names, so each one is joined to unzipPath; for example,
                // unzipPath /x and a.png give /x/a.png.
                String[] pngList = listEmojiFile(unzipPath);
                if(pngList != null && pngList.length > 0){
                    List<String> emojiFiles = new ArrayList<>(pngList.length);
                    for (String file : pngList) {
                        emojiFiles.add(unzipPath + File.separator + file);
                    }
                    listener.onRequestComplete(true, emojiFiles);
                }else {
                    // No PNG files, or a path that cannot be listed, counts as a failure with a
                    // null list.
                    listener.onRequestComplete(false, null);
                }
            }

            @Override
            public void onFail(String tid, String errorCode, String errorMsg) {
                // Failures are passed on without a tid check.
                listener.onRequestComplete(false, null);
            }

            @Override
            public void onProgress(String tid, int progress) {
                // do nothing
            }
        });

    }

    private String getMaterialJsonPath(String unzipPath) {
        // Every material is expected to carry its description under this fixed file name at the
        // top of its folder.
        return unzipPath + File.separator + "material.json";
    }

    private String findFontFile(String dirPath) {
        // The suffix match ignores case, so Title.TTF matches. The result is the first file of the
        // list FileUtil returns, or an empty string when that list is null or empty.
        List<File> fileList = FileUtil.listFiles(new File(dirPath),
                pathname -> pathname.getName().toLowerCase().endsWith(".ttf")
                        || pathname.getName().toLowerCase().endsWith(".otf"),
                false);
        return (fileList != null && !fileList.isEmpty()) ? fileList.get(0).getAbsolutePath() : "";
    }

    private String[] listEmojiFile(String dirPath){
        File emojiFile = new File(dirPath);
        // This suffix test is case-sensitive, so A.PNG is skipped; File.list returns null when
        // dirPath is not a directory or cannot be read.
        return emojiFile.list((dir, name) -> !TextUtils.isEmpty(name) && name.endsWith(".png"));
    }

    /**
     * For cache hits, onRequestComplete comes without onRequestStart first. onRequestCanceled
     * comes only after a newer request has replaced this one's tid.
     */
    public interface IMaterialDetailListener {
        void onRequestStart();

        void onRequestComplete(boolean isSuccess, String filePath);

        void onRequestCanceled();
    }

    public interface IMaterialEmojiListener {
        void onRequestStart();
        /**
         * Receives the list of PNG paths on success, or null on failure.
         */
        void onRequestComplete(boolean isSuccess, List<String> filePath);
    }
}
