/*
 * Starts the messaging SDK and wires it into the app. It initialises Pie with the application,
 * launches CBUMessage, then registers DinamicX event handlers, abilities keyed by namespace and
 * name, and page names mapped to intent actions. CBUMessageInterceptor reads those page mappings.
 * Until init has registered them, it only shows an initialising toast for a message page URL.
 * login and logout bind and unbind a user under the same suffixed ID.
 */
package com.alibaba.wireless.cbumessage.init;

import android.util.Log;

import com.alibaba.wireless.cbumessage.CBUMessage;
import com.alibaba.wireless.cbumessage.ability.GlobalAbilityFactory;
import com.alibaba.wireless.cbumessage.ability.account.FetchCurrentAvatarAbility;
import com.alibaba.wireless.cbumessage.ability.account.FetchCurrentLoginIdAbility;
import com.alibaba.wireless.cbumessage.ability.container.AsyncOpenUrlAbility;
import com.alibaba.wireless.cbumessage.ability.container.CloseCurrentPageAbility;
import com.alibaba.wireless.cbumessage.ability.container.SyncOpenUrlAbility;
import com.alibaba.wireless.cbumessage.ability.event.ToastAbility;
import com.alibaba.wireless.cbumessage.ability.media.OpenAlbumAbility;
import com.alibaba.wireless.cbumessage.ability.media.UploadAbility;
import com.alibaba.wireless.cbumessage.ability.widget.dialog.AlertDialogAbility;
import com.alibaba.wireless.cbumessage.handler.DXCBUMessageActionEventHandler;
import com.alibaba.wireless.cbumessage.handler.DXCBUMessageInputActionEventHandler;
import com.alibaba.wireless.cbumessage.page.CBUMessageInterceptor;
import com.alibaba.wireless.cyber.v2.component.ComponentRenderer;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.pie.Pie;

public class MessageSGUInit {

    /**
     * Each page action in registerNavPage is this prefix plus the activity name, for example the
     * prefix followed by GroupMemberActivity.
     */
    private static final String ACTION = "android.alibaba.action.";

    public static void init() {
        Log.w("MessageSGUInit", "start");
        Pie.Config piconfig = new Pie.Config();
        piconfig.mApplication = AppUtil.getApplication();
        Pie.init(piconfig);
        CBUMessage.launch("");
        initSetting();
        registerAbility();
        registerNavPage();
    }

    /**
     * The suffix #8 is appended, so user 12345 becomes 12345#8; logout adds the same suffix, so
     * callers pass the same raw ID to both.
     */
    public static void login(String userId) {
        CBUMessage.initUser(userId + "#8");
    }

    public static void logout(String userId) {
        CBUMessage.unInitUser(userId + "#8");
    }

    /**
     * Registers each of the two handlers under both the preview and the IM name, four
     * registrations in all, each with its own handler instance.
     */
    private static void initSetting() {
        ComponentRenderer.INSTANCE.getDxRenderer().register("preview", "", DXCBUMessageActionEventHandler.DX_EVENT_CBUMESSAGEACTION, new DXCBUMessageActionEventHandler());
        ComponentRenderer.INSTANCE.getDxRenderer().register("preview", "", DXCBUMessageInputActionEventHandler.DX_EVENT_CBUMESSAGEINPUTACTION, new DXCBUMessageInputActionEventHandler());
        ComponentRenderer.INSTANCE.getDxRenderer().register("IM", "", DXCBUMessageActionEventHandler.DX_EVENT_CBUMESSAGEACTION, new DXCBUMessageActionEventHandler());
        ComponentRenderer.INSTANCE.getDxRenderer().register("IM", "", DXCBUMessageInputActionEventHandler.DX_EVENT_CBUMESSAGEINPUTACTION, new DXCBUMessageInputActionEventHandler());
    }

    /**
     * Abilities are keyed by a namespace and a method name in separate async and sync tables.
     * Synergia openUrl appears in both tables, so the table a caller queries decides which
     * implementation runs.
     */
    private static void registerAbility() {
        GlobalAbilityFactory.getInstance().registerAsyncAbility("CBUUI","showAlert",new AlertDialogAbility());
        GlobalAbilityFactory.getInstance().registerAsyncAbility("Synergia","openUrl",new AsyncOpenUrlAbility());
        GlobalAbilityFactory.getInstance().registerAsyncAbility("CBUUI","openPhotoLibrary",new OpenAlbumAbility());
        GlobalAbilityFactory.getInstance().registerAsyncAbility("AliUploadService","upload",new UploadAbility());
        GlobalAbilityFactory.getInstance().registerSyncAbility("CBUUI","showToast",new ToastAbility());
        GlobalAbilityFactory.getInstance().registerSyncAbility("Synergia","openUrl",new SyncOpenUrlAbility());
        GlobalAbilityFactory.getInstance().registerSyncAbility("Synergia","closeCurrentPage",new CloseCurrentPageAbility());
        //账号
        GlobalAbilityFactory.getInstance().registerSyncAbility("Account","getCurrentLoginId",new FetchCurrentLoginIdAbility());
        GlobalAbilityFactory.getInstance().registerSyncAbility("Account","getCurrentAccountAvatar",new FetchCurrentAvatarAbility());
    }

    /**
     * CBUMessageInterceptor looks up the page name parsed from a URL in this table. A page left
     * out here cannot be opened through that interceptor and produces only the initialising toast.
     */
    private static void registerNavPage() {
        CBUMessageInterceptor.registerActivity("GroupSetting", ACTION + "GroupSettingActivity");
        CBUMessageInterceptor.registerActivity("CreateGroup", ACTION + "CreateGroupActivity");
        CBUMessageInterceptor.registerActivity("GroupChooseScene", ACTION + "GroupChooseSceneActivity");
        CBUMessageInterceptor.registerActivity("GroupChooseMember", ACTION + "GroupChooseMemberActivity");
        CBUMessageInterceptor.registerActivity("GroupEditName", ACTION + "GroupEditNameActivity");
        CBUMessageInterceptor.registerActivity("GroupMember",  ACTION + "GroupMemberActivity");
        CBUMessageInterceptor.registerActivity("GroupTransferOwner", ACTION + "GroupTransferOwnerActivity");
        CBUMessageInterceptor.registerActivity("GroupEditAvatar", ACTION + "GroupEditAvatarActivity");
        CBUMessageInterceptor.registerActivity("GroupRemoveMember", ACTION + "GroupRemoveMemberActivity");
    }
}
