/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

/** A text label over the picture: its text and style, and its box in units of the picture (0..1). */
public class TextTrack extends Track {
    private String text;

    private float fontSize;

    private int textColor;

    private int typeface;

    private float leftValue;

    private float topValue;

    private float rightValue;

    private float bottomValue;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTypeface() {
        return typeface;
    }

    public void setTypeface(int typeface) {
        this.typeface = typeface;
    }

    public float getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(float leftValue) {
        this.leftValue = leftValue;
    }

    public float getTopValue() {
        return topValue;
    }

    public void setTopValue(float topValue) {
        this.topValue = topValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    public void setRightValue(float rightValue) {
        this.rightValue = rightValue;
    }

    public float getBottomValue() {
        return bottomValue;
    }

    public void setBottomValue(float bottomValue) {
        this.bottomValue = bottomValue;
    }
}
