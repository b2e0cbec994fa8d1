/*
 * Builds view background drawables in code: solid, rounded, stroked and gradient rectangles.
 * Several are wrapped in a StateListDrawable that holds a pressed entry and a default entry.
 * Pressed variants either take an explicit colour or derive one by scaling the normal colour's
 * alpha to 60% while keeping its RGB. Every call returns a new drawable. Overloads delegate to one
 * another, so single-radius forms expand to four equal corners and single-colour gradients expand
 * to a two-colour array of the same colour.
 */
package com.alibaba.wireless.videoclip.util.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.alibaba.wireless.depdog.Dog;

public class DrawableBgUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static StateListDrawable getWhiteClickableDrawable() {
        // The pressed colour is fixed here, unlike getClickableDrawable, which derives it from its
        // argument.
        int pressedBgColor = Color.parseColor("#EDEDED");
        ColorDrawable pressDrawble = new ColorDrawable(pressedBgColor);
        ColorDrawable normalDrawble = new ColorDrawable(Color.WHITE);
        StateListDrawable bg = new StateListDrawable();
        // The pressed entry must be added before the empty state set. A StateListDrawable picks
        // the first matching entry, and an empty set matches every state, so reversing the order
        // would hide the pressed colour.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawble);
        bg.addState(new int[]{}, normalDrawble);
        return bg;
    }

    public static StateListDrawable getClickableDrawable(int color) {
        // Only alpha is scaled, and the result is truncated. For example, opaque red 0xFFFF0000
        // gets alpha (int)(255 * 0.6) = 153, giving 0x99FF0000.
        int pressedBgColor = Color.argb((int) (Color.alpha(color) * 0.6),
                Color.red(color), Color.green(color), Color.blue(color));
        ColorDrawable pressDrawble = new ColorDrawable(pressedBgColor);
        ColorDrawable normalDrawble = new ColorDrawable(color);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawble);
        bg.addState(new int[]{}, normalDrawble);
        return bg;
    }

    public static StateListDrawable getStrokeRectBg(int radius, int color, int strokeWdith, int strokecolor) {
        // The normal state gets only a radius and stroke, with no setColor call. The color
        // argument feeds only the pressed fill, at 60% alpha.
        GradientDrawable bgNormal = new GradientDrawable();
        bgNormal.setCornerRadius(radius);
        bgNormal.setShape(GradientDrawable.RECTANGLE);
        bgNormal.setStroke(strokeWdith, strokecolor);
        // bg_sel
        GradientDrawable bgSel = new GradientDrawable();
        bgSel.setCornerRadius(radius);
        bgSel.setShape(GradientDrawable.RECTANGLE);
        bgSel.setStroke(strokeWdith, strokecolor);
        bgSel.setColor(Color.argb((int) (Color.alpha(color) * 0.6),
                Color.red(color), Color.green(color), Color.blue(color)));

        StateListDrawable bg = new StateListDrawable();
        // Pressed first, default second, for the same first-match reason as in
        // getWhiteClickableDrawable.
        bg.addState(new int[]{android.R.attr.state_pressed}, bgSel);
        bg.addState(new int[]{}, bgNormal);
        return bg;
    }

    public static GradientDrawable getStrokeRectBg(int radius, int strokeWdith, int strokecolor) {
        // bg_sel
        GradientDrawable bgSel = new GradientDrawable();
        bgSel.setCornerRadius(radius);
        bgSel.setShape(GradientDrawable.RECTANGLE);
        bgSel.setStroke(strokeWdith, strokecolor);
        return bgSel;
    }

    public static StateListDrawable getClickableRoundRectDrawable(int topLeft, int topRight,
                                                                  int bottomRight, int bottomLeft, int normalColor, int pressColor) {
        // Both states share the same four corner radii and differ only in fill colour, so the
        // shape does not change when pressed.
        ShapeDrawable pressDrawble = getRoundRectShapeDrawable(topLeft, topRight, bottomRight,
                bottomLeft, pressColor);
        ShapeDrawable normalDrawble = getRoundRectShapeDrawable(topLeft, topRight, bottomRight,
                bottomLeft, normalColor);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawble);
        bg.addState(new int[]{}, normalDrawble);
        return bg;
    }

    public static StateListDrawable getClickableRoundRectDrawable(int radius, int normalColor) {
        // Derives the pressed colour at 60% alpha with the same truncation as
        // getClickableDrawable, then delegates to the explicit-colour overload.
        int clickedColr = Color.argb((int) (Color.alpha(normalColor) * 0.6),
                Color.red(normalColor), Color.green(normalColor), Color.blue(normalColor));
        return getClickableRoundRectDrawable(radius, normalColor, clickedColr);
    }

    public static StateListDrawable getClickableRoundRectDrawable(int radius, int normalColor, int clickedColr) {
        ShapeDrawable pressDrawble = getRoundRectShapeDrawable(radius, clickedColr);
        ShapeDrawable normalDrawble = getRoundRectShapeDrawable(radius, normalColor);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawble);
        bg.addState(new int[]{}, normalDrawble);
        return bg;
    }

    public static ShapeDrawable getRoundRectShapeDrawable(int radius, int color) {
        // Uses the same radius for all four corners.
        return getRoundRectShapeDrawable(radius, radius, radius, radius, color);
    }

    public static ShapeDrawable getRoundRectShapeDrawable(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        // RoundRectShape takes eight values, an x and a y radius per corner, clockwise from
        // top-left. Each corner here gets equal x and y, giving circular arcs. Null inset and
        // inner radii give a solid shape with no hole.
        RoundRectShape rr = new RoundRectShape(new float[]{
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, null, null);
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setShape(rr);
        // The colour is set on the drawable's own Paint, which draws the shape.
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static GradientDrawable getFullRectBg(int[] colors, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        // A linear gradient running left to right from the first array colour to the last.
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;

    }

    public static GradientDrawable getFullRectBg(int color, int radius) {
        // Passing the same colour twice gives a flat fill while reusing the gradient builder.
        return getFullRectBg(new int[]{color, color}, radius);
    }

    public static GradientDrawable getFullRectBg(int[] colors, float[] radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        // setCornerRadii expects eight values, x and y per corner, clockwise from top-left. For
        // example, {r, r, r, r, 0, 0, 0, 0} rounds only the top two corners.
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;

    }

    public static GradientDrawable getFullRectBg(int color, float[] radius) {
        // Same flat-fill trick as the int-radius overload, but with per-corner radii.
        return getFullRectBg(new int[]{color, color}, radius);
    }

    public static GradientDrawable getFullRectBg(int[] colors, int radius, int strokeWdith, int strokecolor) {
        // Builds the left-to-right gradient through the int-radius overload, then adds a stroke to
        // that same drawable.
        GradientDrawable gradientDrawable = getFullRectBg(colors, radius);
        gradientDrawable.setStroke(strokeWdith, strokecolor);
        return gradientDrawable;
    }

    public static GradientDrawable getFullRectBgVertical(int[] colors, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // TOP_BOTTOM makes the first colour the top edge and the last the bottom.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return gradientDrawable;
    }

    /**
     * Builds the same drawable as getFullRectBg(int[], int): a left-to-right gradient with one
     * corner radius.
     */
    public static GradientDrawable getFullRectBgHorizontal(int[] colors, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;
    }

    public static GradientDrawable getFullRectBgVertical(int[] colors, float[] radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        // A vertical gradient with per-corner radii, in the same eight-value order as
        // getFullRectBg(int[], float[]).
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return gradientDrawable;
    }
}
