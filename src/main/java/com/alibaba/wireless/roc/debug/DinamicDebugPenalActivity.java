/*
 * Debug panel that shows the template id from the launching intent and offers two entries into
 * DinamicDebugInfoActivity, one for the protocol and one for the business data. Each entry fires
 * an implicit intent limited to this app's package, with KEY_TYPE choosing which cached JSON to
 * show and KEY_TITLE its title. Destroying the panel clears the debug cache under the same key the
 * info screen reads, so the cached protocol and data are dropped then.
 */
package com.alibaba.wireless.roc.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.layout.AlibabaTitleBarView;

/**
 * 用于打开两个调式界面的DebugActivity
 */
public class DinamicDebugPenalActivity extends AlibabaBaseLibActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roc_debug_activity_panel_layout);
        initView();
    }

    private void initView() {
        mTitleBar = (AlibabaTitleBarView)findViewById(R.id.title_bar);
        mTitleBar.setTitle("CyberT彩蛋");
        mTemplateIDTv = (TextView)findViewById(R.id.template_id);
        mTemplateIDTv.setText(getIntent().getStringExtra(KEY_TEMPLATE_ID));
        mProtocolTv = (TextView)findViewById(R.id.protocol_tv);
        mProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is found by this action name; setPackage keeps the match inside
                // this app.
                Intent intent = new Intent("com.alibaba.android.roc.debug.activity");
                intent.putExtra(DinamicDebugInfoActivity.KEY_TYPE,"protocol");
                intent.putExtra(DinamicDebugInfoActivity.KEY_TITLE,"协议数据");
                // Needed because the intent is started from the application context, not from an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(AppUtil.getPackageName());
                AppUtil.getApplication().startActivity(intent);
            }
        });
        mDataTv = (TextView)findViewById(R.id.data_tv);
        mDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.alibaba.android.roc.debug.activity");
                intent.putExtra(DinamicDebugInfoActivity.KEY_TYPE,"data");
                intent.putExtra(DinamicDebugInfoActivity.KEY_TITLE,"业务数据");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(AppUtil.getPackageName());
                AppUtil.getApplication().startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**清空debug信息**/
        new ContainerCache(DinamicDebugInfoActivity.KEY_DINAMIC_DEBUG_INFO).clear();
    }

    private AlibabaTitleBarView mTitleBar;
    private TextView mTemplateIDTv;
    private TextView mProtocolTv;
    private TextView mDataTv;
    /**
     * Intent extra holding the template id shown at the top of the panel.
     */
    public static final String KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID";
}
