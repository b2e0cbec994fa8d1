/*
 * A hang-up penalty panel inflated from bobo_anchor_hangup_warm_punish, with setters for its
 * title, label, button text and two count fields. setBoboHangUpPunishStatus switches between a
 * punishing and a punished sub-layout, keeping exactly one of them visible. setBoboHangUpDuration
 * turns a count of seconds into two zero-padded count fields: hours and minutes when it is at
 * least an hour, otherwise minutes and seconds. The button forwards taps to
 * OnHangUpClickListener.onResume.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class BoboAnchorHangUpPunishView extends LinearLayout {
    private Context mContext;
    private View mContentView;
    private TextView mBoboHangUpPunishTitle;
    private TextView mBoboHangUpPunishCountFirst;
    private TextView mBoboHangUpPunishCountSecond;
    private TextView mBoboHangUpPunishLabel;
    private Button mBoboHangUpPunishButton;
    private View mBoboHangUpPunishingView;
    private View mBoboHangUpPunishedView;

    /**
     * The field shares its interface's name; in an expression such as
     * OnHangUpClickListener.onResume() below, Java resolves the name to this field, not to the
     * type.
     */
    private OnHangUpClickListener OnHangUpClickListener;

    public BoboAnchorHangUpPunishView(Context context) {
        this(context, null);
    }

    public BoboAnchorHangUpPunishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoboAnchorHangUpPunishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * 模块初始化时调用
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mContentView = inflater.inflate(R.layout.bobo_anchor_hangup_warm_punish, this, false);
        mBoboHangUpPunishTitle = mContentView.findViewById(R.id.item_title);
        mBoboHangUpPunishCountFirst = mContentView.findViewById(R.id.item_count_first);
        mBoboHangUpPunishCountSecond = mContentView.findViewById(R.id.item_count_second);
        mBoboHangUpPunishLabel = mContentView.findViewById(R.id.item_label);
        mBoboHangUpPunishButton = mContentView.findViewById(R.id.item_button);
        mBoboHangUpPunishingView = mContentView.findViewById(R.id.layout_hangup_punishing);
        mBoboHangUpPunishedView = mContentView.findViewById(R.id.layout_hangup_punished);
        mBoboHangUpPunishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so setOnHangUpClickListener must be called before
                // the button is tapped; otherwise this throws NullPointerException.
                OnHangUpClickListener.onResume();
            }
        });
        addView(mContentView);
    }

    public void setBoboHangUpPunishStatus(boolean status) {
        // true shows the punishing layout and hides the punished one; false does the reverse.
        if (status) {
            mBoboHangUpPunishingView.setVisibility(VISIBLE);
            mBoboHangUpPunishedView.setVisibility(GONE);
        } else {
            mBoboHangUpPunishingView.setVisibility(GONE);
            mBoboHangUpPunishedView.setVisibility(VISIBLE);
        }
    }

    public void setBoboHangUpPunishTitle(String text) {
        if (mBoboHangUpPunishTitle != null) {
            mBoboHangUpPunishTitle.setText(text);
        }
    }

    public void setBoboHangUpPunishButtonText(String text) {
        if (mBoboHangUpPunishButton != null) {
            mBoboHangUpPunishButton.setText(text);
        }
    }

    public void setBoboHangUpPunishCountFirst(String text) {
        if (mBoboHangUpPunishCountFirst != null) {
            mBoboHangUpPunishCountFirst.setText(text);
        }
    }

    public void setBoboHangUpPunishCountSecond(String text) {
        if (mBoboHangUpPunishCountSecond != null) {
            mBoboHangUpPunishCountSecond.setText(text);
        }
    }

    public void setBoboHangUpPunishLabel(String text) {
        if (mBoboHangUpPunishLabel != null) {
            mBoboHangUpPunishLabel.setText(text);
        }
    }

    public void setBoboHangUpDuration(String duration) {
        // parseInt throws NumberFormatException for null, empty or non-numeric input. Example
        // 3725: hour 1, minute (3725 - 3600) / 60 = 2, shown as "01时" and "02分".
        int durationSecond = Integer.parseInt(duration);
        int hour = durationSecond / 3600;
        int minute = (durationSecond - hour * 3600) / 60;
        // second is shown only when hour is 0, where the hour term adds nothing; e.g. 125 gives
        // minute 2 and second 125 - 120 = 5, shown as "02分" and "05秒".
        int second = durationSecond - hour * 5 * 60 - minute * 60;
        if (hour > 0) {
            setBoboHangUpPunishCountFirst(plusZero(hour) + "时");
            setBoboHangUpPunishCountSecond(plusZero(minute) +"分");
        } else {
            setBoboHangUpPunishCountFirst(plusZero(minute) + "分");
            setBoboHangUpPunishCountSecond(plusZero(second) + "秒");
        }
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 7 becomes "07"; 10 and above pass through unchanged, so 125
     * hours shows as "125".
     */
    public String plusZero(int second) {
        if (second < 10) {
            return "0" + second;
        } else {
            return "" + second;
        }
    }

    public void setOnHangUpClickListener(OnHangUpClickListener OnHangUpClickListener) {
        this.OnHangUpClickListener = OnHangUpClickListener;
    }

    public interface OnHangUpClickListener {
        void onResume();
    }
}
