/*
 * Shows a group's QR-code card (avatar, name, member count) taken from the launching intent and
 * lets the user confirm joining. The confirm button picks one of three join paths: verify first
 * and then join plainly, join through a QR-code server request when a code key is present, or join
 * plainly through the message SDK. Each path ends in jumpToChat on success or a toast on failure.
 * Results may arrive on other threads, so both of those are posted to the main looper, and opening
 * the chat finishes this screen.
 */
package com.taobao.message.groupchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.nav.Nav;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.groupchat.R;
import com.taobao.message.groupchat.compat.shopgroup.GlobalBuyEnterGroupBusiness;
import com.taobao.message.groupchat.model.GroupUserDTO;
import com.taobao.message.groupchat.model.GroupVO;
import com.taobao.message.groupchat.model.GroupVOConvert;
import com.taobao.message.groupchat.mtop.ingroupbyqrcode.MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeRequest;
import com.taobao.message.groupchat.mtop.ingroupbyqrcode.MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponse;
import com.taobao.message.groupchat.util.GroupAccountUtil;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.util.AmpUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.ui.container.precompile.MessageBaseActivity;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.uikit.extend.component.unify.Dialog.DialogAction;
import com.taobao.uikit.extend.component.unify.Dialog.TBMaterialDialog;
import com.taobao.uikit.extend.component.unify.TBButtonType;
import com.taobao.uikit.extend.component.unify.Toast.TBToast;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.ut.mini.UTAnalytics;

import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * @description : 群二维码名片确认界面
 */
public class GroupCodeConfirmActivity extends MessageBaseActivity {

    /**
     * Assigned in the static block below rather than at its declaration.
     */
    public static String TAG;

    /**
     * Group built from the intent's "group" extra; every join path reads its targetId.
     */
    private GroupVO mGroup;
    private String mCreatorUserID;
    /**
     * Code key from the intent; a non-empty value other than the text "null" selects the QR-code
     * join path.
     */
    private String mCodeKey;
    /**
     * Account identifier used for every user id lookup and for the SDK data service, so it is read
     * first in onCreate.
     */
    private String mIdentifier;

