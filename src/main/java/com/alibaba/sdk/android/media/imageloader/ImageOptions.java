/*
 * Builds the image-processing suffix that getImageUri appends to an image address. Builder clamps
 * each setting as it is stored, and build wraps the builder. builderStr then writes "@", one
 * "_<value><letter>" segment per non-zero number or true flag, an optional advanced-crop segment
 * and a format extension. If a watermark is set, it adds a URL-encoded "|" and a watermark query
 * of "&key=value" pairs. WaterMark holds either an image or a text watermark, chosen by its
 * constructor, and its setters clamp the offsets, size and transparency.
 */
package com.alibaba.sdk.android.media.imageloader;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.media.core.Constants;
import com.alibaba.sdk.android.media.utils.EncodeUtil;
import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

public class ImageOptions {
    private static final String TAG = "ImageOptions";


    /**
     * Holds the Builder itself, so builder calls made after build still change what builderStr
     * returns.
     */
    private final Builder builder;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    private ImageOptions(Builder builder) {
        this.builder = builder;
    }


    /**
     * 图片缩略图拼装成地址
     *
     * @return 缩略图地址
     */
    public String builderStr() {
        // Segments are appended in a fixed order: w, h, Q, x, r, b, d, i, c, e, o, l, then crop,
        // format and watermark. Example: width(200), quality(90) and brightness(-20) give
        // "@_200w_90Q_-20b" before the format part.
        if(builder == null) {
            return null;
        }
        // 拼装格式：阿里云对象存储存储图片格式化前半部格式
        final StringBuilder builderStr = new StringBuilder("@");

        //图片宽(w)
        appendPrm(builderStr, "w", builder.width);
        //图片高(h)
        appendPrm(builderStr, "h", builder.height);
        //图片质量(Q)
        appendPrm(builderStr, "Q", builder.quality);
        //自适应目标图片的分辨率(x)
        appendPrm(builderStr, "x", builder.multiple);
        //顺时针旋转(r)
        appendPrm(builderStr, "r", builder.rotate);
        //亮度(b)
        appendPrm(builderStr, "b", builder.brightness);
        //对比度(d)
        appendPrm(builderStr, "d", builder.contrast);
        //锐化(i)
        appendPrm(builderStr, "i", builder.immobilize);
        //自动裁剪(c)
        appendPrm(builderStr, "c", builder.cut);
        //边缘模糊(e)
        appendPrm(builderStr, "e", builder.edge);
        //自动旋转(o)
        appendPrm(builderStr, "o", builder.orientation);
        //限制长边(l)
        appendPrm(builderStr, "l", builder.limit);

        // Emitted when any of the four crop values is non-zero; width and height are written as
        // given, so advanceCut(10, 20, 300, 0) gives "_10-20-300-0a". After this, format cannot be
        // null: its field starts non-null and format() ignores null, so a "." extension is always
        // added.
        if(builder.cutX != 0 || builder.cutY != 0 || builder.cutWidth != 0 || builder.cutHeight != 0)
            builderStr.append("_" + builder.cutX + "-" + builder.cutY + "-" + builder.cutWidth + "-" + builder.cutHeight + "a");
        //转换格式
        if(builder.format != null)
            builderStr.append("." + builder.format.getFileTypeEnum().getFormat());
        if(builder.waterMark != null) {
            WaterMark watermark = builder.waterMark;
            // appendMark drops empty strings and zero integers from the "&key=value" pairs that
            // follow, so an unset offset or transparency is left out.
            builderStr.append(EncodeUtil.encodeURL("|"));
            // The mode is written as a number: 1 for an image watermark, 2 for a text watermark.
            builderStr.append("watermark=" + watermark.mode);
            //水印位置
            appendMark(builderStr, "p", watermark.position.getFormat());
            //水印X轴偏差
            appendMark(builderStr, "x", watermark.distanceX);
            //水印Y轴偏差
            appendMark(builderStr, "y", watermark.distanceY);
            //透明度
            appendMark(builderStr, "t", watermark.transparency);
            // Only the chosen mode's own fields are emitted. Path, text, font type and color are
            // Base64-encoded through EncodeUtil; size is written as a plain number, and color only
            // when it is non-blank.
            if(WaterMark.MODE_IMAGE == watermark.mode) {    ///图片水印
                //图片base64 路径。
                appendMark(builderStr, "object", EncodeUtil.encodeBase64(watermark.logoPath));
            } else if(WaterMark.MODE_FONT == watermark.mode) {  ///文字水印
                //文字内容
                appendMark(builderStr, "text", EncodeUtil.encodeBase64(watermark.fontText));
                //字体类型
                appendMark(builderStr, "type", EncodeUtil.encodeBase64(watermark.fontType.getFormat()));
                //文字大小
                appendMark(builderStr, "size", watermark.fontSize);
                //文字颜色
                if(!StringUtils.isBlank(watermark.fontColor))
                    appendMark(builderStr, "color", EncodeUtil.encodeBase64(watermark.fontColor));
            }
        }

        String url = builderStr.toString();
        MediaLog.i(TAG, "builderStr:" + url);
        return url;
    }

