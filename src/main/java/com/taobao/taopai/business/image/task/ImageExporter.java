/*
 * Renders one bitmap through an image compositor with optional filter, sticker, skin beauty, face
 * shape and watermark effects, then captures the rendered result and hands it to a callback. The
 * Builder collects the inputs. The constructor decides which effects are on and calls
 * initCompositor at once. initCompositor creates the compositor, loads the bitmap through
 * initBitmap, writes the effects into a fresh project and wires the capture hook. Callers then set
 * a callback, call start, which delivers exactly one bitmap or null, and finally call release,
 * which recycles the bitmap and closes the compositor.
 */
package com.taobao.taopai.business.image.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ali.alihadeviceevaluator.AliHAHardware;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.beautysdk.BeautyData;
import com.taobao.taopai.beautysdk.ShapeData;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.stage.BitmapExtension;
import com.taobao.taopai.stage.BitmapOutputExtension2;
import com.taobao.taopai.stage.Compositor;
import com.taobao.tixel.dom.v1.DrawingTrack;
import com.taobao.tixel.dom.v1.StickerTrack;
import com.taobao.tixel.dom.v1.TrackGroup;

public class ImageExporter {

    public static final String WATER_TRACK_GROUP_NAME = "water-exporter-group";

    private boolean beautyEnable = false;
    private boolean beautyShapeEnable = false;
    private boolean stickerEnable = false;
    private boolean filterEnable = false;
    private boolean watermarkEnable = false;
    /**
     * Passed unchanged to the bitmap extension together with the bitmap, orientation and crop
     * rectangle.
     */
    private float renderTimestamp= 0;
    private Bitmap bitmap;
    private int orientation;
    private Rect cropRect;
    private String authCode;
    private int shardMask;
    private FilterRes1 filterRes1;
    private StickerTrack stickerTrack;
    private BeautyData beautyData;
    private Compositor imageCompositor;
    private ShapeData shapeData;
    private DrawingTrack waterMark;
    private BitmapOutputExtension2 bitmapOut;
    private Callback callback;
    int inputWidth;
    int inputHeight;
    int outputWidth;
    int outputHeight;
    private SessionClient session;
    private SessionBootstrap bootstrap;
    private Context context;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ImageExporter(
        Context c,
        SessionBootstrap bs,
        SessionClient s,
        FilterRes1 filterRes1,
        StickerTrack stickerTrack,
        BeautyData beautyData,
        ShapeData shapeData,
        DrawingTrack waterMark,
        Bitmap bitmap,
        int orientation,
        Rect cropRect,
        int inputWidth, int inputHeight,
        int outputWidth, int outputHeight,
        String authCode,
        int shardMask,
        float renderTimestamp) {
        super();
        this.context = c;
        this.bootstrap = bs;
        this.session = s;
        this.authCode = authCode;
        this.shardMask = shardMask;

        // Each effect is kept only when its input is usable; a skipped effect leaves both its flag
        // false and its field null, so initCompositor leaves that effect out of the project.
        if (filterRes1 != null && filterRes1.dir != null) {
            filterEnable = true;
            this.filterRes1 = filterRes1;
        }

        if (stickerTrack != null){
            stickerEnable = true;
            this.stickerTrack = stickerTrack;
        }

        // Beauty data that is enabled but has skinBeauty, skinType and whitenTeeth all at 0 counts
        // as off.
        if (beautyData != null && beautyData.isEnabled && (beautyData.skinBeauty > 0.0f || beautyData.skinType > 0.0f || beautyData.whitenTeeth > 0.0f)){
            beautyEnable = true;
            this.beautyData = beautyData;
        }
        if(shapeData != null && shapeData.isEnabled){
            beautyShapeEnable = true;
            this.shapeData = shapeData;
        }
        if(waterMark != null){
            watermarkEnable = true;
            this.waterMark = waterMark;
        }

        this.bitmap = bitmap;
        this.orientation = orientation;
        this.cropRect = cropRect;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.renderTimestamp = renderTimestamp;
        // Runs all setup inside the constructor, so a successful build already holds a prepared
        // compositor or, on failure, a null bitmapOut.
        initCompositor();
    }


