/*
 * RelativeLayout that hosts draggable OnionLabel tags and SinglePointTouchView stickers over an
 * image. Each child gets a LabelListener that clamps drags to the layout's padded bounds. Dragging
 * a child onto the delete button's hit area shrinks it, and releasing it there deletes it.
 * Releasing a label anywhere else writes its new position to the TagManager. TagChangedListener
 * applies TagManager events back onto the views, and onLayout places labels from fractional
 * coordinates scaled by the image size set in updateImageRect.
 */
package com.taobao.taopai.business.image.edit.tag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.view.SinglePointTouchView;

public class LabelGroup extends RelativeLayout {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static String EXTRA_IMAGE_NAME = "com.test.sample.mytestapp.imagename";
    private static final int NOT_SET = -1;
    private final String TAG = "LabelGroup";
    private int mActivePointerId;
    private Context mContext;
    /**
     * Filled from the delete button's hit rect in onLayout and stays empty until a layout runs
     * with a delete button set.
     */
    private Rect mDeleteArea;
    private View mDeleteButton;
    /**
     * True while the dragged view is inside the delete area, so the shrink and grow animations run
     * only when the view crosses the area's border.
     */
    private boolean mDeleting;
    LabelGroupCallback mLabelGroupCallback;
    /**
     * May be null; the deletion paths check for that before calling it.
     */
    private TagManager tagManager;
    /**
     * Null until updateImageRect is called; onTagAdd divides by its size when a tag carries real
     * coordinates.
     */
    private Rect imageRect = null;
    private String imageName;
    /**
     * Image height in pixels, used to scale labels' fractional Y positions; init sets it to 1066
     * until updateImageRect replaces it.
     */
    private int height;
    private int marginTop;
    /**
     * Image width in pixels, used to scale labels' fractional X positions; init sets it to 800
     * until updateImageRect replaces it.
     */
    private int width;

    /**
     * Shared drag callbacks for labels and stickers that tie moves to the delete area and to
     * TagManager.
     */
    private class LabelListener implements ILabelListener {
        private LabelListener() {
        }

        /**
         * The offsets passed in are added to the view's current x and y, and that point is tested
         * against the delete area. The button is made visible on every move and hidden again on
         * release.
         */
        public void onLabelMove(View v, int left, int top) {
            int currentX = ((int) v.getX()) + left;
            int currentY = ((int) v.getY()) + top;
            if (LabelGroup.this.mDeleteButton != null) {
                LabelGroup.this.mDeleteButton.setVisibility(View.VISIBLE);
            }
            // A scale animation starts only when the point crosses the area's border. Staying
            // inside or outside triggers nothing, because mDeleting records which side the view
            // was on.
            if (LabelGroup.this.mDeleteArea.contains(currentX, currentY)) {
                if (!LabelGroup.this.mDeleting) {
                    Log.d("LabelGroup", "move in delete area");
                    LabelGroup.this.scaleView(v, 1.0f, 0.0f);
                    LabelGroup.this.mDeleting = true;
                }
            } else if (LabelGroup.this.mDeleting) {
                Log.d("LabelGroup", "move out delete area");
                LabelGroup.this.scaleView(v, 0.0f, 1.0f);
                LabelGroup.this.mDeleting = false;
            }
        }

        /**
         * On release over the delete area, a label is deleted through TagManager. A sticker has
         * its listener detached, its delete listener notified and is removed from the layout. A
         * release anywhere else saves a label's position.
         */
        public void onLabelMoveRelease(View v) {
            if (LabelGroup.this.mDeleteButton != null) {
                LabelGroup.this.mDeleteButton.setVisibility(View.INVISIBLE);
            }
            if (LabelGroup.this.mDeleting) {
                if ((v instanceof OnionLabel) && LabelGroup.this.tagManager != null) {
                    LabelGroup.this.tagManager.delTag(LabelGroup.this.imageName, ((OnionLabel) v).getIndex());
                }
                if (v instanceof SinglePointTouchView) {
                    SinglePointTouchView stickerView = (SinglePointTouchView) v;
                    stickerView.setILabelListener(null);
                    if (stickerView.getOnDeleteListener() != null) {
                        stickerView.getOnDeleteListener().onDelete(stickerView);
                    }
                    LabelGroup.this.removeView(v);
                }
                // Reset so that the next drag starts outside the delete state.
                LabelGroup.this.mDeleting = false;
                return;
            }
            if (v instanceof OnionLabel) {
                OnionLabel currentLabel = (OnionLabel) v;
                // A Tag is rebuilt from the label's current state, using the adjusted positions,
                // and sent to updateTag with no image name.
                Tag tag = new Tag();
                tag.setIndex(currentLabel.getIndex());
                tag.setTagName(currentLabel.getRealLabelText());
                tag.setDirection(currentLabel.getDirection());
                tag.setPosX(currentLabel.getAdjustedPosX());
                tag.setPosY(currentLabel.getAdjustedPosY());
                Log.d("zhangsan", "x:" + currentLabel.getLabelPosX());
                Log.d("zhangsan", "y:" + currentLabel.getLabelPosY());
                LabelGroup.this.tagManager.updateTag(null, tag);
            }
        }

