package com.taobao.message.chat.component.expression;

/**
 * The expression (sticker) packages of one account.
 */
public interface IExpressionService {

    void init();
}
