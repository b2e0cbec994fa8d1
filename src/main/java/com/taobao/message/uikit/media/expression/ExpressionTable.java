package com.taobao.message.uikit.media.expression;

/**
 * The table of the chat's small expressions, which turns their codes in a text into their names for
 * the text's summary. The build holds no expression table (the expression packs are not in it), so a
 * text has no codes to turn and stays as it is.
 */
public class ExpressionTable {

    public static String convertExpression(String text) {
        return text;
    }
}