        /**
         * Keeps the child's left edge between the left padding and width minus the child's width.
         * For example, with padding 10, a layout width of 800 and a child width of 100, a left of
         * 5 becomes 10 and 750 becomes 700.
         */
        public int onClampLeft(View v, int left) {
            if (LabelGroup.this.getPaddingLeft() > left) {
                return LabelGroup.this.getPaddingLeft();
            }
            return LabelGroup.this.getWidth() - v.getWidth() < left ? LabelGroup.this.getWidth() - v.getWidth() : left;
        }

        /**
         * Same clamp as onClampLeft on the vertical axis: between the top padding and height minus
         * the child's height.
         */
        public int onClampTop(View v, int top) {
            if (LabelGroup.this.getPaddingTop() > top) {
                return LabelGroup.this.getPaddingTop();
            }
            return LabelGroup.this.getHeight() - v.getHeight() < top ? LabelGroup.this.getHeight() - v.getHeight() : top;
        }

        /**
         * Passes the clicked type and name to the callback with -1 for both coordinates and false
         * for the final flag.
         */
        public void onLabelClicked(int type, String typeName) {
            if (LabelGroup.this.mLabelGroupCallback != null) {
                LabelGroup.this.mLabelGroupCallback.performAddTag(type, typeName, -1, -1, false);
            }
        }
    }

    public class TagChangedListener implements TagManager.ITagChangedListener {
        /**
         * Walks the children up to the first label whose index matches. It clears the guide flag
         * on every label it passes, including the match, then sets the new text on the match and
         * stops.
         */
        public void onTagUpdate(Tag tag) {
            int childCount = LabelGroup.this.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = LabelGroup.this.getChildAt(i);
                if (childView instanceof OnionLabel) {
                    OnionLabel currentLabel = (OnionLabel) childView;
                    int index = currentLabel.getIndex();
                    currentLabel.setGuideLabel(false);
                    if (index == tag.getIndex()) {
                        currentLabel.setLabelText(tag.getTagName());
                        return;
                    }
                }
            }
        }

        /**
         * Builds a label that covers the current image size and gives it a fresh LabelListener and
         * the tag's text, direction and index.
         */
        public void onTagAdd(Tag tag) {
            OnionLabel label = new OnionLabel(LabelGroup.this.mContext.getApplicationContext(), 12, LabelGroup.this.width, LabelGroup.this.height);
            label.setGuideLabel(tag.getType() == 1);
            label.updateImageRect(LabelGroup.this.imageRect);
            label.setListener(new LabelListener());
            label.setLabelText(tag.getTagName());
            label.setLabelDirection(tag.getDirection());
            label.setIndex(tag.getIndex());
            // If either real coordinate is -1, the tag's fractional position is used as it is.
            // Otherwise real pixels are divided by the image rect's size. For example, realX 200
            // on an 800-pixel-wide rect gives 0.25, and that value is written back into the tag.
            if (tag.getRealX() == -1.0f || tag.getRealY() == -1.0f) {
                label.setLabelPosX(tag.getPosX());
                label.setLabelPosY(tag.getPosY());
            } else {
                // convert the absolute position into a fraction of the image size
                float width = ((float) tag.getRealX()) / ((float) (LabelGroup.this.imageRect.right - LabelGroup.this.imageRect.left));
                float height = ((float) tag.getRealY()) / ((float) (LabelGroup.this.imageRect.bottom - LabelGroup.this.imageRect.top));
                tag.setPosX(width);
                tag.setPosY(height);
                label.setLabelPosX(width);
                label.setLabelPosY(height);
            }
            LabelGroup.this.addView(label);
        }

