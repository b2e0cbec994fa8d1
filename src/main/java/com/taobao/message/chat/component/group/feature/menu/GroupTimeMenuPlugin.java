/*
 * Offers one menu item that toggles whether the parent message flow shows message times. onBind
 * reads the flow's show-time flag: when times are shown it returns item 5 to hide them, and
 * otherwise item 4 to show them. handleEvent maps a click on 5 to hideMessageTime and a click on 4
 * to showMessageTime. Only the show path also bubbles a menuShowTime event.
 */
package com.taobao.message.chat.component.group.feature.menu;

import com.taobao.message.chat.api.component.messageflow.BaseMenuPluginContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.messageflow.menuitem.AbsMessageMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuItem;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * Description:Menu for show time or hide time
 */
public class GroupTimeMenuPlugin extends AbsMessageMenuPlugin{

    /**
     * The parent component, cast once on mount; it stays null if the parent is null, and a parent
     * that is not an IMessageFlow makes the cast throw.
     */
    private MessageFlowContract.IMessageFlow mMessageFlow;

    @Override
    public void componentWillMount(BaseMenuPluginContract.BaseMenuPluginProps baseMenuPluginProps) {
        super.componentWillMount(baseMenuPluginProps);
        mMessageFlow = (MessageFlowContract.IMessageFlow) getParent();
    }

    @Override
    public MessageMenuItem onBind(Message message) {
        // With no message flow there is no flag to read, so no item is offered.
        if (mMessageFlow != null){
            if (mMessageFlow.getShowTimeFlag()){
                MessageMenuItem item = new MessageMenuItem();
                item.itemId = 5;
                item.name = "收起时间";
                item.icon = "attention_forbid";
                return item;
            }else {
                MessageMenuItem item = new MessageMenuItem();
                item.itemId = 4;
                item.name = "查看时间";
                item.icon = "time";
                return item;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> bubbleEvent) {
        if ("event.message.msgflow.menuitem.click".equals(bubbleEvent.name) && 5 == bubbleEvent.intArg0) {
            if (mMessageFlow != null){
                mMessageFlow.hideMessageTime();
            }
            // Both click branches return true even when mMessageFlow is null, so the click is
            // consumed with nothing changed.
            return true;
        } else if ("event.message.msgflow.menuitem.click".equals(bubbleEvent.name) && 4 == bubbleEvent.intArg0) {
            if (mMessageFlow != null){
                mMessageFlow.showMessageTime();
            }
            // This is sent even when mMessageFlow is null; the hide branch dispatches no matching
            // event.
            dispatch(new BubbleEvent<>("event.group.message.chat.menuShowTime"));
            return true;
        } else {
            // Clicks on other item ids and all other events go to the parent class.
            return super.handleEvent(bubbleEvent);
        }
    }

    @Override
    public String getName() {
        return "component.group.menuitem.time";
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
