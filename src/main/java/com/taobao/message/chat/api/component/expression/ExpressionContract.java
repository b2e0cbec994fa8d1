package com.taobao.message.chat.api.component.expression;

import android.view.View;

/**
 * Contract of the expression panel of a chat.
 */
public interface ExpressionContract {

    interface IExpression {
        /**
         * The panel's view, shown in the input area's content.
         */
        View getUIView();
    }
}
