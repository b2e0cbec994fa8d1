package com.taobao.message.chat.page.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The one-to-one chat page: the other side comes in the "targetId" extra, the account in
 * "selfId". Other pages check for it on top (no list refresh, no in-app banner while it shows).
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        setTitle(targetId);
        TextView title = new TextView(this);
        title.setText(targetId);
        setContentView(title);
    }
}
