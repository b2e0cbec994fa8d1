package com.taobao.message.chat.component.chatinput.feature.draft;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.container.common.component.AbsComponentGroup;

/**
 * Keeps what was typed in a chat and not sent: when the chat closes, the input's text is kept as
 * the draft of the conversation (SharedPreferences "chat_draft", key "<account>_<conversation>",
 * the conversation being the page's conversation code, else its group id); when the chat opens
 * with an empty input, the draft is put back.
 */
public class DraftFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.draft";

    private InputContract.IInput input;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void componentWillMount(AbsComponentGroup host) {
        super.componentWillMount(host);
        mDisposables.add(observeComponentById("DefaultChatInputComponent", InputContract.IInput.class).subscribe(found -> {
            input = found;
            String draft = prefs().getString(key(), null);
            if (!TextUtils.isEmpty(draft) && TextUtils.isEmpty(found.getInputText())) {
                found.setInputText(draft);
            }
        }));
    }

    @Override
    public void componentWillUnmount() {
        if (input != null) {
            CharSequence text = input.getInputText();
            if (TextUtils.isEmpty(text)) {
                prefs().edit().remove(key()).apply();
            } else {
                prefs().edit().putString(key(), text.toString()).apply();
            }
        }
        super.componentWillUnmount();
    }

    private String key() {
        String conversation = !TextUtils.isEmpty(mConversationCode) ? mConversationCode : String.valueOf(mParam.getLong("group_id"));
        return mIdentity + "_" + conversation;
    }

    private SharedPreferences prefs() {
        return mContext.getApplicationContext().getSharedPreferences("chat_draft", Context.MODE_PRIVATE);
    }
}
