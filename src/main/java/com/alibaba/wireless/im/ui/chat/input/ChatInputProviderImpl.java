/*
 * Supplies the chat input bar's items and the plus-panel items. Each instance builds its own fixed
 * lists at construction from the app's role, the user's seller status and the account identity.
 * Static extra lists are shared by every instance and appended after them. The getters return new
 * lists, so callers can change the result without touching the provider. The static getPanelItem
 * helpers build panel entries from either a local drawable or server icon and link URLs.
 */
package com.alibaba.wireless.im.ui.chat.input;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.taobao.message.chat.api.component.chat.IMessageFlowWithInputOpenComponent;
import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;
import com.taobao.message.chat.component.chatinput.view.IChatInputView;
import com.taobao.message.chat.component.composeinput.config.ChatInputProvider;
import com.taobao.phenix.request.SchemeInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatInputProviderImpl implements ChatInputProvider {
    /**
     * Created lazily and then reused for this instance.
     */
    private ChatInputItemVO openChatInputItemVO = null;
    /**
     * Set by the feature once the chat component has been observed.
     */
    private IMessageFlowWithInputOpenComponent messageFlowWithInputOpenComponent;
    private List<ChatInputItemVO> inputTargetVO = new ArrayList<ChatInputItemVO>();
    private List<ChatInputItemVO> panelTargetVO = new ArrayList<ChatInputItemVO>();

    /**
     * Static and shared by every provider. Nothing in this class removes entries, so additions
     * last for the whole process.
     */
    private static List<ChatInputItemVO> extraInputTargetVO = new ArrayList<>();
    private static List<ChatInputItemVO> extraPanelTargetVO = new ArrayList<>();

    /**
     * Stays null when the no-argument constructor is used, and init passes it to the main-account
     * check as is.
     */
    private String mIdentity;

    public ChatInputProviderImpl(String identity){
        this.mIdentity = identity;
        init();
    }

    public ChatInputProviderImpl(){
        init();
    }

    /**
     * Order matters. The input bar gets voice on the left, emotion inside on the right and plus on
     * the right. The panel gets photo, album and position, then business card in non-seller apps,
     * goods and, for main accounts, transfer for seller users, and always file last.
     */
    private void init() {
        ChatInputItemVO inputItemVO = null;
        inputItemVO =  new ChatInputItemVO(0,"voice", IChatInputView.ChatInputPosition.LEFT);
        inputItemVO.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_voice),
                SchemeInfo.wrapRes(R.drawable.chat_text_icon));
        inputItemVO.setSize(30,30);
        inputTargetVO.add(inputItemVO);

        inputItemVO =  new ChatInputItemVO(0,"emotion", IChatInputView.ChatInputPosition.RIGHTIN);
        inputItemVO.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_emoji),
                SchemeInfo.wrapRes(R.drawable.chat_emoji));
        inputItemVO.setSize(30,30);
        inputTargetVO.add(inputItemVO);

        inputTargetVO.add(getSendButtonRecoverItem());

        panelTargetVO.add(getPanelItem("takephoto", "拍照", R.drawable.ali_chat_take_picture));
        panelTargetVO.add(getPanelItem(ChatPanelConstants.ACTION_ALBUM_SELECT, "相册", R.drawable.ali_chat_album));

        panelTargetVO.add(getPanelItem("position", "位置", R.drawable.ali_chat_position));

        if (!AppUtil.isSeller()) {
            panelTargetVO.add(getPanelItem(ChatPanelConstants.ACTION_NAME_BUSINESS_CARD, "采购名片", R.drawable.ali_chat_business_card));
        }

        String selfId = AliMemberHelper.getService().getUserId();
        // This checks the logged-in user's stored seller status, which is separate from the
        // app-level isSeller check above.
        if (SharePreferenceHelper.isSeller(selfId)) {//卖家特有功能
            panelTargetVO.add(getPanelItem(ChatPanelConstants.ACTION_NAME_GOODS, "商品", R.drawable.ali_chat_goods));

            if (MultiAccountManager.isMainAccountIdentity(mIdentity)) {
                panelTargetVO.add(getPanelItem(ChatPanelConstants.ACTION_NAME_TRANSFORM, "转接", R.drawable.transfer_icon));
            }
        }

        ChatInputItemVO fileItem = getPanelItem(ChatPanelConstants.ACTION_NAME_FILE, "文件", R.drawable.ali_chat_file);
        panelTargetVO.add(fileItem);

    }

    /**
     * Synchronized lazy creation; every call on the same instance returns the same object.
     */
    private synchronized ChatInputItemVO getSendButtonRecoverItem(){
        if(openChatInputItemVO == null){
            openChatInputItemVO =  new ChatInputItemVO(0,"plus", IChatInputView.ChatInputPosition.RIGHT);
            openChatInputItemVO.setIconUrl(SchemeInfo.wrapRes(R.drawable.chat_open_icon),
                    SchemeInfo.wrapRes(R.drawable.chat_close_icon));
            openChatInputItemVO.setSize(30,30);
        }
        return openChatInputItemVO;
    }

    public void setMessageFlowWithInputOpenComponent(IMessageFlowWithInputOpenComponent chat) {
        messageFlowWithInputOpenComponent = chat;
    }

    /**
     * Builds a new list each call, with this instance's items first and the static extras after
     * them.
     */
    @Override
    public List<ChatInputItemVO> getChatInputItemList() {
        List<ChatInputItemVO> input = new ArrayList<>();
        input.addAll(inputTargetVO);
        input.addAll(extraInputTargetVO);
        return input;
    }

    @Override
    public List<ChatInputItemVO> getChatExtendPanelItemList() {
        List<ChatInputItemVO> panel = new ArrayList<>();
        panel.addAll(panelTargetVO);
        panel.addAll(extraPanelTargetVO);
        return panel;
    }

    public void addInputItem(ChatInputItemVO chatInputItemVO){
        inputTargetVO.add(chatInputItemVO);
    }

    /**
     * Index insertion follows List.add, so an index beyond the current size throws
     * IndexOutOfBoundsException.
     */
    public void addInputItem(int index, ChatInputItemVO chatInputItemVO){
        inputTargetVO.add(index, chatInputItemVO);
    }

    public void addPanelItem(ChatInputItemVO chatInputItemVO){
        panelTargetVO.add(chatInputItemVO);
    }

    public void addPanelItem(int index, ChatInputItemVO chatInputItemVO){
        panelTargetVO.add(index, chatInputItemVO);
    }

    /**
     * Builds a panel entry from a local drawable, using the same icon and the same title for both
     * states.
     */
    public static ChatInputItemVO getPanelItem(String name, String title, int resId) {
        ChatInputItemVO inputItemVO;
        inputItemVO =  new ChatInputItemVO(0, name, IChatInputView.ChatInputPosition.PANEL);
        inputItemVO.setIconUrl(SchemeInfo.wrapRes(resId), SchemeInfo.wrapRes(resId));
        inputItemVO.setTitle(title, title);
        inputItemVO.setSize(30,30);
        return inputItemVO;
    }

    /**
     * Builds a server-driven entry whose name doubles as its title, with the link stored as the
     * action URL that handleEvent opens on tap.
     */
    public static ChatInputItemVO getPanelItem(String name, String iconUrl, String linkUrl) {
        ChatInputItemVO inputItemVO;
        inputItemVO =  new ChatInputItemVO(0, name, IChatInputView.ChatInputPosition.PANEL);
        inputItemVO.setIconUrl(iconUrl,
                iconUrl);

        inputItemVO.setTitle(name, name);
        inputItemVO.setActionUrl(linkUrl);

        inputItemVO.setIconUrl(iconUrl,iconUrl);

        inputItemVO.setSize(30,30);

        return inputItemVO;
    }

    /**
     * Static, so the item shows up in every provider's getter results, existing or future.
     */
    public static void addInput (ChatInputItemVO input) {
        extraInputTargetVO.add(input);
    }

    public static void addPanel (ChatInputItemVO input) {
        extraPanelTargetVO.add(input);
    }

    @Override
    public void getChatInputItemList(IChatInputProviderListener iChatInputProviderListener) {
        iChatInputProviderListener.onLoad(getChatInputItemList(), getChatExtendPanelItemList());
    }
}
