package com.taobao.lego.base;

/**
 * A width and a height, as pixels (Integer) or as any other number type.
 */
public class IRSize<T extends Number> {
    public T width;
    public T height;

    public IRSize(T width, T height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width divided by height; 0 while the height is 0.
     */
    public float aspectRatio() {
        float h = height.floatValue();
        return h == 0 ? 0 : width.floatValue() / h;
    }
}
