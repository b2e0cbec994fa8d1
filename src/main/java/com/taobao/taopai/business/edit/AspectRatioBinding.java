/*
 * Sizes a view to its aspect ratio whenever the ratio, the gravity or the parent's size changes.
 * The constructor listens for parent size changes and posts apply, and both setters call apply
 * directly. apply fits the largest box of that ratio into the parent and writes it to the layout
 * params only if something differs.
 */
package com.taobao.taopai.business.edit;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a view at an aspect ratio (width / height) inside the space its parent gives it: as
 * large as fits, placed by the gravity (centred by default).
 */
public class AspectRatioBinding {
    /**
     * Stays 0 until set; apply does nothing while it is 0 or less.
     */
    private float aspectRatio;

    private int gravity = Gravity.CENTER;

    private View view;

    public AspectRatioBinding() {
    }

    public AspectRatioBinding(View view) {
        this.view = view;
        // The parent is taken at construction; a view without a parent yet gets no listener, so
        // only the setters resize it.
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (parent != null) {
            parent.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                // Moves that keep the size are ignored; posting runs apply after the layout pass
                // instead of changing params in the middle of it.
                if (r - l != or - ol || b - t != ob - ot) {
                    v.post(this::apply);
                }
            });
        }
    }

    public View getView() {
        return view;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        apply();
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        apply();
    }

    private void apply() {
        if (view == null || aspectRatio <= 0 || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: a 1080×1920 parent at ratio 2 gives min(1080, 3840) = 1080 wide and round(1080
        // / 2) = 540 high.
        int fitWidth = Math.min(width, Math.round(height * aspectRatio));
        int fitHeight = Math.round(fitWidth / aspectRatio);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Skipping unchanged params avoids a relayout, which would trigger the listener again;
        // gravity only counts for FrameLayout params.
        if (params.width == fitWidth && params.height == fitHeight
                && (!(params instanceof FrameLayout.LayoutParams)
                || ((FrameLayout.LayoutParams) params).gravity == gravity)) {
            return;
        }
        params.width = fitWidth;
        params.height = fitHeight;
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }
}
