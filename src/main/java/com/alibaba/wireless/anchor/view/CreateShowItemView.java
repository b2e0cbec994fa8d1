/*
 * Form row with a title, a content text and an indicator icon, configured from XML attributes. A
 * text watcher keeps the indicator visible only while the content is non-empty, and isComplete
 * reads that visibility back as 1 or 0.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class CreateShowItemView extends LinearLayout {
    private TextView mTitle;
    private TextView mContent;
    private ImageView mIndicator;

    public CreateShowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateShowItemView);
        // show_maxLines defaults to 1. Exactly 1 picks the single-line layout; any other value,
        // such as 0, 2 or 5, picks the big one.
        int maxLines = typedArray.getInteger(R.styleable.CreateShowItemView_show_maxLines, 1);
        String title = typedArray.getString(R.styleable.CreateShowItemView_show_title);
        String hintContent = typedArray.getString(R.styleable.CreateShowItemView_show_hint);
        // Values are copied out before recycling, since the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        if (maxLines == 1) {
            LayoutInflater.from(context).inflate(R.layout.tb_live_create_show_item,
                this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.tb_live_create_show_item_big,
                this, true);
        }

        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setTextColor(0xFF051B28);
        mContent = (TextView) findViewById(R.id.content);
        mContent.setTextColor(0xFF333333);
        mIndicator = (ImageView) findViewById(R.id.indicator);

        mTitle.setText(title);

        mContent.setHint(hintContent);
        mContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only afterTextChanged acts. The indicator keeps the layout's initial visibility
            // until the first text change, including a change made through setContent.
            @Override
            public void afterTextChanged(Editable s) {
                if (mContent.getText().toString().equals("")) {
                    mIndicator.setVisibility(GONE);
                } else {
                    mIndicator.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Completion is read from the indicator rather than the text. After any text change it equals
     * "content non-empty"; before one, it reflects the layout's initial visibility.
     */
    public int isComplete() {
        return mIndicator.getVisibility() == VISIBLE ? 1 : 0;
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public String getContent() {
        return mContent.getText().toString();
    }
}