    /**
     * Integers append "_<value><key>" unless they are zero, so zero means unset. A true Boolean
     * appends "_1<key>". False, null and other types append nothing. Example: value 90 with key
     * "r" gives "_90r".
     */
    private void appendPrm(StringBuilder sb, String key, Object value) {

        if(value != null) {
            if(value instanceof Integer) {
                if(((Integer) value) != 0) {
                    sb.append("_" + value + key);
                }
            } else if(value instanceof Boolean) {
                if(((Boolean) value)) {
                    sb.append("_1" + key);
                }
            }
        }
    }

    /**
     * Appends "&key=value" only for a non-empty String or a non-zero Integer; null and other types
     * are skipped. Example: key "t" with 50 gives "&t=50".
     */
    private void appendMark(StringBuilder sb, String key, Object value) {
        boolean isAppend = value instanceof String && !TextUtils.isEmpty((String) value) ||
                value instanceof Integer && ((Integer) value) != 0;
        if(value != null && isAppend)
            sb.append("&" + key + "=" + value);
    }

    /**
     * Options with no settings still produce "@" plus the default format extension, not an empty
     * suffix.
     */
    public static ImageOptions createSimple(){
        return  new ImageOptions.Builder().build();
    }

    /**
     * The mode is fixed by the constructor. Position defaults to RIGHT_BOTTOM and font type to
     * ZHENHEI; a null passed to setPosition or to the text constructor keeps these defaults.
     */
    public static class WaterMark {
        private static final int MODE_IMAGE = 1;
        private static final int MODE_FONT = 2;

        private int mode;
        private String logoPath;
        private String fontText;
        private String fontColor;
        private int fontSize;
        private Constants.ImageLoader.FontType fontType = Constants.ImageLoader.FontType.ZHENHEI;
        private Constants.ImageLoader.WatermarkPosition position = Constants.ImageLoader.WatermarkPosition.RIGHT_BOTTOM;
        /**
         * Offsets, size and transparency stay 0 until their setters run, which makes appendMark
         * leave them out; the setters never store 0.
         */
        private int distanceX;
        private int distanceY;
        private int transparency;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        /**
         * 使用图片作为水印
         *
         * @param logoPath
         */
        public WaterMark(String logoPath) {
            mode = MODE_IMAGE;
            this.logoPath = logoPath;
        }

        /**
         * 使用字体作为水印
         *
         * @param fontText 字体水印内容
         * @param fontType 字体水印类型
         */
        public WaterMark(String fontText, Constants.ImageLoader.FontType fontType) {
            mode = MODE_FONT;
            this.fontText = fontText;
            if(fontType != null)
                this.fontType = fontType;
        }

        /**
         * 字体水印颜色
         *
         * @param fontColor
         */
        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        /**
         * 字体水印大小
         * （取值范围：1~1000）
         *
         * @param fontSize
         */
        public void setFontSize(int fontSize) {
            // Clamped to 1..1000, so 0 becomes 1 and 1500 becomes 1000.
            this.fontSize = Math.max(1, Math.min(fontSize, 1000));
        }

        /**
         * Y轴边距
         * （取值范围：1~4096）
         *
         * @param distanceY
         */
        public void setDistanceY(int distanceY) {
            // Clamped to 1..4096, so -5 becomes 1 and 5000 becomes 4096; setDistanceX below
            // follows the same rule.
            this.distanceY =  Math.min(4096,Math.max(distanceY, 1));
        }

        /**
         * X轴边距
         * （取值范围：1~4096）
         *
         * @param distanceX
         */
        public void setDistanceX(int distanceX) {
            this.distanceX =  Math.min(4096,Math.max(distanceX, 1));
        }

        /**
         * 透明度
         * （取值范围：1~100）
         *
         * @param transparency
         */
        public void setTransparency(int transparency) {
            // Clamped to 1..100, so 0 becomes 1 and 150 becomes 100.
            this.transparency =  Math.min(100,Math.max(transparency, 1));
        }

        /**
         * 水印位置参数
         *
         * @param position
         */
        public void setPosition(Constants.ImageLoader.WatermarkPosition position) {
            if(position != null)
                this.position = position;
        }
    }

