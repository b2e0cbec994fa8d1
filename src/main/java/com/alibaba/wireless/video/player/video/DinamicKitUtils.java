/*
 * Converts attribute strings from card templates into Android values: gravity flags, image scale
 * types, shape codes and pixel sizes. Each method returns a default for unknown or malformed
 * input. Pixel sizes come either from the screen density or from the shorter screen side scaled
 * against a 375-unit width. Both display values are read once and cached in static fields.
 */
package com.alibaba.wireless.video.player.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;

import com.alibaba.wireless.util.DisplayUtil;

public class DinamicKitUtils {
    /**
     * Both caches start at -1 and are filled on first use, so later display changes are not picked
     * up.
     */
    private static int WIDTH_SCREEN = -1;
    private static float DENSITY = -1;

    public static int getGravityValue(String gravity) {
        if ("center".equals(gravity)) {
            return Gravity.CENTER;
        } else if ("left".equals(gravity)) {
            return Gravity.LEFT;
        } else if ("center_horizontal".equals(gravity)) {
            return Gravity.CENTER_HORIZONTAL;
        }
        // Null or any unlisted value, such as "right", yields CENTER.
        return Gravity.CENTER;
    }

    public static ImageView.ScaleType getImageScaleType(String scaleType) {
        if ("centerCrop".equals(scaleType)) {
            return ImageView.ScaleType.CENTER_CROP;
        } else if ("center".equals(scaleType)) {
            return ImageView.ScaleType.CENTER;
        } else if ("centerInside".equals(scaleType)) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else if ("fitCenter".equals(scaleType)) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if ("fitXY".equals(scaleType)) {
            return ImageView.ScaleType.FIT_XY;
        } else if ("fitStart".equals(scaleType)) {
            return ImageView.ScaleType.FIT_START;
        } else if ("fitEnd".equals(scaleType)) {
            return ImageView.ScaleType.FIT_END;
        } else if ("matrix".equals(scaleType)) {
            return ImageView.ScaleType.MATRIX;
        }
        // Null or any unlisted name yields CENTER_CROP.
        return ImageView.ScaleType.CENTER_CROP;
    }

    /**
     * <item>oval</item>
     * <item>roundRect</item>
     */
    public static int convertShapeStrToInt(String shape) {
        // Empty input, "oval" and any unknown value all give 0; only "roundRect" gives 1.
        if (TextUtils.isEmpty(shape)) {
            return 0;
        }
        if ("oval".equals(shape)) {
            return 0;
        } else if ("roundRect".equals(shape)) {
            return 1;
        }
        return 0;
    }

    /**
     * 转换圆角字符串
     */
    public static float convertCornerRadius(String radius) {
        if (TextUtils.isEmpty(radius)) {
            return 0;
        }
        return parseFloat(radius);
    }

    public static float convertCornerRadius(Context context, String radius) {
        if (TextUtils.isEmpty(radius)) {
            return 0;
        }
        // The suffix check is case-sensitive, so "10AP" takes the else branch and parses as 0.
        if (radius.endsWith("ap") || radius.endsWith("np")) {
            return getPx(context, radius, 0);//按照375的规则适配
        } else {
            // A plain number is halved and treated as dp, so "20" becomes dipToPixel(10).
            return DisplayUtil.dipToPixel(parseFloat(radius) / 2);//转成px
        }
    }

    /**
     * 解析各种尺寸如33.3ap,32np
     * 将其转成系统的像素值px
     *
     * @param attrValue    属性字符串
     * @param defaultValue 转换失败时返回的默认值
     * @return 转换后的像素大小单位值
     */
    public static int getPx(Context context, Object attrValue, int defaultValue) {
        if (attrValue == null) {
            return defaultValue;
        }
        String value = String.valueOf(attrValue).toLowerCase();
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            int result = 0;
            int widthPix = getScreenWidth(context);
            float density = getDensity(context);
            // Matching uses contains and tests np first. "32np" at density 3 gives (int)96 = 96,
            // truncated rather than rounded.
            if (value.contains("np")) {//直接乘以density
                float htmlPx = Float.valueOf(Float.parseFloat(value.replace("np", "")));
                result = (int) (htmlPx * density);
            } else if (value.contains("ap")) {//按照375宽度的设计稿适配
                float htmlPx = Float.valueOf(Float.parseFloat(value.replace("ap", "")));
                result = Math.round(widthPix * (htmlPx / 375));
            } else {
                // A bare number is scaled the same way as ap.
                float htmlPx = Float.valueOf(Float.parseFloat(value));
                result = Math.round(widthPix * (htmlPx / 375));
            }
            return result;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static float getDensity(Context context) {
        if (DENSITY < 0) {
            DENSITY = context.getResources().getDisplayMetrics().density;
        }
        return DENSITY;
    }

    public static int getScreenWidth(Context context) {
        if (WIDTH_SCREEN < 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The shorter side is used, so the cached width is the same whichever orientation is
            // active at the first call.
            WIDTH_SCREEN = Math.min(dm.widthPixels, dm.heightPixels);
        }
        return WIDTH_SCREEN;
    }

    public static float parseFloat(String text) {
        // Both null and unparseable text return 0.
        if (text == null) {
            return 0f;
        }
        float result = 0;
        try {
            result = Float.parseFloat(text);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
