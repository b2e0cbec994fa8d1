/*
 * Supplies the chat input bar items and the extension panel items to a chat input component. Each
 * instance builds its own default lists in the constructor: a voice item on the left, an emotion
 * item inside on the right, a "plus" item on the right, and photo, album and file entries in the
 * panel. Static extra lists are filled through addInput and addPanel. They are shared by all
 * instances and appended after each instance's own items whenever a list is requested. Every
 * getter returns a new list, so callers can reorder or drop entries without touching the stored
 * lists, but the item objects themselves are shared.
 */
package com.taobao.message.chat.component.group.feature.input;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.api.component.chat.IMessageFlowWithInputOpenComponent;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.chatinput.view.IChatInputView;
import com.taobao.message.chat.component.composeinput.config.ChatInputProvider;
import com.taobao.phenix.request.SchemeInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatInputProviderImpl implements ChatInputProvider {


    /**
     * Shared across all instances, so anything added here shows up in every provider's input list,
     * after that provider's own items.
     */
    private static List<ChatInputItemVO> extraInputTargetVO = new ArrayList<>();
    private static List<ChatInputItemVO> extraPanelTargetVO = new ArrayList<>();

    private IMessageFlowWithInputOpenComponent messageFlowWithInputOpenComponent;

    private ChatInputItemVO openChatInputItemVO = null;

    /**
     * Builds the item on the first call and returns the same object on every later call for this
     * instance. setIconUrl gets two resources, one for each state. The method is synchronized so
     * that concurrent first calls cannot create two items.
     */
    private synchronized ChatInputItemVO getSendButtonRecoverItem() {
        if (openChatInputItemVO == null) {
            openChatInputItemVO =
                    new ChatInputItemVO(0, "plus", IChatInputView.ChatInputPosition.RIGHT);
            openChatInputItemVO.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_open_icon), SchemeInfo.wrapRes(R.drawable.chat_close_icon));
            openChatInputItemVO.setSize(30, 30);
        }
        return openChatInputItemVO;
    }

    public void setMessageFlowWithInputOpenComponent(IMessageFlowWithInputOpenComponent messageFlowWithInputOpenComponent){
        this.messageFlowWithInputOpenComponent = messageFlowWithInputOpenComponent;
    }

    public ChatInputProviderImpl() {
        ChatInputItemVO voiceIn =
                new ChatInputItemVO(0, "voice", IChatInputView.ChatInputPosition.LEFT);
        voiceIn.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_voice), SchemeInfo.wrapRes(R.drawable.chat_text_icon));
        voiceIn.setSize(30, 30);
        // This list is already non-null here because Java runs field initializers before the
        // constructor body, even when the fields are declared further down the class.
        inputTargetVO.add(voiceIn);
        ChatInputItemVO emoji =
                new ChatInputItemVO(0, "emotion", IChatInputView.ChatInputPosition.RIGHTIN);
        emoji.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_emoji), SchemeInfo.wrapRes(R.drawable.chat_emoji));
        emoji.setSize(30, 30);
        inputTargetVO.add(emoji);

        // The default input order is voice, emotion, then this item, so indexes 0 to 3 are valid
        // for addInputItem(int, ...) until more items are added.
        inputTargetVO.add(getSendButtonRecoverItem());


        panelTargetVO.add(getPanelItem("takephoto", "拍照", R.drawable.ali_chat_take_picture));
        panelTargetVO.add(getPanelItem("album","相册",R.drawable.ali_chat_album));
        panelTargetVO.add(getPanelItem("file","文件",R.drawable.ali_chat_file));

    }

    private List<ChatInputItemVO> inputTargetVO = new ArrayList<>();
    private List<ChatInputItemVO> panelTargetVO = new ArrayList<>();

    /**
     * 获取从左到右的输入条目列表,调用者不要修改条目的状态
     */
    @Override
    public List<ChatInputItemVO> getChatInputItemList() {
        // Example: the three default items plus one static extra give four entries, and the extra
        // comes last.
        List<ChatInputItemVO> targetVO = new ArrayList<>();
        targetVO.addAll(inputTargetVO);
        targetVO.addAll(extraInputTargetVO);
        return targetVO;
    }

    /**
     * 获取扩展面板的条目列表,调用者不要修改条目的状态
     */
    @Override
    public List<ChatInputItemVO> getChatExtendPanelItemList() {
        List<ChatInputItemVO> targetVO = new ArrayList<>();
        targetVO.addAll(panelTargetVO);
        targetVO.addAll(extraPanelTargetVO);
        return targetVO;
    }

    public void addInputItem(ChatInputItemVO chatInputItemVO){
        inputTargetVO.add(chatInputItemVO);
    }

    /**
     * ArrayList throws IndexOutOfBoundsException if the index is below zero or greater than the
     * current size.
     */
    public void addInputItem(int index,ChatInputItemVO chatInputItemVO){
        inputTargetVO.add(index,chatInputItemVO);
    }

    public void addPanelItem(ChatInputItemVO chatInputItemVO){
        panelTargetVO.add(chatInputItemVO);
    }

    public void addPanelItem(int index,ChatInputItemVO chatInputItemVO){
        panelTargetVO.add(index,chatInputItemVO);
    }

    /**
     * Uses the same resource for both icon arguments and the same text for both title arguments,
     * so the entry looks the same in either state.
     */
    public static ChatInputItemVO getPanelItem(String action, String title, int iconRes) {
        ChatInputItemVO chatInputItemVO = new ChatInputItemVO(0, action, IChatInputView.ChatInputPosition.PANEL);
        chatInputItemVO.setIconUrl(SchemeInfo.wrapRes(iconRes), SchemeInfo.wrapRes(iconRes));
        chatInputItemVO.setTitle(title, title);
        chatInputItemVO.setSize(30, 30);
        return chatInputItemVO;
    }


    /**
     * The title also serves as the item's action name, and the jump URL is stored as its action
     * URL.
     */
    public static ChatInputItemVO getPanelItem(String title, String iconUrl, String jumpUrl) {
        ChatInputItemVO chatInputItemVO = new ChatInputItemVO(0, title, IChatInputView.ChatInputPosition.PANEL);
        chatInputItemVO.setIconUrl(iconUrl, iconUrl);
        chatInputItemVO.setTitle(title, title);
        chatInputItemVO.setActionUrl(jumpUrl);
        chatInputItemVO.setIconUrl(iconUrl, iconUrl);
        chatInputItemVO.setSize(30, 30);
        return chatInputItemVO;
    }




    public static void addInput(ChatInputItemVO chatInputItemVO){
        extraInputTargetVO.add(chatInputItemVO);
    }

    public static void addPanel(ChatInputItemVO chatInputItemVO){
        extraPanelTargetVO.add(chatInputItemVO);
    }


    @Override
    public void getChatInputItemList(IChatInputProviderListener listener) {
        // Passes both merged lists to the listener synchronously, on the caller's thread.
        listener.onLoad(getChatInputItemList(),getChatExtendPanelItemList());
    }
}
