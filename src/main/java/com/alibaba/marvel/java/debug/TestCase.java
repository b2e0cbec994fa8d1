/*
 * Holds manual exercises of the Marvel API. One exports a two-clip project and cancels once
 * progress passes 5%. One reads and writes clip timing info. Two decode project or video frames
 * into JPEG thumbnails, and one logs resource info. The export and clip-info exercises share the
 * static project p, which the export's progress callback destroys and clears. The public test
 * entry point has an empty body.
 */
package com.alibaba.marvel.java.debug;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.marvel.Marvel;
import com.alibaba.marvel.Project;
import com.alibaba.marvel.exporter.MediaExporter;
import com.alibaba.marvel.java.AudioConfiguration;
import com.alibaba.marvel.java.ExportMonitor;
import com.alibaba.marvel.java.OnFrameCallback;
import com.alibaba.marvel.java.VideoConfiguration;
import com.alibaba.marvel.toolbox.FrameParam;
import com.alibaba.marvel.toolbox.ToolBox;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class TestCase {
    static final String LOG_TAG = "TEST_CASE";
    /**
     * Set by testExport and by testSetClipInfo; the export monitor nulls it after destroy so that
     * a later progress callback does not destroy it twice.
     */
    static Project p;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    private static void testExport() {
        Project project = Marvel.createProject("/sdcard/abc.json");
        p = project;
        StringBuilder id = new StringBuilder();
        // The same file is added to the main track twice, so the export covers two clips.
        project.getEditor().addMediaToMainTrack("/sdcard/a.mp4",id);

        StringBuilder id2 = new StringBuilder();
        project.getEditor().addMediaToMainTrack("/sdcard/a.mp4",id2);

        // The audio settings are 32_000 bps at 44100 Hz in stereo; the video settings below leave
        // ifi, encode speed, codec and format at the VideoConfiguration defaults.
        AudioConfiguration audioConfiguration = new AudioConfiguration.Builder().setBps(32_000).setFrequency(44100).setChannel(AudioConfiguration.ChannelType.CHANNEL_IN_STEREO).build();
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setFps(23).setSize(540, 720).setBps(3_200).build();
        final MediaExporter mediaExporter = new MediaExporter.Builder().setAudioConfig(audioConfiguration).setVideoConfig(videoConfiguration).setOutputPath("/sdcard/b.mp4").build();
        mediaExporter.setMonitor(new ExportMonitor() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                Log.d(LOG_TAG, "导出成功!");
            }

            @Override
            public void onProgress(float progress) {
                // The progress is a fraction that is scaled for the log, so 0.25 prints as 25.0%,
                // followed by p's toString.
                Log.d(LOG_TAG, "导出中 ... " + progress * 100 + "%" + p);
                // The first progress value above 0.05, for example 0.06, cancels the export and
                // destroys the project; the null check on p means a later callback skips the
                // destroy.
                if(progress > 0.05) {
                    if(mediaExporter != null){
                        mediaExporter.cancel();
                    }
                    if(p != null) {
                        p.destroy();
                        p = null;
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String type, String descrition, int code, String extra) {
                Log.d(LOG_TAG, "导出失败!");
            }
        });
        // The viewer is paused right after the export is started.
        project.export(mediaExporter);
        project.getViewer().pause();

    }

    private static void testSetClipInfo() {
        p = Marvel.createProject();
        // The project is created empty and then loaded from the JSON file, with null passed as the
        // second argument.
        p.load("/sdcard/abc.json", null);

        StringBuilder id = new StringBuilder();
        p.getEditor().addMediaToMainTrack("/sdcard/a.mp4",id);

        StringBuilder id2 = new StringBuilder();
        // The second copy goes through addMediaToTrack with an empty track id, and the text that
        // id2 holds afterwards is used as the clip id below.
        p.getEditor().addMediaToTrack("","/sdcard/a.mp4",id2);


        Map<String,String> info = new HashMap<>();
        // getClipInfo fills the given map for the "base" group; the times are logged before and
        // after the change so they can be compared.
        p.getEditor().getClipInfo(id2.toString(), "base", info);
        Log.e(LOG_TAG,"time1 " + info.get("source_start_time_us"));
        Log.e(LOG_TAG,"time1 " + info.get("source_stop_time_us"));
        Log.e(LOG_TAG,"time1 " + info.get("start_time_us"));
        Log.e(LOG_TAG,"time1 " + info.get("stop_time_us"));
        // Going by the _us key names, this sets a 1 s to 6 s piece of the source and places it at
        // 7 s to 12 s on the timeline, 5 s in both cases.
        info.put("source_start_time_us", "1000000");
        info.put("source_stop_time_us", "6000000");
        info.put("start_time_us", "7000000");
        info.put("stop_time_us", "12000000");
        p.getEditor().setClipInfo(id2.toString(), "base",info);

        Map<String,String> info2 = new HashMap<>();
        p.getEditor().getClipInfo(id2.toString(), "base", info2);
        Log.e(LOG_TAG,"time2 " + info2.get("source_start_time_us"));
        Log.e(LOG_TAG,"time2 " + info2.get("source_stop_time_us"));
        Log.e(LOG_TAG,"time2 " + info2.get("start_time_us"));
        Log.e(LOG_TAG,"time2 " + info2.get("stop_time_us"));

         // changeSourceTime acts on the selected clip, so the clip is selected first and
         // unselected afterwards; info3 then shows what it changed.
         p.getEditor().selectClip(id2.toString());
         p.getEditor().changeSourceTime(3_000L,6_000L);
         p.getEditor().unSelectClip();


        Map<String,String> info3 = new HashMap<>();
        p.getEditor().getClipInfo(id2.toString(), "base", info3);
        Log.e(LOG_TAG,"time2 " + info3.get("source_start_time_us"));
        Log.e(LOG_TAG,"time2 " + info3.get("source_stop_time_us"));
        Log.e(LOG_TAG,"time2 " + info3.get("start_time_us"));
        Log.e(LOG_TAG,"time2 " + info3.get("stop_time_us"));


        String trackId = info3.get("track_id");

    }

    /**
     * The buffer must hold w*h*4 bytes of ARGB_8888 pixels, or copyPixelsFromBuffer throws.
     */
    private static boolean saveAsJpegImage(String fileName, ByteBuffer buffer,
                                       long timestampUs, int w, int h, int index) {
        Log.e("","saveImage: " + fileName);
        Bitmap bitmap = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        File file = new File(fileName);
        // Missing parent folders and the file are created first; if createNewFile fails, the error
        // is only printed and the stream is still tried.
        if(!file.exists()){
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(fileName);
            // JPEG quality 65 on the 0-100 scale; the boolean that compress returns is not
            // checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 65, outputStream);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            // The result is false only when the output stream cannot be opened.
            return  false;
        } finally {
            // The bitmap is recycled on both the success path and the failure path, so its pixel
            // memory is freed after each frame.
            bitmap.recycle();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private static void test_generateProjectFrame() {
        // The frames are sized by param.imgWidth and param.imgHeight, and saveAsJpegImage reads
        // the buffer at that size.
        final FrameParam param = new FrameParam("/storage/emulated/0/Marvel/Draft/draft_origin_multi/draft.json");
        ToolBox.generateProjectFrame(param, new OnFrameCallback() {
            @Override
            public boolean onFrame(ByteBuffer byteBuffer, long timeUs, int index) {
                // The name has the form /sdcard/thumb/TEST_CASE_<timeUs>_<index>.jpg; for example
                // timeUs=2000000 and index=3 give TEST_CASE_2000000_3.jpg. Frames with equal timeUs
                // and index overwrite each other.
                StringBuffer fileName = new StringBuffer();
                fileName.append("/sdcard/thumb").append("/").append(LOG_TAG).append("_")
                        .append(timeUs).append("_").append(index).append(".jpg");
                saveAsJpegImage(fileName.toString(),byteBuffer,timeUs,param.imgWidth,param.imgHeight,index);
                return false;
            }

            @Override
            public void onEnd() {
                Log.e(LOG_TAG, "onEnd");
            }
        });
    }
    private static void test_generateVideoFrame() {
        // Works the same as test_generateProjectFrame but takes frames from a video file, writing
        // them under the same /sdcard/thumb naming scheme.
        final FrameParam param = new FrameParam("/sdcard/Marvel/Draft/t1source/output.mp4");
        ToolBox.generateVideoFrame(param, new OnFrameCallback() {
            @Override
            public boolean onFrame(ByteBuffer byteBuffer, long timeUs, int index) {
                StringBuffer fileName = new StringBuffer();
                fileName.append("/sdcard/thumb").append("/").append(LOG_TAG).append("_")
                        .append(timeUs).append("_").append(index).append(".jpg");
                saveAsJpegImage(fileName.toString(),byteBuffer,timeUs,param.imgWidth,param.imgHeight,index);
                return false;
            }

            @Override
            public void onEnd() {
                Log.e(LOG_TAG, "onEnd");
            }
        });
    }
    private static void test_getResourceInfo() {
        HashMap<String, String> info = new HashMap<>();
        // getResourceInfo fills the map for the file, and the whole map is logged as one line.
        ToolBox.getResourceInfo("/sdcard/a.mp4", info);
        Log.e(LOG_TAG, info.toString());
    }

    public static void test() {
    }
}
