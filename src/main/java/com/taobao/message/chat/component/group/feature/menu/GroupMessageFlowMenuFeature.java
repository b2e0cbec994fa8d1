/*
 * Builds and shows the popup menu for a long-pressed message in a group chat. A long-press event
 * carrying a MessageVO triggers a lookup of four plugins by name (copy, revoke, delete, time);
 * each is created and assembled on first use, then cached. The plugins that are enabled and accept
 * both the view object and the raw message each supply a menu item. A MenuWindow is then anchored
 * to the message bubble. Picking an entry dispatches a menu-click event, carrying the message and
 * the item id, to the plugin that bound that id.
 */
package com.taobao.message.chat.component.group.feature.menu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.api.component.messageflow.BaseMenuPluginContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.component.messageflow.menuitem.IMessageMenuPlugin;
import com.taobao.message.chat.component.messageflow.menuitem.MenuWindow;
import com.taobao.message.chat.component.messageflow.menuitem.MessageMenuItem;
import com.taobao.message.chat.util.QuickHandlerScheduler;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.IComponentized;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.message.MessageExtUtil;
import com.taobao.message.datasdk.facade.message.NewMessageExtUtil;
import com.taobao.message.uikit.util.DisplayUtil;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupMessageFlowMenuFeature extends ChatBizFeature {
   public static final String NAME = "extension.message.messageflow.msgLongClickMenu";
   private static final String TAG = "MsgLongClickMenuFeature";
   /**
    * Pixel threshold, converted from 100dp, used to decide whether a bubble sits close to the top
    * of the message flow.
    */
   private static final int GAP = DisplayUtil.dip2px(100);
   /**
    * Cached for the feature's lifetime by plugin name, so each plugin is fetched and assembled
    * only once however often menus open.
    */
   private Map<String, IComponentized> mPluginMap = new HashMap(8);
   private QuickHandlerScheduler mMainScheduler = new QuickHandlerScheduler(new Handler(Looper.getMainLooper()));

   @Override
   public void componentWillMount(AbsComponentGroup component) {
      super.componentWillMount(component);
   }

   @Override
   public boolean handleEvent(BubbleEvent<?> event) {
      // Events with no name are not handled; a qualifying long press is consumed and never reaches
      // the base class.
      if (event != null && !TextUtils.isEmpty(event.name)) {
         String name = event.name;
         if (name.equals("MPMMIEventBubbleLongPress") && event.data != null && event.data.get("MPMMLMessageVO") instanceof MessageVO) {
            this.handleMessageLongClickEvent((MessageVO)event.data.get("MPMMLMessageVO"));
            return true;
         }

         return super.handleEvent(event);
      } else {
         return false;
      }
   }

   private void handleMessageLongClickEvent(final MessageVO messageVO) {
      // The order of this list is the order of the menu entries.
      List<String> pluginList = new ArrayList();
      pluginList.add("component.message.menuitem.textcopy");
      pluginList.add("component.group.menuitem.revoke");
      pluginList.add("component.group.menuitem.delete");
      pluginList.add("component.group.menuitem.time");
      List<MessageMenuItem> list = new ArrayList();
      final Map<Integer, IComponentized> map = new HashMap(8);
      Iterator<String> iterator = pluginList.iterator();

      while(iterator.hasNext()) {
         String pluginName = iterator.next();
         IComponentized component = (IComponentized)this.mPluginMap.get(pluginName);
         if (component == null) {
            // blockingFirst waits on the calling thread until the runtime context yields the
            // component, which is then assembled with new default props.
            component = (IComponentized)this.mComponent.getRuntimeContext().getComponent(pluginName, pluginName).blockingFirst();
            BaseMenuPluginContract.BaseMenuPluginProps props = new BaseMenuPluginContract.BaseMenuPluginProps();
            this.mComponent.assembleComponent(component, props);
            this.mPluginMap.put(pluginName, component);
         }

         // A cached component that is not an IMessageMenuPlugin adds nothing to the menu.
         if (component instanceof IMessageMenuPlugin) {
            Message msg = (Message)messageVO.originMessage;
            final IMessageMenuPlugin plugin = (IMessageMenuPlugin)component;
            if (plugin.isEnabled() && plugin.check(messageVO) && plugin.check(msg)) {
               MessageMenuItem item = plugin.onBind(msg);
               if (item != null) {
                  list.add(item);
                  // Keyed by item id; if two plugins bind the same id, the later one gets its
                  // clicks.
                  map.put(item.itemId, plugin);
               }
            }
         }
      }

      // The menu appears only when there are items, the activity is alive and focused, and the
      // host component is a message flow.
      if (list.size() != 0) {
         if (this.mContext != null && !this.mContext.isFinishing() && this.mContext.hasWindowFocus() && this.mComponent instanceof MessageFlowContract.IMessageFlow) {
            int index = ((MessageFlowContract.IMessageFlow)this.mComponent).getMessageVOList().indexOf(messageVO);
            // The item view is looked up from the message's position in the flow list; when it or
            // the bubble view is missing, no menu is shown.
            View itemView = ((MessageFlowContract.IMessageFlow)this.mComponent).findViewByPosition(index);
            if (itemView != null) {
               View chatTextView = itemView.findViewById(R.id.tv_chat_text);
               View bubbleView = itemView.findViewById(R.id.tv_chatcontent);
               boolean editable = chatTextView instanceof EditText;
               if (bubbleView != null) {
                  int[] loaction = new int[2];
                  int[] bubbleLoaction = new int[2];
                  this.mComponent.getUIView().getLocationOnScreen(loaction);
                  bubbleView.getLocationOnScreen(bubbleLoaction);
                  // bubble close to the top of the message flow
                  boolean isNeareast = Math.abs(loaction[1] - bubbleLoaction[1]) < GAP;
                  boolean isReceive = NewMessageExtUtil.getDirection((Message)messageVO.originMessage) == MessageExtUtil.Direction.RECEIVE.getValue();
                  MenuWindow menuWnd = new MenuWindow(this.mContext, bubbleView, list, isNeareast, isReceive, false, new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // position indexes the same list that was given to MenuWindow, so it maps
                        // back to the chosen item.
                        MessageMenuItem item = (MessageMenuItem)list.get(position);
                        if (item != null) {
                           BubbleEvent event = new BubbleEvent("event.message.msgflow.menuitem.click");
                           event.object = messageVO;
                           event.intArg0 = item.itemId;
                           // Routes the click to the plugin that bound this id; that plugin still
                           // checks the event name and intArg0 itself, as GroupDeleteMenuPlugin
                           // does.
                           IComponentized component = (IComponentized)map.get(item.itemId);
                           if (component != null) {
                              component.dispatch(event);
                           }
                        }

                     }
                  });
                  menuWnd.showTips(null);
               }
            }
         }
      }
   }

   @Override
   public long delayInitTime() {
      return 300L;
   }

   @Override
   public String getName() {
      return "extension.message.messageflow.msgLongClickMenu";
   }
}
