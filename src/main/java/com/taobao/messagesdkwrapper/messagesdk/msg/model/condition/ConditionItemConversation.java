/*
 * Condition item that pairs a conversation column index with a value and an optional operator,
 * using the op, key and value fields inherited from ConditionItemExpression.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model.condition;

import com.taobao.messagesdkwrapper.messagesdk.model.condition.ConditionItemExpression;

public class ConditionItemConversation extends ConditionItemExpression {

    private int index;


    /**
     * Indexes 1 to 3 lie at or below MSG_COLUMN_INDEX_LONG_OFFSET; CONV_CLOUMN_INDEX_POSITION is
     * built as the offset plus one, giving 11.
     */
    public static final int CONV_COLUMN_INDEX_CONVCODE = 1;
    public static final int CONV_COLUMN_INDEX_ENTITYTYPE = 2;
    public static final int CONV_COLUMN_INDEX_BIZTYPE = 3;




    public static final int MSG_COLUMN_INDEX_LONG_OFFSET = 10;
    public static final int CONV_CLOUMN_INDEX_POSITION = MSG_COLUMN_INDEX_LONG_OFFSET + 1;
    public ConditionItemConversation() {
    }

    public ConditionItemConversation(int index, Object value) {
        if(index > MSG_COLUMN_INDEX_LONG_OFFSET) {
            this.index = index;
            this.value = value;
        }else {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Runs the two-argument constructor first, then sets the inherited op.
     */
    public ConditionItemConversation(int index, Object value, int op) {
        this(index,value);
        this.op = op;
    }



    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "ConditionItemConversation{" +
                "index=" + index +
                ", op=" + op +
                ", key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
