/*
 * Picks out videos that must be transcoded because their longer side exceeds DEFAULT_LARGE_SIZE
 * pixels. It has one public filter for LocalMediaShowBean items and one for SubVideoBean items.
 * Each filter keeps the input order and calls the isNeedTranscoder overload for its type. That
 * overload reads the size from the bean, or from the file through MediaMetadataRetriever or
 * MediaMetadataSupport.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model;

import android.media.MediaMetadataRetriever;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.taobao.tixel.android.media.MediaMetadataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑选需要转码的视频
 */
public class LocalMediaHelper {

    /**
     * The bound is strict: a longer side of exactly 1920 does not need transcoding, but 1921 does.
     */
    private static final int DEFAULT_LARGE_SIZE = 1920;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * 分类：视频编辑
     * 挑出需要转码的视频列表返回
     *
     * @param videoList 视频源列表
     * @return 返回筛选过的列表
     */

    public static List<LocalMediaShowBean> retrieveNeedTranscoderList(List<LocalMediaShowBean> videoList) {
        // Returns a new list and never changes the input. An empty input gives an empty result.
        List<LocalMediaShowBean> transcoderList = new ArrayList<>();
        for (LocalMediaShowBean data :
                videoList) {
            if (isNeedTranscoder(data)) {
                transcoderList.add(data);
            }
        }
        return transcoderList;
    }

    /**
     * 分类：模板
     * 挑出需要转码的视频列表返回
     *
     * @param videoList 视频源列表
     * @return 返回筛选过的列表
     */

    public static List<SubVideoBean> retrieveNeedTranscoderListForPopular(List<SubVideoBean> videoList) {
        // Same filter for SubVideoBean items, using the overload that always opens the file at
        // mSelectPath.
        List<SubVideoBean> transcoderList = new ArrayList<>();
        for (SubVideoBean data :
                videoList) {
            if (isNeedTranscoder(data)) {
                transcoderList.add(data);
            }
        }
        return transcoderList;
    }

    /**
     * 分类： 模板
     * 当视频尺寸大于1920时，触发强制转码
     *
     * @param data
     * @return true ：需要转码
     * false：无需转码
     */
    private static boolean isNeedTranscoder(SubVideoBean data) {

        // Items with mMediaType 1, or for which isFixItem() is true, are skipped without opening
        // any file.
        if (data.mMediaType == 1 || data.isFixItem()) {
            return false;
        } else {

            // A new retriever is made for each call and released in finally, so nothing is shared
            // between items.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String videoPath = data.mSelectPath;
                retriever.setDataSource(videoPath);
                int width = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                int height = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Example: 1440x2560 gives max 2560 > 1920, so true. 1080x1920 gives max 1920, so
                // false.
                return Math.max(width, height) > DEFAULT_LARGE_SIZE;

            } catch (Exception ignored) {
                // A missing file or unreadable metadata counts as "no transcode", so a failure
                // never drops the item with an error.
                return false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }

        }
    }

    /**
     * 分类： 视频编辑
     * 当视频尺寸大于1920时，触发强制转码
     *
     * @param data
     * @return true ：需要转码
     * false：无需转码
     */
    private static boolean isNeedTranscoder(LocalMediaShowBean data) {

        // Only video beans can need transcoding; every other media bean returns false.
        if (data.localMediaBean instanceof LocalVideoBean) {
            LocalVideoBean localVideoBean = (LocalVideoBean) data.localMediaBean;

            int width = data.localMediaBean.width;
            int height = data.localMediaBean.height;


            // If either stored size is 0, the width is re-read from the file, even when only the
            // height was missing.
            if (width == 0 || height == 0) {
                try {
                    width = MediaMetadataSupport.getWidth(data.localMediaBean.mediaPath);
                } catch (Exception ignored) {
                }
            }

            // A failed read leaves the value at 0, which is then counted as not large.
            if (height == 0) {
                try {
                    height = MediaMetadataSupport.getHeight(data.localMediaBean.mediaPath);
                } catch (Exception ignored) {
                }

            }

            // Example: stored 0x0, and the file reports 1080x2400. The max is 2400 > 1920, so
            // true. If both reads fail, the max is 0, so false.
            return Math.max(width, height) > DEFAULT_LARGE_SIZE;
        }
        return false;
    }


}
