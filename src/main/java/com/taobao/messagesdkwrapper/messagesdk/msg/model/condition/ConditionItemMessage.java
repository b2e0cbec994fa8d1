/*
 * Condition item for message columns: it records a column index constant from this class together
 * with a value. Through the three-argument constructor it also sets an operator in the op field
 * inherited from ConditionItemExpression.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model.condition;

import com.taobao.messagesdkwrapper.messagesdk.model.condition.ConditionItemExpression;

public class ConditionItemMessage extends ConditionItemExpression {

    private int index;

    public static final int MSG_COLUMN_INDEX_MSGID = 1;
    public static final int MSG_COLUMN_INDEX_SENDER = 2;
    public static final int MSG_COLUMN_INDEX_RECEIVER = 3;
    public static final int MSG_COLUMN_INDEX_CONVCODE = 4;

    /**
     * Indexes above this offset form a second group numbered from it: SENDTIME is 10 + 1 = 11 and
     * SORTEDTIME is 10 + 4 = 14, while the first group runs from 1 to 4.
     */
    public static final int MSG_COLUMN_INDEX_LONG_OFFSET = 10;
    public static final int MSG_CLOUMN_INDEX_SENDTIME = MSG_COLUMN_INDEX_LONG_OFFSET + 1;
    public static final int MSG_CLOUMN_INDEX_MSGTYPE = MSG_COLUMN_INDEX_LONG_OFFSET + 2;
    public static final int MSG_CLOUMN_INDEX_MSGSTATUS = MSG_COLUMN_INDEX_LONG_OFFSET + 3;
    public static final int MSG_CLOUMN_INDEX_SORTEDTIME = MSG_COLUMN_INDEX_LONG_OFFSET + 4;

    public ConditionItemMessage() {
    }

    public ConditionItemMessage(int index, Object value) {
        if(index > MSG_COLUMN_INDEX_LONG_OFFSET) {
            this.index = index;
            this.value = value;
        }else {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Delegates index and value to the two-argument constructor, then sets op.
     */
    public ConditionItemMessage(int index, Object value, int op) {
        this(index,value);
        this.op = op;
    }



    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "ConditionItemMessage{" +
                "index=" + index +
                ", op=" + op +
                ", key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
