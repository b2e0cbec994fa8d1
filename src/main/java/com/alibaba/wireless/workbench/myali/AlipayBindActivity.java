/*
 * Shows the bound account passed in the launching intent. When that extra is missing or empty, it
 * shows a fixed not-bound label instead, with a button that opens the login SDK's binding scene.
 */
package com.alibaba.wireless.workbench.myali;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.taobao.login4android.Login;

/**
 * The member's Alipay binding: the bound account (extra "account"), or, with none, the way to the
 * account SDK's binding page.
 */
public class AlipayBindActivity extends V6BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_bind_layout);
        String account = getIntent().getStringExtra("account");
        TextView accountView = (TextView) findViewById(R.id.alipay_bind_account);
        View bind = findViewById(R.id.alipay_bind_btn);
        // TextUtils.isEmpty treats a null extra and an empty string alike, so both take the
        // unbound branch.
        if (TextUtils.isEmpty(account)) {
            accountView.setText("未绑定");
            bind.setVisibility(View.VISIBLE);
            bind.setOnClickListener(v -> Login.navByScene(this, "newAlipayBind", 3));
        } else {
            accountView.setText(account);
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            bind.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getCommonTitle() {
        return "支付宝绑定";
    }
}
