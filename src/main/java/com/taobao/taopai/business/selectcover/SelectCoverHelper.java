/*
 * Produces the ten cover thumbnails and crops a chosen frame to the page's ratio. The constructor
 * boots a session and client for the activity, and each generateThumbnail call uses them to build
 * a TimelineThumbnailer whose results arrive asynchronously through the given progress callback.
 * handleRatio does not use that state and only center-crops a bitmap.
 */
package com.taobao.taopai.business.selectcover;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.tixel.api.android.TimelineThumbnailer;

import java.util.concurrent.TimeUnit;

/**
 * 选择封面的辅助类
 */
class SelectCoverHelper {

    private final SessionBootstrap mSessionBootstrap;
    private final SessionClient mSessionClient;

    SelectCoverHelper(Activity activity) {
        mSessionBootstrap = Sessions.bootstrap(activity, null);
        mSessionClient = mSessionBootstrap.createSessionClient();
    }

    /**
     * 初始化缩略图，缩略图大小固定为THUMBNAIL_SIZE
     *
     * @param info
     * @param progressCallback
     */
    void generateThumbnail(VideoInfo info, final TimelineThumbnailer.OnProgressCallback progressCallback) {
        TimelineThumbnailer thumbnailer;
        // A content URI is preferred over the file path when the VideoInfo has one.
        if (null != info.getContentUri()) {
            thumbnailer = mSessionBootstrap.createTimelineThumbnailer(mSessionClient, info.getContentUri());
        } else {
            thumbnailer = mSessionBootstrap.createTimelineThumbnailer(mSessionClient, info.getPath());
        }
        // The duration in milliseconds is converted to microseconds and split into ten equal
        // steps. A 10,000 ms video gives 1,000,000 µs steps and times 0 to 9,000,000, so the last
        // thumbnail is taken at 90%.
        final long step = TimeUnit.MILLISECONDS.toMicros(info.getDuration()) / SelectCoverBottom.THUMBNAIL_COUNT;
        long[] timeList = new long[SelectCoverBottom.THUMBNAIL_COUNT];
        for (int index = 0; index < SelectCoverBottom.THUMBNAIL_COUNT; index++) {
            timeList[index] = index * step;
        }

        thumbnailer.setTimeList(timeList);
        thumbnailer.setImageSize(SelectCoverBottom.THUMBNAIL_SIZE);

        thumbnailer.setOnProgressCallback(progressCallback);

        // 开始获取缩略图，结果通过progressCallback回调
        thumbnailer.start();
    }

    /**
     * 处理比例问题，返回的是可能会被截取后的Bitmap
     *
     * @param updateBitmap 原始的Bitmap
     * @param ratio        记录在页面中的比例，可能为-1
     * @return Bitmap
     */
    Bitmap handleRatio(Bitmap updateBitmap, int ratio) {

        // A negative ratio means none was recorded, and the bitmap is returned as is.
        if (ratio < 0) {
            return updateBitmap;
        }
        float ratioFloatValue = getRatioF(ratio);
        Point targetSize = getTargetSize(updateBitmap, ratioFloatValue);
        // Crops around the centre along whichever side is too long; a 1080x1920 frame with code 2
        // (1:1) becomes 1080x1080 at a y offset of 420. When the size already fits, the same
        // bitmap is returned.
        if (updateBitmap.getWidth() != targetSize.x || updateBitmap.getHeight() != targetSize.y) {
            if (updateBitmap.getWidth() > targetSize.x) {
                int xOffset = (updateBitmap.getWidth() - targetSize.x) / 2;
                updateBitmap = Bitmap.createBitmap(updateBitmap, xOffset, 0, targetSize.x, targetSize.y);
            } else {
                int yOffset = (updateBitmap.getHeight() - targetSize.y) / 2;
                updateBitmap = Bitmap.createBitmap(updateBitmap, 0, yOffset, targetSize.x, targetSize.y);
            }
        }
        return updateBitmap;
    }

    private Point getTargetSize(Bitmap bitmap, float ratio) {
        Point point = new Point();
        // A bitmap wider than the target keeps its height and narrows its width to height*ratio;
        // otherwise it keeps its width and its height becomes width/ratio, truncated.
        if (bitmap.getWidth() * 1.f / bitmap.getHeight() > ratio) {
            point.set((int)(bitmap.getHeight() * ratio), bitmap.getHeight());
        } else {
            point.set(bitmap.getWidth(), (int)(bitmap.getWidth() / ratio));
        }
        return point;
    }

    private float getRatioF(int ratio) {
        // Maps ratio codes 1, 2, 4 and 8 to the width/height of 9:16, 1:1, 16:9 and 3:4.
        switch (ratio) {
            case 1:
                return 9f / 16f;
            case 2:
                return 1f;
            case 4:
                return 16f / 9f;
            case 8:
                return 3f / 4f;
            default:
                return -1;
        }
    }

}