    /**
     * A numeric field left at 0 or a flag left false is treated as unset by builderStr. width,
     * height, quality and multiple clamp to at least 1, so once set they are always emitted.
     * rotate, brightness and contrast can still end up at 0 and be dropped.
     */
    public static class Builder {
        private int width;
        private int height;
        private boolean edge = false;
        private int quality;
        private int multiple;            //自适应目标图片的分辨率(x)
        private boolean immobilize = false;
        private boolean cut;//自动裁剪 c
        private boolean orientation;//自动旋转o
        private int rotate;
        private boolean limit;//限制长边
        /**
         * WEBP on API level 14 and above, JPG below it.
         */
        private Constants.ImageLoader.ImageFormat format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Constants.ImageLoader.ImageFormat.WEBP : Constants.ImageLoader.ImageFormat.JPG;
        private int brightness;
        private WaterMark waterMark;
        private int contrast;
        private int cutX;//高级裁剪坐标(_x-y-w-h-a)
        private int cutY;//高级裁剪坐标(_x-y-w-h-a)
        private int cutWidth, cutHeight;//高级裁剪坐标(_x-y-w-h-a)

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public Builder() {
        }


        /**
         * 图片宽(w)，最小为1
         *
         * @param width 图片宽
         * @return Builder
         */
        public Builder width(int width) {
            this.width = Math.max(1,width);
            return this;
        }

        /**
         * 图片高(h)，最小为1
         *
         * @param height 图片高
         * @return Builder
         */
        public Builder height(int height) {
            this.height = Math.max(1,height);
            return this;
        }

        /**
         * 边缘模糊(e)
         *
         * @param edge 边缘模糊
         * @return Builder
         */
        public Builder edge(boolean edge) {
            this.edge = edge;
            return this;
        }

        /**
         * 图片质量(Q)，取值范围1-100
         *
         * @param quality 图片质量
         * @return Builder
         */
        public Builder quality(int quality) {
            this.quality = Math.min(Math.max(1,quality),100);
            return this;
        }

        /**
         * 自适应目标图片的分辨率(x)，最小为1
         *
         * @param multiple 自适应目标图片的分辨率
         * @return Builder
         */
        public Builder multiple(int multiple) {
            this.multiple = Math.max(1,multiple);
            return this;
        }

        /**
         * 锐化(i)
         *
         * @param immobilize 锐化
         * @return Builder
         */
        public Builder immobilize(boolean immobilize) {
            this.immobilize = immobilize;
            return this;
        }

        /**
         * 自动裁剪(c)
         *
         * @param cut 自动裁剪
         * @return Builder
         */
        public Builder cut(boolean cut) {
            this.cut = cut;
            return this;
        }

        /**
         * 自动旋转(o)
         *
         * @param orientation 自动旋转
         * @return Builder
         */
        public Builder orientation(boolean orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * 顺时针旋转(r)，取值范围0~359
         *
         * @param rotate 顺时针旋转
         * @return Builder
         */
        public Builder rotate(int rotate) {
            // The sign is dropped, then the angle wraps: -90 gives 90, 450 gives 90, and 360 gives
            // 0, which builderStr then omits.
            this.rotate =  Math.abs(rotate)%360;
            return this;
        }

        /**
         * 限制长边(l)
         *
         * @param limit 限制长边
         * @return Builder
         */
        public Builder limit(boolean limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 亮度(b)，取值-100~100
         *
         * @param brightness 亮度
         * @return Builder
         */
        public Builder brightness(int brightness) {
            // Clamped to -100..100; negatives keep their sign in the string, so -150 gives
            // "_-100b".
            this.brightness = Math.max(-100,Math.min(100,brightness));
            return this;
        }

        /**
         * 对比度(d)，取值-100~100
         *
         * @param contrast 对比度
         * @return Builder
         */
        public Builder contrast(int contrast) {
            // Clamped to -100..100 like brightness and written with key "d"; 0 is omitted.
            this.contrast =  Math.max(-100,Math.min(100,contrast));
            return this;
        }

        /**
         * 格式化(format)，该参数作用是选择输出的图片格式
         *
         * @param format 格式化
         * @return Builder
         */
        public Builder format(Constants.ImageLoader.ImageFormat format) {
            if(format != null) {
                this.format = format;
            }
            return this;
        }

        /**
         * 高级裁剪坐标(_x-y-w-h-a)
         *
         * @param x
         * @param y
         * @param width
         * @param height
         * @return Builder
         */
        public Builder advanceCut(int x, int y, int width, int height) {
            // Only x and y are floored at 0; width and height are stored unchanged.
            this.cutX =  Math.max(0,x);
            this.cutY =  Math.max(0,y);
            this.cutWidth = width;
            this.cutHeight = height;
            return this;
        }

        /**
         * 水印(图片水印或文字水印)
         *
         * @return Builder
         */
        public Builder waterMark(WaterMark waterMark) {
            this.waterMark = waterMark;
            return this;
        }

        public ImageOptions build() {
            // Passes this builder itself, not a copy, so later builder calls still affect the
            // built options.
            return new ImageOptions(this);
        }
    }
}
