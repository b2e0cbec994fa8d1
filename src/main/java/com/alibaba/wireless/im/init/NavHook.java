/*
 * Registers a global Nav hook that intercepts IM chat links and sends every other URL on through
 * Navn. The hook returns true only for IM chat links other than the chat-layer URL; every other
 * path returns false. The chat-layer URL opens the official assistant chat for boutique seller
 * nicks, and otherwise opens chat without login using the intent's extras. Item-page URLs are
 * rewritten to AliOfferService.BASEURL plus their id query parameter. Non-IM URLs are navigated
 * from the current top activity.
 */
package com.alibaba.wireless.im.init;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.im.ui.chat.offer.AliOfferService;
import com.alibaba.wireless.im.util.ChatAccountIdManager;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.nav.Navn;
import com.taobao.android.nav.Nav;
import com.taobao.application.common.ApmManager;
import com.taobao.message.kit.util.MsgLog;

class NavHook {
    static void hook() {
        Nav.registerHooker(new Nav.NavHooker(){

            @Override
            public boolean hook(Context context, Intent intent) {
                if (intent != null && intent.getData() != null){
                    String url = intent.getData().toString();

                    // 过滤 IM 跳转请求
                    if (url.startsWith("https://tb.cn/n/ww") || url.startsWith("http://tb.cn/n/ww") ||
                            url.startsWith("https://tb.cn/n/im") || url.startsWith("http://tb.cn/n/im") ||
                            url.startsWith("http://m.taobao.com/go/forwardingSend.htm")) {
                        MsgLog.i("NavHook", "nav to chat");
                        // Only an exact match goes this way. Other IM prefixes fall through and
                        // return true.
                        if (url.equals("http://tb.cn/n/im/chatlayer")){
                            if (ChatAccountIdManager.getInstance().isBoutiqueUsers(intent.getStringExtra("sellerNick"))) {
                                IMNavHelp.navToOfficialAssistantChat(intent.getStringExtra("sellerNick"));
                                return false;
                            }
                            IMNavHelp.navToChatWithoutLogin(context, intent.getExtras());
                            return false;
                        }
                        return true;
                    }
                    if (url.startsWith("http://item.taobao.com/item.htm?id=")){
                        // The item id is appended to the offer base URL. The rewritten URL then
                        // goes through the same Navn call as any other non-IM link.
                        String id = intent.getData().getQueryParameter("id");
                        url = AliOfferService.BASEURL + id;
                    }
                    Navn.from(ApmManager.getTopActivity()).to(Uri.parse(url));
                    MsgLog.i("NavHook", "nav to tb url");
                    return false;
                }
                return false;
            }
        });
    }

}
