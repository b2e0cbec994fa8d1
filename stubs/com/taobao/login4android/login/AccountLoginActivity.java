// Stand-in for the sign-in SDK's own sign-in page: account and password fields and a sign-in button; leaving
// the page without signing in reports a cancelled sign-in.
package com.taobao.login4android.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginStatus;

public class AccountLoginActivity extends Activity {

    private boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(this);
        account.setHint("账号");
        final EditText password = new EditText(this);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(this);
        submit.setText("登录");
        submit.setOnClickListener(v -> {
            if (LoginController.getInstance().loginWithPassword(this, account.getText().toString().trim(), password.getText().toString())) {
                signedIn = true;
                finish();
            } else {
                (account.length() == 0 ? account : password).setError("必填");
            }
        });
        root.addView(account);
        root.addView(password);
        root.addView(submit);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!signedIn && isFinishing()) {
            LoginStatus.setLogining(false);
            LoginBroadcastHelper.sendLoginBroadcast(this, LoginAction.NOTIFY_LOGIN_CANCEL);
        }
    }
}