        /**
         * Removes only the first label with the given index, after detaching its listener.
         * Returning straight after removeView keeps the loop from reading a shifted child list.
         */
        public void onTagDelete(int index) {
            int childCount = LabelGroup.this.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = LabelGroup.this.getChildAt(i);
                if (childView instanceof OnionLabel) {
                    OnionLabel currentLabel = (OnionLabel) childView;
                    int currentLabelIndex = currentLabel.getIndex();
                    if (currentLabelIndex == index) {
                        if (currentLabel instanceof OnionLabel) {
                            ((OnionLabel) currentLabel).setListener(null);
                        }
                        LabelGroup.this.removeView(childView);
                        return;
                    }
                }
            }
        }
    }

    public interface LabelGroupCallback {
        void performAddTag(int i, String str, int i2, int i3, boolean z);
    }

    public LabelGroup(Context context) {
        super(context);
        init(context);
    }

    public LabelGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Sets the fallback 800 by 1066 size and an empty delete area so that layout and drags work
     * before updateImageRect and setDeleteButton are called.
     */
    private void init(Context context) {
        this.width = 800;
        this.height = 1066;
        this.marginTop = 0;
        this.mContext = context;
        this.mActivePointerId = -1;
        this.mDeleteArea = new Rect();
        this.mDeleting = false;
        this.imageName = "";
    }

    /**
     * Runs the normal RelativeLayout pass first, then lays out each label again at its fractional
     * position times the image size plus the label's own offset. For example, a fraction of 0.25
     * and a width of 800 give 200 plus getLeftX().
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            OnionLabel currentLabel = null;
            if (childView instanceof OnionLabel) {
                currentLabel = (OnionLabel) childView;
            }
            if (currentLabel != null) {
                // label positions are stored as fractions of the image size
                float labelPosX = currentLabel.getLabelPosX();
                float labelPosY = currentLabel.getLabelPosY();
                int childLeft = ((int) (labelPosX * this.width)) + currentLabel.getLeftX();
                int childTop = ((int) (labelPosY * this.height)) + currentLabel.getLeftY();
                // The label keeps its measured size; only its position changes.
                currentLabel.layout(childLeft, childTop, childLeft + currentLabel.getMeasuredWidth(), childTop + currentLabel.getMeasuredHeight());
                currentLabel.setOuterWidth(this.width);
                currentLabel.setOuterHeight(this.height);
            }
        }
        if (this.mDeleteButton != null) {
            // The delete area is refreshed only here, so it follows the button after each layout.
            this.mDeleteButton.getHitRect(this.mDeleteArea);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setTagManager(TagManager mTagManager) {
        this.tagManager = mTagManager;
    }

    public LabelListener newLabelListener() {
        return new LabelListener();
    }

    /**
     * The button starts hidden and is shown only while a child is being dragged.
     */
    public void setDeleteButton(View deleteButton) {
        this.mDeleteButton = deleteButton;
        if (this.mDeleteButton != null) {
            this.mDeleteButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animates the scale from start to end over 400 ms. Only OnionLabel and SinglePointTouchView
     * respond; other view types are left unchanged.
     */
    private void scaleView(final View v, float start, float end) {
        ValueAnimator anim = ValueAnimator.ofFloat(new float[]{start, end});
        anim.setDuration(400);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float va = ((Float) animation.getAnimatedValue()).floatValue();
                if (v instanceof OnionLabel) {
                    ((OnionLabel) v).setScale(va);
                }
                if (v instanceof SinglePointTouchView) {
                    ((SinglePointTouchView) v).setScale(va);
                }
            }
        });
        anim.start();
    }

    /**
     * Width, height and top margin are computed from the rect when this is called. Labels pick up
     * the new size on the next layout.
     */
    public void updateImageRect(Rect rect) {
        this.imageRect = rect;
        this.width = this.imageRect.right - this.imageRect.left;
        this.height = this.imageRect.bottom - this.imageRect.top;
        this.marginTop = this.imageRect.top;
    }

    /**
     * Asks the callback to add a tag at the given point with type 0, an empty name and false for
     * the final flag.
     */
    public void performOuterClick(int x, int y) {
        if (this.mLabelGroupCallback != null) {
            this.mLabelGroupCallback.performAddTag(0, "", x, y, false);
        }
    }

    /**
     * Same as performOuterClick except that it passes true as the final flag.
     */
    public void performOuterGoodClick(int x, int y) {
        if (this.mLabelGroupCallback != null) {
            this.mLabelGroupCallback.performAddTag(0, "", x, y, true);
        }
    }

    /**
     * Deletes every label through TagManager and removes it from the layout. Stepping i back after
     * each removal keeps the next child from being skipped; nothing is removed when tagManager is
     * null.
     */
    public void clearLabel() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof OnionLabel) {
                TagManager mTagManager = this.tagManager;
                if (mTagManager != null) {
                    mTagManager.delTag(this.imageName, ((OnionLabel) childView).getIndex());
                    removeView(childView);
                    i--;
                }
            }
        }
    }

    /**
     * Both sizes are WRAP_CONTENT. The sticker gets the same LabelListener as labels, so it shares
     * the clamping and drag-to-delete behaviour.
     */
    public void addStickerView(SinglePointTouchView stickView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        stickView.setILabelListener(new LabelListener());
        addView(stickView, layoutParams);
    }

    /**
     * Labels first have their listeners detached so that no callbacks arrive during teardown. They
     * are then removed, with i stepped back after each removal, but only when a TagManager is set.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof OnionLabel) {
                ((OnionLabel) childView).setListener(null);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if ((childView instanceof OnionLabel) && this.tagManager != null) {
                removeView(childView);
                i--;
            }
        }
    }

    public void setLabelGroupCallback(LabelGroupCallback labelGroupCallback) {
        this.mLabelGroupCallback = labelGroupCallback;
    }
}
