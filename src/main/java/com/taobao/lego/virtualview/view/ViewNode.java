/*
 * Holds a view's transform properties and prepends them onto a caller's Matrix. Setters only store
 * values and report changes; applyTo turns translation, scale and rotation into matrix steps,
 * placing the pivot at the view's origin plus the stored offset. Alpha and flip type are only
 * stored here.
 */
package com.taobao.lego.virtualview.view;

import android.graphics.Matrix;

/**
 * The transform properties of a view. Each setter returns whether the value changed.
 */
public class ViewNode {
    /**
     * Pivot is an offset from the view's origin, not an absolute position; applyTo adds left and
     * top to it.
     */
    private float mPivotX;
    private float mPivotY;
    /**
     * Scales start at 1, so a fresh node leaves the matrix unchanged in applyTo.
     */
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mRotation;
    private float mAlpha = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private int mFlipType;

    public boolean setPivotX(float pivotX) {
        // Compared with ==, so NaN never matches the stored value and setting NaN always reports a
        // change.
        if (mPivotX == pivotX) return false;
        mPivotX = pivotX;
        return true;
    }

    public float getPivotX() {
        return mPivotX;
    }

    public boolean setPivotY(float pivotY) {
        if (mPivotY == pivotY) return false;
        mPivotY = pivotY;
        return true;
    }

    public float getPivotY() {
        return mPivotY;
    }

    public boolean setScaleX(float scaleX) {
        if (mScaleX == scaleX) return false;
        mScaleX = scaleX;
        return true;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public boolean setScaleY(float scaleY) {
        if (mScaleY == scaleY) return false;
        mScaleY = scaleY;
        return true;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public boolean setRotation(float rotation) {
        if (mRotation == rotation) return false;
        mRotation = rotation;
        return true;
    }

    public float getRotation() {
        return mRotation;
    }

    public boolean setAlpha(float alpha) {
        if (mAlpha == alpha) return false;
        mAlpha = alpha;
        return true;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public boolean setTranslateX(float translateX) {
        if (mTranslateX == translateX) return false;
        mTranslateX = translateX;
        return true;
    }

    public float getTranslateX() {
        return mTranslateX;
    }

    public boolean setTranslateY(float translateY) {
        if (mTranslateY == translateY) return false;
        mTranslateY = translateY;
        return true;
    }

    public float getTranslateY() {
        return mTranslateY;
    }

    public boolean setFlipType(int flipType) {
        if (mFlipType == flipType) return false;
        mFlipType = flipType;
        return true;
    }

    public int getFlipType() {
        return mFlipType;
    }

    /**
     * Applies translation, then scale and rotation about the pivot (relative to the view's origin
     * at left, top) to the matrix.
     */
    public void applyTo(Matrix matrix, float left, float top) {
        // Each pre-call applies before what the matrix already holds, so a point is rotated first,
        // then scaled, then translated, then put through the matrix's existing transform.
        matrix.preTranslate(mTranslateX, mTranslateY);
        // For example, left 10 with pivot 5 gives px 15.
        float px = left + mPivotX;
        float py = top + mPivotY;
        matrix.preScale(mScaleX, mScaleY, px, py);
        matrix.preRotate(mRotation, px, py);
    }
}
