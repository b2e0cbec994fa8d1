/*
 * Debug screen that evaluates a typed expression against key/value parameters entered by the user,
 * then shows the result and its runtime class. The add button appends one ParamView row to the
 * parameter container, and the clear button removes every row. On submit, the rows are collected
 * into a map, and the expression and map are passed to CommonEvaluator.value. Any exception thrown
 * while evaluating or printing is caught and its message is shown in the result view.
 */
package com.alibaba.wireless.rehoboam.debug.expression;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.rehoboam.expression.evaluator.CommonEvaluator;
import com.alibaba.wireless.rehoboam.expression.operand.Operand;
import com.alibaba.wireless.seller.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 表达式测试页面
 *
 */
public class ExpressionTestActivity extends AlibabaBaseLibActivity {
    private EditText editExp;
    private LinearLayout paramLayout;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression_test);
        editExp = (EditText) findViewById(R.id.edit_exp);
        paramLayout = (LinearLayout) findViewById(R.id.ll_param);
        tvResult = (TextView) findViewById(R.id.tv_result);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one more empty key/value row, so many rows may exist at once.
                paramLayout.addView(new ParamView(ExpressionTestActivity.this));
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paramLayout.removeAllViews();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expression = editExp.getText().toString();

                // A HashMap is used, so if two rows share a key, the later row's value overwrites
                // the earlier one.
                Map<String, String> params = new HashMap<>();
                for(int i=0; i<paramLayout.getChildCount(); i++){
                    View child = paramLayout.getChildAt(i);
                    // Only ParamView children are read; any other child view in the container is
                    // skipped.
                    if(child instanceof ParamView){
                        ParamView.Param param = ((ParamView)child).getParam();
                        // Rows with a blank key or a blank value are dropped entirely, so the
                        // evaluator never receives empty strings from half-filled rows.
                        if(!TextUtils.isEmpty(param.key)&&!TextUtils.isEmpty(param.value)){
                            params.put(param.key, param.value);
                        }
                    }
                }
                try {
                    Operand operand = CommonEvaluator.value(expression, params);
                    tvResult.setText("结果: " + operand.value() + "\n类型: " + operand.value().getClass().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvResult.setText("异常！" + e.getLocalizedMessage());
                }
            }
        });

    }

}
