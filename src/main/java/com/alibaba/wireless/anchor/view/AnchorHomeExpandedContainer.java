/*
 * A RelativeLayout that collapses and expands a grid of task items under a toggle row. setCount
 * takes an item count and a type, sets the row height, counts rows, gives both toggle views a
 * click handler, sizes the grid container and styles the toggle for the current state. A click
 * flips mExpanded, notifies the ExpandListener, and animates the grid container's height between 0
 * and the grid's laid-out height over 300 ms. When the animation ends it restores the toggle
 * background. Child views are looked up by ID, so the inflated layout must contain them; the grid
 * itself is required.
 */
package com.alibaba.wireless.anchor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.uikit.component.GridLayout;

public class AnchorHomeExpandedContainer extends RelativeLayout {
    /**
     * With one column, the row count computed in setCount equals the item count.
     */
    private int mColumns = 1;

    private int mLines = 0;

    /**
     * Pixel height of one row: 40dp by default, or 60dp for type 2 in setCount.
     */
    private int itemHeight = DisplayUtil.dipToPixel(40f);

    /**
     * Rows shown while collapsed. At 0, any positive count enables the toggle, and the collapsed
     * container height is 0.
     */
    private static final int MAX_LINES = 0;

    /**
     * Persists across setCount calls, so a later rebind keeps the user's expanded or collapsed
     * choice.
     */
    private boolean mExpanded = false;

    private ExpandListener expandListener;

    public AnchorHomeExpandedContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnchorHomeExpandedContainer(Context context) {
        this(context, null);
    }

    public AnchorHomeExpandedContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCount(int count, int type) {

        // Types other than 1 and 2 keep the height from the previous call.
        if (type == 1) {
            itemHeight = DisplayUtil.dipToPixel(40f);
        } else if (type == 2) {
            itemHeight = DisplayUtil.dipToPixel(60f);
        }

        // Ceiling division: count 5 with 2 columns gives 2 + 1 = 3 rows; with mColumns at 1 it is
        // simply count.
        mLines = (count / mColumns) + (count % mColumns > 0 ? 1 : 0);
        // Counts of 0 or less take the else branch, and the container wraps its content.
        if (mLines > MAX_LINES) {
            View view = findViewById(R.id.view_task);

            View unfinishedTaskView = findViewById(R.id.unfinished_task_lay);
            // One listener is shared by both views, so tapping either toggles the same state.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGridLayoutExpaned();
                }
            };

            if (null != view) {
                view.setOnClickListener(onClickListener);
            }

            if (null != unfinishedTaskView) {
                unfinishedTaskView.setOnClickListener(onClickListener);
            }

