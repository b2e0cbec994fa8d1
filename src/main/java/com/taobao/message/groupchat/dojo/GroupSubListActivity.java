/*
 * Hosts a full-screen framework Container for a group sub-list, working like the group list screen
 * but with another default configuration. onCreate hides the action bar, and onReady starts the
 * Container on a fresh FrameLayout with the current user identifier.
 */
package com.taobao.message.groupchat.dojo;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.lab.comfrm.aura.Container;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.ui.container.precompile.MessageBaseActivity;

public class GroupSubListActivity extends MessageBaseActivity {

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }

    @Override
    protected void onReady() {
        String identifier = TaoIdentifierProvider.getIdentifier();
        String bizConfigCode = null;
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // bizConfigCode is taken from the launching URI's query; without a URI or that parameter,
        // "groupSubList" is used.
        if (getIntent().getData() != null) {
            bizConfigCode = getIntent().getData().getQueryParameter("bizConfigCode");
        }
        if (bizConfigCode == null) {
            bizConfigCode = "groupSubList";
        }
        new Container(this, bizConfigCode, identifier).start(container);
    }
}