    /**
     * Does nothing when the bitmap is null or recycled, leaving bitmapOut null so that start skips
     * capture.
     */
    public void initCompositor() {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Only the build(Context) path leaves both of these null, and then the context must
            // implement ObjectLocator. If just one of them is null, no lookup happens.
            if(bootstrap == null && session == null){
                ObjectLocator locator = (ObjectLocator)context;
                bootstrap = locator.locate(null, SessionBootstrap.class);
                session = locator.locate(null, SessionClient.class);
            }

            // A null or empty authCode selects the overload that takes no auth code. The
            // compositor is sized to the bitmap's own pixel size.
            if(authCode != null && !"".equals(authCode)){
                imageCompositor = bootstrap.createImageExporter(session, bitmap.getWidth(), bitmap.getHeight(), authCode);
            }else{
               imageCompositor = bootstrap.createImageExporter(session, bitmap.getWidth(), bitmap.getHeight());
            }

            imageCompositor.setShardMask(shardMask);
            imageCompositor.onResume();
            initBitmap();
            // initBitmap nulls the compositor when the bitmap is rejected, so setup stops here and
            // start will report null.
            if (imageCompositor == null) {
                return;
            }
            // Every effect below goes into this fresh project, and the composition is told of each
            // change with its own flag value.
            Project project = bootstrap.createProject();
            if (filterEnable && filterRes1 != null) {
                ProjectCompat.setFilter(project, filterRes1);
                imageCompositor.getComposition().notifyContentChanged(project, 1);
            }

            if (stickerEnable) {
                // Reuses a child group named sticker-group if the document has one, otherwise
                // creates it under the root, and then appends the sticker track to it.
                TrackGroup rootGroup = project.getDocument().getDocumentElement();
                TrackGroup trackGroup = (TrackGroup) ProjectCompat.getChildTrackByName(rootGroup, "sticker-group");
                if (trackGroup == null){
                    trackGroup = project.getDocument().createNode(TrackGroup.class);
                    trackGroup.setName("sticker-group");
                    trackGroup.setFloatProperty(15, Float.POSITIVE_INFINITY);
                    rootGroup.appendChild(trackGroup);
                }
                trackGroup.appendChild(stickerTrack);
                imageCompositor.getComposition().notifyContentChanged(project, 8);
            }

            if(beautyEnable && beautyData != null){
                ProjectCompat.setBeautyData(project, beautyData);
                ProjectCompat.setSkinBeautifierEnable(project, true);
                imageCompositor.getComposition().notifyContentChanged(project, 2);
            }
            if(beautyShapeEnable && shapeData != null){
                ProjectCompat.setFaceShaperEnable(project, true);
                ProjectCompat.setShapeData(project, shapeData);
                imageCompositor.getComposition().notifyContentChanged(project, 4);
            }
            if (watermarkEnable && waterMark != null) {
                // Same pattern as the sticker group, under the watermark group name.
                TrackGroup rootGroup = project.getDocument().getDocumentElement();
                TrackGroup trackGroup = (TrackGroup) ProjectCompat.getChildTrackByName(rootGroup, WATER_TRACK_GROUP_NAME);
                if (trackGroup == null){
                    trackGroup = project.getDocument().createNode(TrackGroup.class);
                    trackGroup.setName(WATER_TRACK_GROUP_NAME);
                    trackGroup.setFloatProperty(15, Float.POSITIVE_INFINITY);
                    rootGroup.appendChild(trackGroup);
                }
                trackGroup.appendChild(waterMark);
                imageCompositor.getComposition().notifyContentChanged(project, 1024);
            }

            bitmapOut = imageCompositor.getExtension(BitmapOutputExtension2.class);
            // Every finished capture is routed through onCaptured to whatever callback is set at
            // that moment.
            bitmapOut.setCaptureCallback(arg -> {
                onCaptured(arg);
            });
        }

    }

    /**
     * Whether stickers should be rendered in high definition on this device.
     */
    private boolean checkIfUseHDSticker() {
        // Any failure while reading or parsing the settings, such as a level that is not a number,
        // is swallowed and gives false.
        boolean useHD = false;
        try {
            String onOff = OrangeUtil.getEnableHDStickerStr();
            String level = OrangeUtil.getHDStickerMemLevelStr();
            if (!TextUtils.isEmpty(onOff) && Boolean.parseBoolean(onOff) && !TextUtils.isEmpty(level)) {
                AliHAHardware.MemoryInfo memoryInfo = AliHAHardware.getInstance().getMemoryInfo();
                int levelInt = Integer.parseInt(level);
                // Example: enabled "true", level "3", device level 2 gives true; device level 4 or
                // 0 gives false.
                useHD = (memoryInfo.deviceLevel <= levelInt) && memoryInfo.deviceLevel != 0;
            }
        } catch (Throwable e) {

        }

        return useHD;
    }

    /**
     * With no callback set, the captured bitmap is dropped, so setCallback must come before start.
     */
    final void onCaptured(Bitmap bmp) {
        if (callback != null) {
            callback.call(bmp);
        }
    }

    private void initBitmap() {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                // Defaults apply only when both values of a pair are 0. Example: a 1080x1920
                // bitmap with no sizes bound gets input 1080x1920 and output 1080x1920. A width of
                // 0 with a nonzero height is left unchanged.
                if(inputWidth == 0 && inputHeight == 0){
                    inputWidth = bitmap.getWidth();
                    inputHeight = bitmap.getHeight();
                }
                if(outputWidth == 0 && outputHeight == 0){
                    outputWidth = inputWidth;
                    outputHeight = inputHeight;
                }
                // The frame size set here is the input size, while the compositor itself was
                // created at the bitmap's pixel size.
                imageCompositor.setVideoFrame(inputWidth, inputHeight);
                BitmapExtension be = imageCompositor.getExtension(BitmapExtension.class);
                be.setBitmap(bitmap, orientation, cropRect, renderTimestamp);
            }
        } catch (IllegalArgumentException throwable) {
            throwable.printStackTrace();
            imageCompositor.onPause();
            imageCompositor.close();
            imageCompositor = null;
        }

    }


    /**
     * When the bitmap is missing or recycled, including after release, no callback is made at all.
     * Otherwise the result comes through the capture callback wired in initCompositor.
     */
    public void start() {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Setup failed: hand back no image.
            if (bitmapOut == null) {
                onCaptured(null);
                return;
            }
            // Output size comes from the builder or from the defaults applied in initBitmap.
            bitmapOut.setDesiredPicSize(outputWidth, outputHeight);
            bitmapOut.capture();
        }
    }

    public void setCallback(Callback cb) {
        callback = cb;
    }

    public interface Callback {
        void call(Bitmap bmp);
    }

    /**
     * Recycles the bitmap even though it was supplied by the caller, so the caller must not use it
     * afterwards. A later start does nothing.
     */
    public void release() {
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }

        if (imageCompositor != null) {
            imageCompositor.onPause();
            imageCompositor.close();
        }
    }

    /**
     * Collects the exporter inputs. Every effect is optional, orientation defaults to 1, shardMask
     * has a fixed default, and unbound sizes stay 0 so that initBitmap fills them in.
     */
    public static class Builder {
        FilterRes1 filterRes1;
        StickerTrack stickerTrack;
        BeautyData beautyData;
        ShapeData shapeData;
        float renderTimestamp;
        DrawingTrack waterMark;

        Bitmap bitmap;
        int orientation = 1;
        Rect cropRect;

        int inputWidth;
        int inputHeight;
        int outputWidth;
        int outputHeight;

        String authCode;
        int shardMask = -131073;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public Builder() {
            this.renderTimestamp = 0.0f;
        }


        public Builder bindFilter(FilterRes1 filterRes1) {
            this.filterRes1 = filterRes1;
            return this;
        }

        public Builder bindSticker(StickerTrack stickerTrack) {
            this.stickerTrack = stickerTrack;
            return this;
        }

        public Builder bindRenderTimestamp(float renderTimestamp) {
            this.renderTimestamp = renderTimestamp;
            return this;
        }


        public Builder bindBeauty(BeautyData beautyData) {
            this.beautyData = beautyData;
            return this;
        }

        public Builder bindBeautyShape(ShapeData shapeData) {
            this.shapeData = shapeData;
            return this;
        }

        public Builder bindWaterMark(DrawingTrack waterMark){
            this.waterMark = waterMark;
            return this;
        }

        public Builder bindBitmap( Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }
        /**
         * Sets the orientation that is passed to the bitmap extension along with the bitmap.
         */
        public Builder bindOrientatio( int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder bindCropRect( Rect cropRect){
            this.cropRect = cropRect;
            return this;
        }

        public Builder bindAuthCode(String authCode){
            this.authCode = authCode;
            return this;
        }

        public Builder bindShardMask(int shardMask){
            this.shardMask = shardMask;
            return this;
        }

        /**
         * A size left at 0x0 makes initBitmap use the bitmap's own size.
         */
        public Builder bindInputSize(int width, int height) {
            this.inputWidth = width;
            this.inputHeight = height;
            return this;
        }

        /**
         * A size left at 0x0 makes the output match the input size.
         */
        public Builder bindOutputSize(int width, int height) {
            this.outputWidth = width;
            this.outputHeight = height;
            return this;
        }

        /**
         * Passes no bootstrap or session, so initCompositor looks both up through the context,
         * which must be an ObjectLocator.
         */
        public ImageExporter build(Context context) {
            return new ImageExporter(
                context,
                null,
                null,
                filterRes1,
                stickerTrack,
                beautyData,
            shapeData, waterMark,
                bitmap,
                orientation,
                cropRect,
                inputWidth, inputHeight,
                outputWidth, outputHeight,
                authCode,
                shardMask,
                renderTimestamp
            );
        }

        /**
         * Uses the given bootstrap and session directly. The context stays null, so both arguments
         * must be non-null.
         */
        public ImageExporter build(SessionBootstrap bs, SessionClient s) {
            return new ImageExporter(
                null,
                bs,
                s,
                filterRes1,
                stickerTrack,
                beautyData,
                shapeData,
                waterMark,
                bitmap,
                orientation,
                cropRect,
                inputWidth, inputHeight,
                outputWidth, outputHeight,
                authCode,
                shardMask,
                renderTimestamp
            );
        }

    }

}
