/*
 * Renders the final edited bitmap for each page of a multi-image editor and reports the results as
 * Images. Each editable page is loaded at the loaded-bitmap size, and the unedited bitmap is
 * optionally saved to disk cache. A filter is applied through ImageExporter when one is set.
 * Mosaic, graffiti and stickers are then drawn over the image, and the result is stored in the
 * disk cache. Successes go into a shared list and failures raise errorNum, both under mLockObj.
 * When successes plus failures reach the page count, the sorted list is posted to the listener
 * through a Handler.
 */
package com.taobao.taopai.business.image.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.edit.fragment.ImageMultipleEditFragment;
import com.taobao.taopai.business.image.edit.tag.LabelGroup;
import com.taobao.taopai.business.image.edit.view.FeatureGPUImageView;
import com.taobao.taopai.business.image.edit.view.SinglePointTouchView;
import com.taobao.taopai.business.image.edit.view.feature.impl.GraffitiFeature;
import com.taobao.taopai.business.image.edit.view.feature.impl.MosaicFeature;
import com.taobao.taopai.business.image.external.BitmapSize;
import com.taobao.taopai.business.image.external.Constants;
import com.taobao.taopai.business.image.external.Image;
import com.taobao.taopai.business.image.util.BitmapSizeUtil;
import com.taobao.taopai.business.image.util.disk.DiskLruCacheHelper;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.embed.ImageSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EffectManager {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private Context mContext;
    /**
     * Guards the result list, because page callbacks complete independently of the loop in handle.
     */
    private Object mLockObj = new Object();
    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructed the
     * manager.
     */
    private Handler mHandler = new Handler();
    /**
     * When true, captureBitmapV2 stores each unfiltered loaded bitmap and records its cache path
     * on the page item.
     */
    private boolean saveOriginal = false;//是否保留原始图片


    public interface OnCompleteListener {
        void onComplete(List<Image> images);
    }

    public EffectManager(Context context) {
        mContext = context;
    }


    /**
     * Counts pages that produced no bitmap. handle resets it to zero, and the completion check
     * adds it to the success count.
     */
    private volatile int errorNum = 0;

    synchronized void addErrorNum() {
        errorNum ++;
    }
    synchronized int getErrorNum() {
        return errorNum;
    }


    public void handle(List<ImageMultipleEditFragment.PageItem> datas,
                       final TaopaiParams taopaiParams,
                       final OnCompleteListener listener) {
        final List<Image> mHandledList = new ArrayList<>();
        // The counter is reset per call, so a run's completion check counts only its own failures.
        errorNum = 0;

        for (int i = 0;i < datas.size(); i++) {
            final ImageMultipleEditFragment.PageItem item = datas.get(i);
            // Non-editable pages are counted as failures without loading, and they add no Image to
            // the result.
            if (!item.isEditable) {
                addErrorNum();
                synchronized (mLockObj) {
                    // The check is repeated here because the last page to finish may be a
                    // non-editable one. If every page is non-editable, the listener gets an empty
                    // list.
                    if (mHandledList.size() == datas.size()
                            || getErrorNum() + mHandledList.size() == datas.size()) {
                        Collections.sort(mHandledList);
                        runOnMainThread(mHandledList, listener);
                    }
                }
                continue;
            }
            final Image image = new Image();
            // The page index becomes the sequence, so gaps left by failed pages still keep the
            // original page positions.
            image.setSequence(i);
            final int finalI = i;
            // The serial executor only orders the start of each page's load. The shared list is
            // touched only under mLockObj because the capture callback's thread is set by the
            // image subscription.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    captureBitmapV2(item, finalI, new EffectManagerCallback() {
                        @Override
                        public void onCaptured(Bitmap bitmap) {
                            if(bitmap == null) {
                                addErrorNum();
                            } else {
                                //本地化
                                String key = String.valueOf(System.currentTimeMillis()+hashCode());
                                String cachePath = DiskLruCacheHelper.syncStoreBitmap(mContext,bitmap,key);
                                image.setPath(cachePath);
                                // originalPath is only set by captureBitmapV2 when saveOriginal is
                                // on, and that happens before the merge calls back here.
                                image.setOriginalPath(item.originalPath);

                                // The pixels are already on disk, so the bitmap is recycled at
                                // once. The later null check only tests the reference.
                                bitmap.recycle();

                            }

                            //ut 合图成功失败 成功率
                            Map<String, String> map = new TPUTUtil.CommonMap<>();
                            map.put("biz_type", taopaiParams.bizType);
                            map.put("biz_scene", taopaiParams.bizScene);
                            map.put("umiPubSession", taopaiParams.umiMissionId);
                            map.put("missionID", taopaiParams.missionId);
                            // One tracking event is sent per editable page, with success "true" or
                            // "false" depending on whether a bitmap came back.
                            map.put("success", bitmap!=null?"true":"false");
                            TPUTUtil.utExposure("Page_Taopai", "edit_image_synthesis", map);
                            synchronized (mLockObj) {
                                if (bitmap != null) {
                                    mHandledList.add(image);
                                }
                                // Failed pages leave no Image, so the list handed to the listener
                                // can be shorter than datas.
                                if (mHandledList.size() == datas.size() || getErrorNum()+mHandledList.size() == datas.size()) {
                                    Collections.sort(mHandledList);
                                    runOnMainThread(mHandledList, listener);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    public void setSaveOriginal(boolean saveOriginal){
        this.saveOriginal = saveOriginal;
    }

    /**
     * Loads the page's image, optionally saves the raw bitmap, and applies the filter when one is
     * set. It then hands the bitmap to mergeImage, which reports through callback. A load error or
     * a null bitmap reports null.
     */
    public void captureBitmapV2(ImageMultipleEditFragment.PageItem item, int index, EffectManagerCallback callback) {
        final String url = item.data.getRegularPath();
        BitmapSize bSize = BitmapSizeUtil.getLoadedBitmapSize(mContext);
        // Loading is capped at the loaded-bitmap size, so the merge works on a bitmap of that size
        // rather than the full source.
        ImageOptions mImageOptions = new ImageOptions.Builder().override(bSize.getWidth(), bSize.getHeight()).build();
        ImageSupport.getImageBitmap(url, mImageOptions).subscribe(o -> {
            // The emitted object is cast to BitmapDrawable, so a different drawable type would
            // throw inside the subscriber.
            BitmapDrawable drawable = (BitmapDrawable) o;
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap == null){
                callback.onCaptured(null);
                return;
            }
            if (saveOriginal){
                // In the lambda, hashCode is this manager's. Adding the page index means pages
                // stored by one manager in the same millisecond get distinct keys: time 1000, hash
                // 5, index 2 gives "1007".
                String key = String.valueOf(System.currentTimeMillis()+ index +hashCode());
                String cachePath = DiskLruCacheHelper.syncStoreBitmap(mContext,bitmap,key);
                item.originalPath = cachePath;
            }
            //判断滤镜文件夹是否存在
            //存在进行滤镜叠加
            if (item.data.getFilterRes() == null || item.data.getFilterRes().dir == null){
                mergeImage(item,callback,bitmap,false);
                return;
            }
            ImageExporter imageExporter = new ImageExporter.Builder().bindFilter(item.data.getFilterRes()).bindBitmap(bitmap).build(mContext);
            imageExporter.setCallback(new ImageExporter.Callback() {
                @Override
                public void call(Bitmap bitmap) {
                    // The exporter is released on both paths, after the merge when a filtered
                    // bitmap exists.
                    if (bitmap == null){
                        imageExporter.release();
                        callback.onCaptured(null);
                        return;
                    }
                    // The filtered bitmap is an exporter output, so the merge may recycle it once
                    // it has been copied.
                    mergeImage(item,callback,bitmap,true);
                    imageExporter.release();
                }
            });
            imageExporter.start();
        }, error -> {
            //图片加载失败
            callback.onCaptured(null);
        });
    }

    /**
     * Draws the page's overlays onto a bitmap made from the base image and reports it through
     * callback. Overlays are drawn in order: mosaic, then graffiti, then stickers. An Exception
     * reports the base bitmap if it has not been recycled, otherwise null. An OutOfMemoryError
     * reports null.
     */
    private void mergeImage(ImageMultipleEditFragment.PageItem item, EffectManagerCallback callback, Bitmap bitmap,boolean needRecycle) {
        try {
            LabelGroup labelGroup = item.getLabelGroup();
            FeatureGPUImageView mGPUImageView = item.getGPUImageView();
            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0,  bitmap.getWidth(),  bitmap.getHeight());
            Canvas finalCanvas = new Canvas(tempBitmap);
            // The canvas maps view coordinates to bitmap pixels. With a 1080-pixel-wide bitmap in
            // a 540-pixel-wide view, the factor is 2, and a stroke at x=100 in the view lands at
            // x=200.
            finalCanvas.scale((float) bitmap.getWidth() / mGPUImageView.getWidth(),
                    (float) bitmap.getHeight() / mGPUImageView.getHeight());

            // Recycling happens only after the copy. For a filtered base, a later Exception then
            // finds it recycled and reports null.
            if (bitmap != null  && needRecycle) {
                bitmap.recycle();
            }

            // The mosaic layer is drawn first at the origin, so graffiti and stickers appear above
            // it.
            MosaicFeature mosaicFeature = mGPUImageView.getMosaicFeature();
            if (mosaicFeature != null) {
                Bitmap mosaicBitmap = mosaicFeature.getCompositeBitmap();
                if (mosaicBitmap != null) {
                    finalCanvas.drawBitmap(mosaicBitmap, 0, 0, null);
                }
            }

            //处理涂鸦
            GraffitiFeature graffitiFeature = mGPUImageView.getGraffitiFeature();
            if (graffitiFeature != null) {
                List<GraffitiFeature.Segment> segments = graffitiFeature.getSegments();
                if (!com.taobao.taopai.business.image.util.Collections.isEmpty(segments)) {
                    for (GraffitiFeature.Segment segment : segments) {
                        finalCanvas.drawPath(segment.getPath(), segment.getPaint());
                    }
                    // The graffiti usage flag is set only when at least one segment was drawn.
                    Constants.Statictis.setIsUsageGraffiti(true);
                }
            }

            List<StickerEntity> stickerEntityList = getStickerEntities(labelGroup);
            if (stickerEntityList.isEmpty()) {
                // With no stickers, the bitmap is reported without setting the sticker usage flag.
                callback.onCaptured(tempBitmap);
                mGPUImageView.capture(null);
                return;
            }

            Constants.Statictis.setIsUsageSticker(true);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            for (StickerEntity entity : stickerEntityList) {
                // Save and restore keep each sticker's translation from piling onto the next one.
                finalCanvas.save();
                finalCanvas.translate(entity.leftTopPoint.x, entity.leftTopPoint.y);
                // Each sticker is placed at its top-left point, and its own image matrix then
                // applies its scale and rotation.
                finalCanvas.drawBitmap(entity.bitmap, entity.matrix, paint);
                finalCanvas.restore();
            }
            callback.onCaptured(tempBitmap);
            mGPUImageView.capture(null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCaptured(bitmap != null && !bitmap.isRecycled() ? bitmap : null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            callback.onCaptured(null);
        }
    }


    private void runOnMainThread(final List<Image> result, final OnCompleteListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    /**
     * Collects every SinglePointTouchView child of the label group in child order, which later
     * becomes the drawing order, so later children are painted on top. Other child types are
     * skipped.
     */
    private static List<StickerEntity> getStickerEntities(LabelGroup labelGroup) {
        List<StickerEntity> result = new ArrayList<>();
        int count = labelGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = labelGroup.getChildAt(i);
            if (child instanceof SinglePointTouchView) {
                SinglePointTouchView sticker = (SinglePointTouchView) child;
                StickerEntity entity = new StickerEntity();
                entity.matrix = sticker.getImageMatrix();
                entity.bitmap = sticker.getImageBitmap();
                entity.leftTopPoint = sticker.getLeftTopCoordinate();
                result.add(entity);
            }
        }
        return result;
    }


    /**
     * Holds one sticker's bitmap, its image matrix, and the top-left point that the canvas is
     * translated to before drawing.
     */
    public static class StickerEntity {
        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public Matrix matrix;
        public Bitmap bitmap;
        public Point leftTopPoint;
    }

    /**
     * Receives the merged bitmap for one page, or null when the page failed.
     */
    public interface EffectManagerCallback {
        void onCaptured(Bitmap bitmap);
    }



}
