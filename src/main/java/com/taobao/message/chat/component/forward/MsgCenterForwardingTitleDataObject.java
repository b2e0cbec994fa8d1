package com.taobao.message.chat.component.forward;

/**
 * A title row of the forward page; it carries no text and separates the rows around it.
 */
public class MsgCenterForwardingTitleDataObject {

    public void bindView(ForwardingViewHolder holder) {
        if (holder != null && holder.displayTitleName != null) {
            holder.displayTitleName.setText("");
        }
    }
}
