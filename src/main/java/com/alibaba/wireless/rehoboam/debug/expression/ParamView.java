/*
 * One key/value input row, built from an inflated item layout holding two EditTexts. Every
 * constructor calls init, so the two field references are set whatever way the view is created.
 * getParam reads both fields at call time and returns a new snapshot.
 */
package com.alibaba.wireless.rehoboam.debug.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;

/**
 * 表达式参数view
 *
 */
public class ParamView extends LinearLayout {
    private EditText editKey;
    private EditText editValue;

    public ParamView(Context context) {
        super(context);
        init(context);
    }

    public ParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The item is inflated without a parent, so the root's layout attributes from XML are not
        // applied before it is added here.
        View view = LayoutInflater.from(context).inflate(R.layout.expression_param_item_layout, null);
        addView(view);
        editKey = (EditText) view.findViewById(R.id.edit_k);
        editValue = (EditText) view.findViewById(R.id.edit_v);
    }

    public Param getParam(){
        // EditText text converts to an empty string when blank, so key and value are never null
        // here.
        return new Param(editKey.getText().toString(), editValue.getText().toString());
    }

    /**
     * Plain mutable holder; later edits to the row do not change a Param already returned.
     */
    public static class Param{
        public String key;
        public String value;
        public Param(String key, String value){
            this.key = key;
            this.value = value;
        }
    }
}