            // Only the collapsed state fixes the height, at MAX_LINES * itemHeight, which is 0
            // now. If already expanded, the height set by the last animation is kept.
            if (!this.mExpanded) {
                View v = findViewById(R.id.lay_grid_container);
                if (null != v) {
                    // LayoutParams resolves to RelativeLayout.LayoutParams here; replacing the
                    // params drops any layout rules the container had.
                    v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        MAX_LINES * itemHeight));
                }
            }
        } else {
            View v = findViewById(R.id.lay_grid_container);
            if (null != v) {
                v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        View taskLayout = findViewById(R.id.unfinished_task_lay);
        ImageView arrowImg = (ImageView) findViewById(R.id.anchor_arrow);
        TextView taskTv = (TextView) findViewById(R.id.view_task);
        // Styling only runs when all three views exist. Expanded means a white background, 12dp
        // bottom padding and an up arrow; collapsed means the drawable background, 22dp padding
        // and a down arrow.
        if (null != taskLayout && null != arrowImg && null != taskTv) {
            if (mExpanded) {
                taskLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                int bottomPadding = DisplayUtil.dipToPixel(12f);
                taskLayout.setPadding(taskLayout.getPaddingLeft(), taskLayout.getPaddingTop(),
                    taskLayout.getPaddingRight(), bottomPadding);
                arrowImg.setImageResource(R.drawable.view_task_triangle_up);
                taskTv.setText("收起任务");
            } else {
                taskLayout.setBackground(getResources().getDrawable(R.drawable.anchor_task_bg2));
                int bottomPadding = DisplayUtil.dipToPixel(22f);
                taskLayout.setPadding(taskLayout.getPaddingLeft(), taskLayout.getPaddingTop(),
                    taskLayout.getPaddingRight(), bottomPadding);
                arrowImg.setImageResource(R.drawable.view_task_triangle_down);
                taskTv.setText("向下展开查看任务");
            }
        }

        // Not null-checked, so setCount throws if the layout lacks R.id.gridlayout. Its settings
        // are reapplied on every call.
        GridLayout gridLayout = (GridLayout) findViewById(R.id.gridlayout);

        gridLayout.setSpace(false);
        gridLayout.setVerticalSpace(0);
        gridLayout.setStandard(true);
        gridLayout.setRowNum(1);

    }

    /**
     * Toggles the state and animates the grid container's height to match it.
     */
    private void setGridLayoutExpaned() {

        // Flipped first, so the listener, the labels and the animation range all see the new
        // state.
        mExpanded = !mExpanded;
        if (null != expandListener) {
            expandListener.onExpand(mExpanded);
        }
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.gridlayout);
        int expandEndValue = 0;
        if (null != viewGroup) {
            View topLayout = findViewById(R.id.lay_grid_container);
            // Target height is the grid's current laid-out height plus the container's vertical
            // padding. Example: grid 300px with 10px top and 10px bottom padding gives 320. With
            // no grid the target is 0.
            expandEndValue = viewGroup.getHeight();
            if (null != topLayout) {
                expandEndValue += topLayout.getPaddingBottom() + topLayout.getPaddingTop();
            }
        }

        // Expanding animates 0 to 320 in that example; collapsing animates 320 to 0.
        int expandStartValue = this.mExpanded ? 0 : expandEndValue;
        expandEndValue = mExpanded ? expandEndValue : 0;

        View taskLayout = findViewById(R.id.unfinished_task_lay);
        ImageView arrowImg = (ImageView) findViewById(R.id.anchor_arrow);
        TextView taskTv = (TextView) findViewById(R.id.view_task);
        // Unlike setCount, this branch leaves the padding alone, and when collapsing it leaves the
        // background white until the animation ends.
        if (null != taskLayout && null != arrowImg && null != taskTv) {
            if (mExpanded) {
                taskLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                arrowImg.setImageResource(R.drawable.view_task_triangle_up);
                taskTv.setText("收起任务");
            } else {
                arrowImg.setImageResource(R.drawable.view_task_triangle_down);
                taskTv.setText("向下展开查看任务");
            }
        }

        ValueAnimator animator = ValueAnimator.ofInt(expandStartValue, expandEndValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    Object o = animation.getAnimatedValue();
                    // The animated value is converted to an int through its string form; a frame
                    // that fails is printed and skipped.
                    String s = o + "";
                    int val = Integer.parseInt(s);
                    View v = findViewById(R.id.lay_grid_container);
                    if (null != v) {
                        // Each frame sets a new MATCH_PARENT-wide params object with the animated
                        // height on the container.
                        v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, val));
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores the drawable background only after a collapse has finished, so the row
                // stays white while the grid shrinks.
                View layout = findViewById(R.id.unfinished_task_lay);
                if (null != layout) {
                    if (mExpanded) {
                        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else {//恢复背景
                        layout.setBackground(getResources().getDrawable(R.drawable.anchor_task_bg2));
                    }
                }
            }
        });

        animator.setDuration(300);

        animator.start();
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Called with the new state before the height animation starts.
     */
    public interface ExpandListener {
        void onExpand(boolean isExpand);
    }
}
