package com.taobao.message.chat.component.group.feature.input.view;

/**
 * Marks the text of one @-mention in the group chat input, with the mentioned name.
 */
public class MentionSpan {

    private final String name;

    public MentionSpan(String name) {
        this.name = name;
    }
}
