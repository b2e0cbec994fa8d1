/*
 * Adds a shop button to the chat header and lets head clicks on certain group members open that
 * shop. When mounted, it reads a config flag and injects the member service. Once the header
 * layer's remote interface arrives, and only for biz type "1", it loads role "2" members, asks a
 * remote API for the first member's shop URL, and sets that URL as the header's right item. In
 * parallel it gathers role "1" and "4" members into the same shared list. handleEvent relies on
 * both that list and the stored URL, so navigation works only after these asynchronous calls have
 * finished.
 */
package com.taobao.message.groupchat.compat;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.nav.Nav;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.util.RemoteUtil;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.annotation.annotaion.RxService;
import com.taobao.message.container.annotation.model.InjectHelper;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.layer.LayerTransactor;
import com.taobao.message.container.common.model.Action;
import com.taobao.message.container.common.model.Attr;
import com.taobao.message.container.common.model.Style;
import com.taobao.message.container.ui.component.dynamic.DynamicViewVO;
import com.taobao.message.container.ui.component.header.HeaderContract;
import com.taobao.message.kit.config.ConfigCenterManager;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.message.service.rx.service.RxGroupMemberService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMember;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * 群聊入店
 */

@ExportExtension
public class EnterShopTitleFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.enterShopTitle";

    private static final String TAG = "EnterShopTitleFeature";

    /**
     * Config key whose value, if it contains "personal-homepage", turns on shop navigation in
     * handleEvent.
     */
    public static final String CONFIG_KEY_NEW_PROFILE_URL = "profileNewPageV2";

    @RxService(dataSource = "im_cc")
    public RxGroupMemberService mRxGroupMemberService;

    /**
     * Set only in componentWillMount; while false, every head click goes to the parent feature.
     */
    private boolean mIsJumpShop = false;

    /**
     * Shop URL with the spm parameter appended; it stays null until the header item is set, and
     * until then isSeller returns false.
     */
    private String mShopUrl;

    /**
     * Filled from Rx callbacks that can run on other threads, hence the copy-on-write list;
     * entries are only appended and never removed.
     */
    private List<GroupMember> mMembers = new CopyOnWriteArrayList<>();

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup componentGroup) {
        super.componentWillMount(componentGroup);

        String personalHomeUrl = ConfigCenterManager.getBusinessConfig(CONFIG_KEY_NEW_PROFILE_URL,"");
        if (!TextUtils.isEmpty(personalHomeUrl) && personalHomeUrl.contains("personal-homepage")) {
            mIsJumpShop = true;
        }

        // Injects mRxGroupMemberService for mIdentity; the subscription below checks it for null
        // before using it.
        InjectHelper.injectService(this, mIdentity);

        // Waits for the remote transactor of the base common layer; the disposable is tracked in
        // mDisposables with the other subscriptions.
        mDisposables.add(LayerTransactor
                .createRemoteTransactor("layer.key.base.common", mLayerManager)
                .subscribe(transactor -> {
                    if ("1".equals(String.valueOf(mBizType))
                            && mRxGroupMemberService != null) {
                        requestShopUrl(transactor.getRemoteInterface(HeaderContract.Interface.class));
                    }
                }, throwable -> MessageLog.e(TAG, throwable.toString())));

    }

    /**
     * Starts two independent streams: the shop URL lookup that updates the header, and the member
     * collection that isSeller depends on. If the header interface is null, it starts neither.
     */
    private void requestShopUrl(HeaderContract.Interface headerContract) {
        if (headerContract == null) {
            return;
        }
        final String mpm_page_spm;
        // Falls back to a fixed spm when the page parameter is empty; the chosen value is final so
        // the later lambda can append it to the URL.
        String spm = mParam.getString("mpm_page_spm");
        if (!TextUtils.isEmpty(spm)) {
            mpm_page_spm = spm;
        } else {
            MessageLog.e(TAG, "spm is null");
            mpm_page_spm = "a2141.11557394.0.0";
        }
        // The role "2" lookup runs on the io scheduler; its members are cached, and the first
        // member's target id, or an empty string, moves on; the filter after it ends the chain
        // when no id was found.
        mDisposables.add(mRxGroupMemberService.listGroupMemberWithGroupRole(mTarget, "2")
                .subscribeOn(Schedulers.io())
                .map(groupMembers -> {
                    String targetId = "";
                    if (groupMembers != null && groupMembers.size() > 0) {
                        mMembers.addAll(groupMembers);
                        GroupMember groupMember = groupMembers.get(0);
                        if (groupMember != null && !TextUtils.isEmpty(groupMember.getTargetId())) {
                            targetId = groupMember.getTargetId();
                        }
                    }
                    return targetId;
                })
                .filter(s -> !TextUtils.isEmpty(s))
                .flatMap(s -> {
                    // The request body carries the group code and that member's id, and the call
                    // is made as the current account's user.
                    JSONObject json = new JSONObject();
                    json.put("groupId", mCCode);
                    json.put("userId", s);
                    return RemoteUtil.requestRemote("mtop.taobao.chatting.group.getusershop", "1.0", json.toJSONString(), AccountContainer.getInstance().getAccount(mIdentity).getUserId());
                })
                .map(jsonObject -> {
                    String url = "";
                    try {
                        // The URL is kept only when canShow is true and openUrl is present; a
                        // JSONException yields an empty string, which the next filter drops.
                        if (jsonObject.getBoolean("canShow") && jsonObject.getString("openUrl") != null) {
                            url = jsonObject.getString("openUrl");
                        }
                        return url;
                    } catch (JSONException e) {
                        MessageLog.e(TAG, e.toString());
                        return "";
                    }
                })
                .filter(s -> !TextUtils.isEmpty(s))
                .subscribe(url -> {
                    DynamicViewVO vo = new DynamicViewVO();
                    // Reuses the existing right item's attr and style when present, so only the
                    // action changes; otherwise it builds a text button with default sizing.
                    DynamicViewVO old = headerContract.getItemVO("right");

                    //设置 Attr
                    if (old != null && old.attr != null) {
                        vo.attr = old.attr;
                    } else {
                        vo.attr = new Attr();
                        vo.attr.viewType = "text";
                        vo.attr.viewValue = "店铺";
                    }

                    //设置Action
                    vo.action = new Action();
                    vo.action.actionType = "link";
                    // appendQueryParameter adds spm after any existing query, so an openUrl whose
                    // query is x=1 ends with x=1&spm= followed by the chosen value; the stored
                    // result is what head clicks open.
                    Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("spm", mpm_page_spm).build();
                    mShopUrl = uri != null ? uri.toString() : url;
                    vo.action.actionValue = mShopUrl;

                    //设置Style
                    if (old != null && old.style != null) {
                        vo.style = old.style;
                    } else {
                        vo.style = new Style();
                        vo.style.width = 82;
                        vo.style.height = 50;
                        vo.style.fontSize = 24;
                        vo.style.fontColor = "#111111";
                        vo.style.bgCornerRadius = 180;
                        Style.Stroke stroke = new Style.Stroke();
                        stroke.color = "#878787";
                        stroke.width = 1;
                        vo.style.stroke = stroke;
                    }

                    headerContract.setRightItem(vo);
                }, throwable -> MessageLog.e(TAG, throwable.toString())));

        //获取群成员
        mDisposables.add(Observable.zip(mRxGroupMemberService.listGroupMemberWithGroupRole(mTarget, "1"),
                mRxGroupMemberService.listGroupMemberWithGroupRole(mTarget, "4"),
                (groupMembers, groupMembers2) -> {
                    List<GroupMember> results = new ArrayList<>();
                    results.addAll(groupMembers);
                    results.addAll(groupMembers2);
                    return results;
                })
                .subscribe(groupMembers -> mMembers.addAll(groupMembers), throwable -> MessageLog.e(TAG, Log.getStackTraceString(throwable))));
    }

    /**
     * Consumes a head click only when the flag is on, the event has data, and its goalTargetId
     * passes isSeller; it then opens mShopUrl and returns true. Every other case defers to the
     * parent's handleEvent.
     */
    @Override
    public boolean handleEvent(BubbleEvent<?> event) {
        boolean result = false;
        if (equalsEvent(event, "event.message.msgflow.headClick") && mIsJumpShop) {
            if (event.data != null) {
                String targetId = ValueUtil.getString(event.data, "goalTargetId");
                if (isSeller(targetId)) {
                    Nav.from(mContext).toUri(mShopUrl);
                    return true;
                } else {
                    return super.handleEvent(event);
                }
            } else {
                result = super.handleEvent(event);
            }
        } else {
            result = super.handleEvent(event);
        }
        return result;
    }

    /**
     * Returns false when the member list, the shop URL or the id is empty. Otherwise it looks for
     * a cached member with this id whose role is "1", "2" or "4", so a click on any such member
     * opens the single stored URL.
     */
    private boolean isSeller(String targetId) {
        if (CollectionUtil.isEmpty(mMembers)
                || TextUtils.isEmpty(mShopUrl)
                || TextUtils.isEmpty(targetId)) {
            return false;
        }

        for (GroupMember member : mMembers) {
            if (TextUtils.equals(member.getTargetId(), targetId)
                    && ("2".equals(member.getGroupRole())
                    || "1".equals(member.getGroupRole())
                    || "4".equals(member.getGroupRole()))) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public String getName() {
        // Identifier this feature is registered under; it equals the public NAME constant.
        return NAME;
    }
}
