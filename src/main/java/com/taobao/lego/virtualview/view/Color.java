package com.taobao.lego.virtualview.view;

/**
 * A colour as red, green, blue and alpha between 0 and 1.
 */
public class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public Color(int argb) {
        a = ((argb >>> 24) & 0xFF) / 255f;
        r = ((argb >> 16) & 0xFF) / 255f;
        g = ((argb >> 8) & 0xFF) / 255f;
        b = (argb & 0xFF) / 255f;
    }

    public int toArgb() {
        return (Math.round(a * 255) << 24) | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }

    /**
     * Equal colours, or both null.
     */
    public static boolean safeEqule(Color c1, Color c2) {
        if (c1 == null || c2 == null) {
            return c1 == c2;
        }
        return c1.toArgb() == c2.toArgb();
    }
}
