/*
 * Keys for draft data. DraftHelper stores filter, crop matrix and tag data as JSON strings in
 * track extras under the matching keys, and uses the graffiti and mosaic keys as the names of its
 * two drawing tracks.
 */
package com.taobao.taopai.business.draft;

import com.alibaba.wireless.depdog.Dog;

public class DraftConstants {
    /**
     * 滤镜草稿key值
     */
    public static final String DRAFT_KEY_FILTER_INFO = "draft_key_filter_info";

    /**
     * 裁剪尺寸草稿,保存数据为图片的Matrix
     */
    public static final String DRAFT_KEY_MATRIX = "draft_key_matrix";

    /**
     * 涂鸦草稿key值
     */
    public static final String DRAFT_KEY_GRAFFITI = "draft_key_graffiti";

    /**
     * mosaicTrack key值
     */
    public static final String DRAFT_KEY_MOSAIC = "draft_key_mosaic";

    /**
     * 标签草稿key值
     */
    public static final String DRAFT_KEY_TAG = "draft_key_tag";

    /**
     * 贴纸草稿key值
     */
    public static final String DRAFT_KEY_PASTER_INFO = "draft_key_paster_info";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
