/*
 * Builds an explicit share Intent aimed at a fixed activity in another app, picked by a target
 * code. getShareIntent takes the component from getComponentName and then sets the action and MIME
 * type from ShareContext.type. For the picture type, isSinglePic decides between single and
 * multiple send. Only the component, flags, action and type are set; no extras are added.
 */
package com.alibaba.wireless.privatedomain.distribute.core;

import android.content.ComponentName;
import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareIntentUtil {

    /**
     * Target codes passed as path; getComponentName maps each one to a package and activity.
     */
    public static final int WEIBO = 0;
    public static final int WEIXIN = 1;
    public static final int WEIXIN_TIMELINE = 2;
    public static final int WEIXIN_FAVORITE = 3;
    public static final int QQ = 4;
    public static final int QZONE = 5;
    public static final int QQ_FAVORITE = 6;

    public static Intent getShareIntent(ShareContext ctx, @Target int path) {
        Intent intent = new Intent();
        intent.setComponent(getComponentName(ctx, path));
        // setFlags replaces any existing flags rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (ctx.type == ShareContext.SHARE_TYPE_PIC) {//分享图片
            if (ctx.isSinglePic()) {
                intent.setAction(Intent.ACTION_SEND);
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            }
            intent.setType("image/*");
        } else if (ctx.type == ShareContext.SHARE_TYPE_TEXT || ctx.type == ShareContext.SHARE_TYPE_LINK) {//分享文字 or 链接
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
        } else if (ctx.type == ShareContext.SHARE_TYPE_VIDEO) {//分享视频
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
        }
        // For SHARE_TYPE_ALL or any unknown type, the intent has a component and flags but no
        // action or type.
        return intent;
    }

    /**
     * SOURCE retention drops the annotation at compile time, and it declares no allowed values, so
     * it does not limit which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Target {
    }

    /**
     * Every branch, including default, assigns a component, so the result is never null. QZONE is
     * the only target that depends on ctx.type: video shares get the video-publish activity and
     * all other types get the mood activity.
     */
    private static ComponentName getComponentName(ShareContext ctx, int target) {
        ComponentName componentName = null;
        switch (target) {
            case QZONE:
                if (ctx.type == ShareContext.SHARE_TYPE_VIDEO) {
                    componentName = new ComponentName("com.qzone", "com.qzonex.module.maxvideo.activity.QzonePublishVideoActivity");
                } else {
                    componentName = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                }
                break;
            case QQ:
                componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                break;
            case QQ_FAVORITE:
                componentName = new ComponentName("com.tencent.mobileqq","cooperation.qqfav.widget.QfavJumpActivity");
                break;
            case WEIXIN:
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case WEIXIN_FAVORITE:
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.AddFavoriteUI");
                break;
            case WEIXIN_TIMELINE:
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                break;
            case WEIBO:
                componentName = new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
                break;
            default:
                // Any target outside 0 to 6, such as 7, gets the same component as WEIXIN.
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
        }
        return componentName;
    }
}
