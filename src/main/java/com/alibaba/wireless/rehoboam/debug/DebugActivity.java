/*
 * Debug screen where each button runs one probe and shows the result in the shared text view or as
 * a popup. The buttons open the expression tester, dump the runtime's original config as pretty
 * JSON, pass the edit-box text to DBManager.queryFirstLine, show a fixed or typed-in popup page,
 * and send a test click event. The text view and edit box are looked up once in onCreate, and
 * every listener then uses them.
 */
package com.alibaba.wireless.rehoboam.debug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.popview.PopViewManager;
import com.alibaba.wireless.rehoboam.db.DBManager;
import com.alibaba.wireless.rehoboam.debug.expression.ExpressionTestActivity;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugActivity extends AlibabaBaseLibActivity {
    private TextView tvResult;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        tvResult = (TextView) findViewById(R.id.tv_result);
        editText = (EditText) findViewById(R.id.edittext);
        findViewById(R.id.btn_exp_parse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugActivity.this.startActivity(new Intent(DebugActivity.this, ExpressionTestActivity.class));
            }
        });
        findViewById(R.id.btn_origin_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object originConfig = RunTimeManager.getInstance().getOriginConfig();
                // PrettyFormat adds line breaks and indentation, so a nested config stays readable
                // in the text view.
                String result = JSON.toJSONString(originConfig, SerializerFeature.PrettyFormat);
                tvResult.setText(result);
            }
        });

        findViewById(R.id.btn_sql).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = editText.getText().toString();
                // When the box is empty, a toast is shown and no query is run.
                if (!TextUtils.isEmpty(type)) {
                    List<String> list = DBManager.queryFirstLine(type);
                    StringBuilder sb = new StringBuilder();
                    // Each returned string gets two leading spaces, and all of them are joined on
                    // one line; an empty list sets the text view to an empty string.
                    for (String single : list) {
                        sb.append("  ").append(single);
                    }
                    tvResult.setText(sb.toString());
                } else {
                    ToastUtil.showToast("sql为空");
                }
            }
        });

        findViewById(R.id.btn_popview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button ignores the edit box and always opens the same fixed page through
                // the pop-view manager.
                PopViewManager.getInstance().show(DebugActivity.this, "https://popup.example/live/activity/poplayer.html?__pageId__=133841&cms_id=133841&wh_pha=true&workId=214");
            }
        });

        findViewById(R.id.btn_popview_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed here, unlike for the query button, so a box that holds only
                // spaces does nothing.
                String type = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(type)) {
                    PopViewManager.getInstance().show(DebugActivity.this, type);
                }
            }
        });

        findViewById(R.id.btn_test_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> inParams = new HashMap<>();
                inParams.put("test", "testVal");
                // Sends a click event with an empty page name, the control name changeColor and
                // one test parameter.
                DataTrack.getInstance().viewClick("", "changeColor", inParams);
            }
        });

    }
}
