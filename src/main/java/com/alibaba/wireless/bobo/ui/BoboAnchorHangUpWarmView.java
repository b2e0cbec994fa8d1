/*
 * Builds an overlay from the bobo_anchor_hangup_warm layout with a title, a two-digit count split
 * over two text views, a label and a button. All constructors lead to init, which inflates the
 * layout, caches the child views and adds the content to this layout. The setters then fill those
 * cached views. A button tap is passed on to the listener given to setOnHangUpClickListener.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.seller.R;

public class BoboAnchorHangUpWarmView extends ConstraintLayout {
    private Context mContext;
    private View mContentView;

    private TextView mBoboHangUpWarmTitle;
    private Button mBoboHangUpWarmButton;
    private TextView mBoboHangUpWarmCountFirst;
    private TextView mBoboHangUpWarmCountSecond;
    private TextView mBoboHangUpWarmLabel;

    /**
     * Shares the nested interface's name; in expressions such as the click handler's call, the
     * bare name resolves to this field, not the type.
     */
    private OnHangUpClickListener OnHangUpClickListener;

    public BoboAnchorHangUpWarmView(Context context) {
        this(context, null);
    }

    public BoboAnchorHangUpWarmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoboAnchorHangUpWarmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is false, so the inflated root only takes its layout params from this
        // parent; the addView below then attaches it.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bobo_anchor_hangup_warm, this, false);
        mBoboHangUpWarmTitle = (TextView)mContentView.findViewById(R.id.item_title);
        mBoboHangUpWarmCountFirst = (TextView)mContentView.findViewById(R.id.item_count_first);
        mBoboHangUpWarmCountSecond = (TextView)mContentView.findViewById(R.id.item_count_second);
        mBoboHangUpWarmLabel = (TextView)mContentView.findViewById(R.id.item_label);
        mBoboHangUpWarmButton = (Button)mContentView.findViewById(R.id.item_button);
        // The listener is read when the tap happens, so a listener set after construction still
        // receives it.
        mBoboHangUpWarmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHangUpClickListener.onResume();
            }
        });
        addView(mContentView);
    }

    /**
     * Like the other setters, this writes only if findViewById found the view in init; otherwise
     * the call does nothing.
     */
    public void setBoboHangUpWarmTitle(String title) {
        if (mBoboHangUpWarmTitle != null) {
            mBoboHangUpWarmTitle.setText(title);
        }
    }

    public void setBoboHangUpWarmButtonText(String text) {
        if (mBoboHangUpWarmButton != null) {
            mBoboHangUpWarmButton.setText(text);
        }
    }

    public void setBoboHangUpWarmCountFirst(String countFirst) {
        if (mBoboHangUpWarmCountFirst != null) {
            mBoboHangUpWarmCountFirst.setText(countFirst);
        }
    }

    public void setBoboHangUpWarmCountSecond(String countSecond) {
        if (mBoboHangUpWarmCountSecond != null) {
            mBoboHangUpWarmCountSecond.setText(countSecond);
        }
    }

    public void setBoboHangUpWarmLabel(String label) {
        if (mBoboHangUpWarmLabel != null) {
            mBoboHangUpWarmLabel.setText(label);
        }
    }

    /**
     * Shows the first two characters in the two slots: "45" gives 4 and 5, "123" gives 1 and 2,
     * and a single character such as "7" is padded to 0 and 7.
     */
    public void setBoboHangUpDuration(String duration) {
        char[] durationArray = duration.toCharArray();
        if (durationArray.length > 1) {
            setBoboHangUpWarmCountFirst(String.valueOf(durationArray[0]));
            setBoboHangUpWarmCountSecond(String.valueOf(durationArray[1]));
        } else {
            setBoboHangUpWarmCountFirst("0");
            setBoboHangUpWarmCountSecond(String.valueOf(durationArray[0]));
        }
    }

    public void setOnHangUpClickListener(BoboAnchorHangUpWarmView.OnHangUpClickListener onHangUpClickListener) {
        this.OnHangUpClickListener = onHangUpClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consume every touch so it does not reach the views underneath
        return true;
    }

    public interface OnHangUpClickListener {
        void onResume();
    }
}
