/*
 * Builds the contacts section of a search results page from one page of contact matches. When the
 * page is empty, it offers a remote lookup of key instead. That lookup opens the first returned
 * user's detail page, or shows a toast when nothing matches or the request fails. Otherwise it
 * inflates up to three rows, choosing for each whether the remark name, the display name or the
 * login id is shown and highlighted. Each row opens that contact's detail page, and a "more" link
 * appears when over three contacts matched.
 */
package com.alibaba.wireless.im.ui.search.present;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.taobao.message.search.engine.module.SearchModelWap;
import com.alibaba.wireless.im.ui.search.util.SearchStrUtil;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.widget.ConverterImageView;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Relation;

import java.util.List;
import java.util.Objects;

public class ContactSearchResultCard implements ISearchCard<IMContactModel> {
    @Override
    public View getCardView(Context context, SearchModelWap<IMContactModel> searchModelWap, String key) {
        View view = null;
        if (context == null || searchModelWap == null) {
            return view;
        }
        view = LayoutInflater.from(context).inflate(R.layout.wave_search_contact_card, null);
        LinearLayout llContactList = (LinearLayout) view.findViewById(R.id.ll_contact_list);
        List<IMContactModel> objectList = searchModelWap.dataList;
        // Unlike the chat-history card, an empty page keeps this card visible. The remote-search
        // entry and the echoed key take the place of the rows, and the "more" link is hidden.
        if (CollectionUtil.isEmpty(objectList)) {
            view.findViewById(R.id.search_remote).setVisibility(View.VISIBLE);
            view.findViewById(R.id.more_contact).setVisibility(View.GONE);
            view.findViewById(R.id.search_remote).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactService.getInstance().searchRemoteUser(key, new DataCallback<List<Relation>>() {
                        @Override
                        public void onData(List<Relation> relations) {
                            // An empty result gives a "no matching user" toast. Otherwise only the
                            // first relation is used, and its target domain and login id are
                            // joined with no separator to form the detail-page id.
                            if (relations.isEmpty()) {
                                ToastUtil.showToast("没有匹配的用户");
                                return;
                            }
                            IMNavHelp.goFriendDetail(context, relations.get(0).getRelationParam().getTargetDomain() + relations.get(0).getRelationParam().getTargetLoginId());
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String s, String s1, Object o) {
                            // Every error, whatever its codes or payload, gets the same
                            // retry-later toast.
                            ToastUtil.showToast("搜索失败，请稍后重试");
                        }
                    });
                }
            });
            // Echoes the typed key inside the remote-search entry.
            TextView searchName = view.findViewById(R.id.search_name);
            searchName.setText(key);
        } else {
            llContactList.removeAllViews();
            view.findViewById(R.id.search_remote).setVisibility(View.GONE);
            // At most three rows, so 7 contacts show 3.
            int max = objectList.size() >= 3 ? 3 : objectList.size();
            for (int i = 0; i < max; i++) {
                IMContactModel searchContact1 = objectList.get(i);
                if (searchContact1 == null) {
                    continue;
                }
                View childView = LayoutInflater.from(context).inflate(R.layout.im_search_contacts_list_item, null);
                ConverterImageView avatar = (ConverterImageView) childView.findViewById(R.id.item_avatar);
                TextView name = (TextView) childView.findViewById(R.id.item_name);
                TextView sub_name = (TextView) childView.findViewById(R.id.item_sub_name);

                if (!TextUtils.isEmpty(searchContact1.getHeadPath())) {
                    ImageService imageService = ServiceManager.get(ImageService.class);
                    imageService.bindImage(avatar, searchContact1.getHeadPath());
                } else {
                    // Without a head path, a default drawable becomes the avatar background.
                    avatar.setBackgroundResource(R.drawable.wave_avatar_online_small);
                }
                // 优先显示备注
                if (!TextUtils.isEmpty(searchContact1.getRemarkName()) && searchContact1.getRemarkName().contains(key)) {
                    // The remark wins only when it contains key as a case-sensitive substring. For
                    // example, remark "Tom shop" with key "Tom" goes on the main line, and the
                    // show name goes beneath it.
                    SearchStrUtil.showHighlightText(searchContact1.getRemarkName(), key, name);
                    sub_name.setVisibility(View.VISIBLE);
                    SearchStrUtil.showHighlightText(searchContact1.getShowName(), key, sub_name);
                } else if (!TextUtils.isEmpty(searchContact1.getDisplayName()) && !Objects.equals(searchContact1.displayName, searchContact1.loginId) && searchContact1.displayName.contains(key)) {
                    SearchStrUtil.showHighlightText(searchContact1.getShowName(), key, name);
                    sub_name.setVisibility(View.GONE);
                    //  loginID匹配显示loginID
                    if (searchContact1.getLoginId().contains(key)) {
                        sub_name.setVisibility(View.VISIBLE);
                        SearchStrUtil.showHighlightText(searchContact1.getLoginId(), key, sub_name);
                    }
                } else {
                    // When neither the remark nor the display name qualified, only the login id is
                    // shown, passed through the highlighter.
                    sub_name.setVisibility(View.GONE);
                    SearchStrUtil.showHighlightText(searchContact1.getLoginId(), key, name);
                }

                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail-page id is the target domain followed directly by the login
                        // id, the same shape the remote path builds.
                        IMNavHelp.goFriendDetail(context, searchContact1.getTargetDomain() + searchContact1.getLoginId());
                    }
                });
                llContactList.addView(childView);
            }
            LinearLayout moreContactLayout = view.findViewById(R.id.more_contact);
            if (CollectionUtil.isEmpty(objectList)) {
                moreContactLayout.setVisibility(View.GONE);
            } else {
                // More than three contacts, for example 4, show a link to the full contact search
                // for key.
                if (objectList.size() > 3) {
                    moreContactLayout.setVisibility(View.VISIBLE);
                    moreContactLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMNavHelp.goSearchContact(context, key);
                        }
                    });
                } else {
                    moreContactLayout.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public int getIndex() {
        // Fixed index 0; the chat-history card reports 1.
        return 0;
    }
}
