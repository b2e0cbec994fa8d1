package com.taobao.message.chat.component.expression;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.message.chat.api.component.expression.ExpressionContract;
import com.taobao.message.container.common.component.AbsComponent;

import java.util.Map;

/**
 * The expression panel of a chat (of the account and data source it is made for); the chat puts
 * its view in the input area's content. The expression packs that would fill it are not in the
 * build, so the panel is the empty place they are shown in.
 */
public class ExpressionComponent extends AbsComponent<Object> implements ExpressionContract.IExpression {

    public static final String NAME = "component.message.chat.expression";

    private final FrameLayout panelView;

    /**
     * @param ext extra options of the panel; the chats give none
     */
    public ExpressionComponent(String identifier, String dataSource, Context context, Map<String, Object> ext) {
        this.panelView = new FrameLayout(context);
    }

    @Override
    public View getUIView() {
        return panelView;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