    private TUrlImageView mGroupHead;
    private TextView mGroupName;
    private TextView mGroupCount;
    private Button mConfirmBtn;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        TAG = "GroupCodeConfirmActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIdentifier = getIdentifier();
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, "MyQRCode");
        setContentView(R.layout.activity_group_code_confirm);
        if (this instanceof AppCompatActivity) {
            ((AppCompatActivity) this).getSupportActionBar().setTitle("群二维码名片");
        } else {
            this.getActionBar().setTitle("群二维码名片");
        }

        // Expects the intent to carry a serializable Group whose converted form has a members
        // list, since the count line below reads its size.
        mGroup = GroupVOConvert.modelToVO((Group) getIntent().getSerializableExtra("group"));
        mCreatorUserID = getIntent().getStringExtra("creatorUserID");
        mCodeKey = getIntent().getStringExtra("codeKey");

        mGroupHead = (TUrlImageView)findViewById(R.id.group_head);
        mGroupName = (TextView)findViewById(R.id.group_name);
        mGroupCount = (TextView)findViewById(R.id.group_count);
        mConfirmBtn = (Button)findViewById(R.id.confirm_btn);

        mGroupHead.setImageUrl(mGroup.avatarURL);
        mGroupName.setText(mGroup.displayName);
        // For a group with 5 members this shows "（共 5 人）".
        mGroupCount.setText("（共 "+mGroup.members.size()+" 人）");

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification takes priority over the code key; if it is not required, a usable
                // code key selects the QR-code request and anything else falls back to the plain
                // join.
                if (GlobalBuyEnterGroupBusiness.isVerifyWhenEnterGroup(mGroup)) { // 验证加群
                    GlobalBuyEnterGroupBusiness.VerifyWhenEnter(AmpUtil.getOldGroupCcodeFromGroupId(mGroup.targetId),
                            AccountContainer.getUserId(mIdentifier),
                            new DataCallback<Set<String>>() {
                                @Override
                                public void onData(Set<String> strings) {
                                    // The returned set is not inspected; any data result leads
                                    // straight to the plain join.
                                    joinGroupWithNothing();
                                }

                                @Override
                                public void onError(String s, String errorInfo, final Object errorObj) {
                                    // errorObj is cast to String, so it must be a String or null.
                                    // If it is non-empty, the positive button reads "帮助" and opens
                                    // that URI; otherwise it reads "确定" and only closes the
                                    // dialog.
                                    new TBMaterialDialog.Builder(GroupCodeConfirmActivity.this)
                                            .content(errorInfo)
                                            .positiveText(TextUtils.isEmpty((String)errorObj) ? "确定" : "帮助")
                                            .positiveType(TBButtonType.NORMAL)
                                            .negativeText("取消")
                                            .negativeType(TBButtonType.NORMAL)
                                            .onPositive(new TBMaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull TBMaterialDialog dialog, @NonNull DialogAction which) {
                                                    if (!TextUtils.isEmpty((String) errorObj)) {
                                                        Nav.from(GroupCodeConfirmActivity.this).toUri((String) errorObj);
                                                    }
                                                }
                                            })
                                            .build().show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else if (!TextUtils.isEmpty(mCodeKey) && !mCodeKey.equals("null")) {
                    joinGroupWithCode();
                } else {
                    joinGroupWithNothing();
                }
            }
        });
    }

    /**
     * Joins through a server request that carries the current user as a JSON-serialized
     * GroupUserDTO, the QR-code key and the creator as inviter, signed with the "im_cc" access key
     * and secret. The response is sorted into success, a server-supplied message, or a generic
     * failure toast.
     */
    private void joinGroupWithCode() {
        MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeRequest request = new MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeRequest();
        GroupUserDTO groupUserDTO = new GroupUserDTO();
        // The current user's id is turned into an account id with type "3"; the inviter at the end
        // of this method goes through the same conversion.
        groupUserDTO.setAccountId(GroupAccountUtil.userIdAndTypeToAccountId(String.valueOf(AccountContainer.getInstance().
                getAccount(mIdentifier).getUserId()), "3"));
        groupUserDTO.setGroupEntityId(mGroup.targetId);
        groupUserDTO.setCheckInType("1");
        request.setAccessKey(Env.getMtopAccessKey("im_cc"));
        request.setAccessSecret(Env.getMtopAccessToken("im_cc"));
        // The DTO travels as a JSON string, not as separate request fields.
        request.setGroupUserDTO(JSON.toJSONString(groupUserDTO));
        request.setQrcodeKey(mCodeKey);
        request.setInvitorId(GroupAccountUtil.userIdAndTypeToAccountId(mCreatorUserID, "3"));
        CMRemoteBusiness cmRemoteBusiness = CMRemoteBusiness.build(this, request, Env.getTTID());
        cmRemoteBusiness.registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponse response = (MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponse)baseOutDo;
                // Success needs a non-null response and data whose success value is exactly the
                // text "true"; any other value, such as "false" or null, falls through to the
                // checks below.
                if (response != null && response.getData() != null && "true".equals(response.getData().getSuccess())) {
                    jumpToChat();
                } else if (response != null && response.getData() != null && response.getData().getActionCode() != null && response.getData().getActionCode().startsWith("DIS_")) {
                    showMainToast(response.getData().getActionInfo());
                } else {
                    showMainToast("加群失败");
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // The same "DIS_" rule applies to the return code of a failed call, which shows
                // retMsg instead of the generic text.
                if (!TextUtils.isEmpty(mtopResponse.getRetCode()) && mtopResponse.getRetCode().startsWith("DIS_")) {
                    showMainToast(mtopResponse.getRetMsg());
                } else {
                    showMainToast("加群失败");
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                showMainToast("加群失败");
            }
        });
        cmRemoteBusiness.startRequest(MtopTaobaoWirelessAmp2ImQrcodeInGroupByQrCodeResponse.class);
    }

    /**
     * Joins through the SDK's group member service, using the group target and the current user as
     * a type "3" target, with null as the third argument, and reports a Boolean result.
     */
    private void joinGroupWithNothing() {
        MsgSdkAPI.getInstance().
                getDataService(mIdentifier, "im_cc").
                getGroupMemberService().joinGroup(Target.obtain(mGroup.targetId), Target.obtain("3", AccountContainer.getUserId(mIdentifier)),
                null, new DataCallback<Boolean>() {
                    @Override
                    public void onData(Boolean aBoolean) {
                        // Both a null result and false give the generic failure toast; only
                        // Boolean.TRUE opens the chat.
                        if (aBoolean == null) {
                            showMainToast("加群失败");
                            return;
                        }
                        if (Boolean.TRUE.equals(aBoolean)) {
                            jumpToChat();
                        } else {
                            showMainToast("加群失败");
                        }
                    }

                    @Override
                    public void onError(String s, String errorInfo, Object o) {
                        // The SDK's error text is shown as is.
                        showMainToast(errorInfo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts to the main looper so it can be called from any callback thread; 0L is passed as the
     * toast duration.
     */
    private void showMainToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TBToast.makeText(GroupCodeConfirmActivity.this, msg, 0L).show();
            }
        });
    }

    /**
     * Also posted to the main looper, because the join callbacks that call it may run off the UI
     * thread.
     */
    private void jumpToChat() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Passes the target type as the string "-1".
                enterChat(mGroup.targetId, String.valueOf(-1), mGroup.bizType, mGroup.displayName);
            }
        });
    }

    @Override
    protected void onReady() {

    }

    /**
     * Opens the dynamic chat page with the group id as targetId, along with the target type and
     * bizType. It then finishes this screen, so going back from the chat does not return here;
     * nickName is not put on the intent.
     */
    private void enterChat(String cc, String targetType, String bizType, String nickName) {
        Intent intent = Nav.from(this).intentForUri("http://tb.cn/n/im/dynamic/chat.html");
        intent.putExtra("targetId", cc);
        intent.putExtra("targetType", targetType);
        intent.putExtra("bizType", bizType);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
