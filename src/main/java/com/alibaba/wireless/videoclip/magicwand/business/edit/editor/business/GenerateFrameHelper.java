/*
 * Produces thumbnail bitmaps for a media path and feeds them to a caller's callback, one per
 * second of content. Videos are decoded frame by frame through ToolBox at DEFAULT_FPS. Any other
 * path is loaded once through Glide and repeated to fill a fixed three-second span. Both branches
 * size frames from ThumbView's thumb dimensions, hand each callback call off through
 * ThreadManager, and finish with onGenerateEnd.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.marvel.java.OnFrameCallback;
import com.alibaba.marvel.toolbox.FrameParam;
import com.alibaba.marvel.toolbox.ToolBox;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view.ThumbView;
import com.alibaba.wireless.videoclip.util.VideoUtils;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public class GenerateFrameHelper {

    public static final float DEFAULT_FPS = 1f;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public interface OnGenerateFrameCallback {
        /**
         * second is the frame's index, and durationUs is the span of content that frame covers.
         */
        void onFrame(Bitmap bitmap, int second, long durationUs);
        void onGenerateEnd();
    }

    public static void generateFrame(Context context, String path, long resourceTotalTimeUs, OnGenerateFrameCallback callback) {
        FrameParam frameParam = createDefaultFrameParam(path, DEFAULT_FPS);
        if (VideoUtils.isVideo(path)) {
            ToolBox.generateVideoFrame(frameParam, new OnFrameCallback() {
                @Override
                public boolean onFrame(ByteBuffer byteBuffer, long l, int index) {
                    // Each frame gets a fresh bitmap of the thumb size; copyPixelsFromBuffer
                    // throws if the buffer holds fewer bytes than width times height times four
                    // for ARGB_8888.
                    Bitmap bitmap = Bitmap.createBitmap(frameParam.imgWidth,
                            frameParam.imgHeight,
                            Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(byteBuffer);
                    ThreadManager.post(2, ()->{
                        long durationUs;
                        // Every whole second gets a full 1,000,000 us and the last frame gets the
                        // leftover. For a total of 3,500,000 us the bound is 3, so indices 0 to 2
                        // get 1,000,000 and index 3 gets 3,500,000 minus 3,000,000, which is
                        // 500,000.
                        if (index < resourceTotalTimeUs / 1000 / 1000) {
                            durationUs = 1000 * 1000;
                        } else {
                            durationUs = resourceTotalTimeUs - index * 1000L * 1000;
                        }
                        callback.onFrame(bitmap, index, durationUs);
                    });
                    return false;
                }

                @Override
                public void onEnd() {
                    ThreadManager.post(2, ()->{
                        callback.onGenerateEnd();
                    });
                }
            });
        } else {
            //目前图片只有一个缩略图
            ThreadManager.post(1, ()->{
                RequestOptions requestOptions = RequestOptions.overrideOf(frameParam.imgWidth, frameParam.imgHeight);
                requestOptions = requestOptions.centerCrop();
                try{
                    // get blocks until Glide finishes, which is why the load runs inside the
                    // posted task.
                    Bitmap bitmap = Glide.with(context).asBitmap()
                            .load(path)
                            .apply(requestOptions)
                            .submit().get();
                    if(bitmap == null){
                        ThreadManager.post(2, callback::onGenerateEnd);
                        return;
                    }
                    ThreadManager.post(2, ()->{
                        int imageDuration = 3;
                        // With fps 1 the loop emits three frames indexed 3, 2 and 1, each reusing
                        // the same bitmap and lasting one second.
                        for(int i=(int)(frameParam.fps * imageDuration); i>0; i--) {
                            callback.onFrame(bitmap, i, 1000L * 1000);
                        }
                        callback.onGenerateEnd();
                    });
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // As in the null case, errors still post onGenerateEnd so the caller is told
                    // generation stopped.
                    ThreadManager.post(2, callback::onGenerateEnd);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ThreadManager.post(2, callback::onGenerateEnd);
                }
            });
        }
    }


    private static FrameParam createDefaultFrameParam(String path, float fps) {
        FrameParam frameParam = new FrameParam(path);
        frameParam.imgHeight = ThumbView.THUMB_HEIGHT;
        frameParam.imgWidth = ThumbView.THUMB_WIDTH;
        frameParam.fps = fps;
        return frameParam;
    }
}
