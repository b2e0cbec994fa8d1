/*
 * Intent action strings for the short-video, goods-choosing, dynamic-posting, video-playing and
 * photo screens, gathered in a final class of string constants.
 */
package com.alibaba.wireless.video.shortvideo.constant;

import com.alibaba.wireless.depdog.Dog;

public final class VideoActionConstant {


    public final static String ACTION_SHORT_VIDEO = "android.alibaba.action.ShortVideoActivity";

    public final static String ACTION_SHORT_VIDEO_TAKE = "android.alibaba.action.ShortVideoTakeActivity";

    public final static String ACTION_SHORT_VIDEO_BIND = "android.alibaba.action.ShortVideoBindActivity";


    public final static String ACTION_CHOOSE_GOODS = "android.alibaba.action.ChooseGoodsActivity";

    public final static String ACTION_CHOOSE_GOODS_PIC = "android.alibaba.action.ChooseGoodsPicActivity";

    public final static String ACTION_RELEASE_DYNAMIC = "android.alibaba.action.dynamicMain";

    public static final String ACTION_DYNAMIC_DETAIL_TEXT = "android.alibaba.action.microsupply.DynamicDetailTextActivity";

    public static final String ACTION_DYNAMIC_DETAIL_VIDEO = "android.alibaba.action.microsupply.DynamicDetailVideoActivity";

    public final static String ACTION_SHORT_VIDEO_PLAY = "android.alibaba.action.videoplay";


    public final static String ACTION_TAKE_PICTURES = "android.alibaba.action.TakePicturesActivity";


    public final static String ACTION_PICK_FROM_PHOTOS = "android.alibaba.action.PickFromPhotosActivity";


    /**
     * 提交图片执行页
     */
    public static final String ACTION_REALSE_PIC_DYNAMIC_DETAIL = "android.alibaba.action.ReleaseDynamicDetailPicActivity";

    static {
        // Runs once, when the class is first initialized; the same Dog.watch call appears in a
        // static block in each class here.
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

}
