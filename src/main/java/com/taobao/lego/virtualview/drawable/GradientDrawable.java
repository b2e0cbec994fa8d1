/*
 * Plain holder for rounded-rectangle paint settings: four corner radii, a stroke width and colour,
 * and a fill colour. It draws nothing itself. Before any setter is called the stroke is 0 wide and
 * WHITE, the radii are 0 and the fill colour is null.
 */
package com.taobao.lego.virtualview.drawable;

import com.taobao.lego.virtualview.view.Color;

public class GradientDrawable {
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    private int mStrokeWidth;
    private Color mStrokeColor = Color.WHITE;

    /**
     * Stays null until a setColor overload is called, so readers must handle a missing fill.
     */
    private Color mSoildColor;

    public void setStroke(int width, int color) {
        mStrokeWidth = width;
        mStrokeColor = new Color(color);
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public Color getStrokeColor() {
        return mStrokeColor;
    }

    public void setCornerRadius(float radius) {
        // Chained assignment gives all four corners the same radius.
        mBottomLeftRadius = mTopLeftRadius = mBottomRightRadius = mTopRightRadius = radius;
    }

    /**
     * Argument order is top-left, top-right, bottom-left, bottom-right, which differs from the
     * order of the assignments below.
     */
    public void setCornerRadius(float tl, float tr, float bl, float br) {
        this.mTopLeftRadius = tl;
        this.mBottomLeftRadius = bl;
        this.mTopRightRadius = tr;
        this.mBottomRightRadius = br;
    }

    public float getTopLeftRadius() {
        return mTopLeftRadius;
    }

    public float getTopRightRadius() {
        return mTopRightRadius;
    }

    public float getBottomLeftRadius() {
        return mBottomLeftRadius;
    }

    public float getBottomRightRadius() {
        return mBottomRightRadius;
    }

    public void setColor(int color) {
        mSoildColor = new Color(color);
    }

    public void setColor(Color color) {
        mSoildColor = color;
    }

    public Color getSoildColor() {
        return mSoildColor;
    }

}
