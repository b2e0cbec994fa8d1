package com.taobao.messagesdkwrapper.messagesdk.model.condition;

/**
 * One term of a query condition: a key or column, an operator and the value compared with.
 */
public class ConditionItemExpression implements java.io.Serializable {

    protected String key;
    protected int op;
    protected Object value;

    public String getKey() {
        return key;
    }

    public int getOp() {
        return op;
    }

    public Object getValue() {
        return value;
    }
}
