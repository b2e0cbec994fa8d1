/*
 * A single test calls listMessageComposeProfileData with a SearchModelWap over an empty hit list
 * and checks that onData receives that very model object.
 */
package com.taobao.message.search.engine.compose;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.taobao.message.search.engine.module.MessageSearchModelWap;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Merging profiles into message search hits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageMergeProfileHelperTest {

    @Test
    public void aSearchWithNoHitsHandsBackItsModel() {
        SearchModelWap<MessageSearchModelWap> model = new SearchModelWap<>(new ArrayList<>(), "message");
        // A one-slot array lets the anonymous callback store the value it receives.
        Object[] got = new Object[1];
        MessageMergeProfileHelper.listMessageComposeProfileData("seller", model, new DataCallback<Object>() {
            @Override
            public void onData(Object data) {
                got[0] = data;
            }

            @Override
            public void onError(String errorCode, String errorInfo, Object errorData) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The check runs right after the call returns, so with no hits onData must be called
        // synchronously, before listMessageComposeProfileData returns.
        assertSame(model, got[0]);
    }
}
