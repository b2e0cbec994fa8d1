/*
 * Builds the consent text that lists the agreement titles, and the maps that link each bracketed
 * title to its document url. getSpan turns such a text and map into a SpannableString with link
 * spans. checkCookie checks the WebView cookie store for a login session. The getters fill static
 * fields lazily, and setTitle and setProtocolItems overwrite the fields that getTitle and
 * getProtocolItems read, so a set value is returned until it is emptied. Callers pair a text with
 * a map whose keys appear in it, such as getTitleNew with getSellerProtocolItems, and pass both to
 * getSpan.
 */
package com.alibaba.wireless.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.CookieManager;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.MapUtil;
import com.alibaba.wireless.widget.view.AliUrlSpan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CommonUtil {
    /**
     * Each of these fields is a lazy cache; a getter refills its field whenever it is null or
     * empty.
     */
    private static String Title;
    private static String TitleNew;
    private static Map<String, String> protocolItems;
    private static Map<String, String> sellerProtocolItems;
    private static String oneKeyLoginTitle;
    private static Map<String, String> oneKeyLoginProtocolItems;

    /**
     * Returns the text last given to setTitle. If that text is null or empty, it builds and
     * returns the default consent text instead.
     */
    public static String getTitle() {
        if (TextUtils.isEmpty(Title)) {
            Title = "我已充分理解，1688平台是一个商业贸易采购平台，而并非面向消费者的消费购买市场，我同意《阿里巴巴服务条款》《隐私政策》《淘宝平台服务协议》" +
                    "《支付宝服务协议》，并已清晰理解上述文件中粗体或下划线标示条款，愿同步创建支付宝账户。";
        }
        return Title;
    }

    public static String getTitleNew() {
        // Uses its own field, so the text does not depend on getTitle or setTitle.
        if (TextUtils.isEmpty(TitleNew)) {
            TitleNew = "我同意《阿里巴巴服务条款》  《隐私政策》 《淘宝平台服务协议》 《支付宝服务协议》 《1688商家会员服务相关协议》";
        }
        return TitleNew;
    }


    /**
     * With no shop title this is just getTitleNew. Otherwise the title is wrapped in 《》 and
     * appended after the same five agreement names, so shop title S gives the list followed by "
     * 《S》". That is the same key getSellerOneKeyLoginProtocolItems adds for S.
     */
    public static String getOneKeyLoginTitle(String loginShopTitle){
        if(TextUtils.isEmpty(loginShopTitle)){
            return getTitleNew();
        }
        loginShopTitle = "《" + loginShopTitle + "》";
        // Cached per shop title. A call with a different title rebuilds the text.
        if (TextUtils.isEmpty(oneKeyLoginTitle) || !oneKeyLoginTitle.endsWith(loginShopTitle)) {
            oneKeyLoginTitle = "我同意《阿里巴巴服务条款》  《隐私政策》 《淘宝平台服务协议》 《支付宝服务协议》 《1688商家会员服务相关协议》  " + loginShopTitle;
        }
        return oneKeyLoginTitle;
    }


    public static Map<String, String> getProtocolItems() {
        // Filled only when empty. protocolItems is shared with setProtocolItems.
        if (MapUtil.isEmpty(protocolItems)) {
            // The keys keep their 《》 brackets because getSpan searches the title for each key
            // exactly as written.
            protocolItems = new HashMap<>();
            protocolItems.put("《阿里巴巴服务条款》", "http://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201703271338_74297.html");
            protocolItems.put("《隐私政策》", "http://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201703271337_94551.html");
            protocolItems.put("《淘宝平台服务协议》", "https://terms.alicdn.com/legal-agreement/terms/TD/TD201609301342_19559.html");
            protocolItems.put("《支付宝服务协议》", "https://render.alipay.com/p/f/fd-jm7jym6r/alipay/multi-agreement.html");
        }
        return protocolItems;
    }

    public static Map<String, String> getSellerProtocolItems() {
        // Uses its own field, so the map does not depend on getProtocolItems.
        if (MapUtil.isEmpty(sellerProtocolItems)) {
            sellerProtocolItems = new HashMap<>();
            sellerProtocolItems.put("《阿里巴巴服务条款》", "http://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201703271338_74297.html");
            sellerProtocolItems.put("《隐私政策》", "https://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b202110291201_36990.html");
            sellerProtocolItems.put("《淘宝平台服务协议》", "https://terms.alicdn.com/legal-agreement/terms/TD/TD201609301342_19559.html");
            sellerProtocolItems.put("《支付宝服务协议》", "https://render.alipay.com/p/f/fd-jm7jym6r/alipay/multi-agreement.html");
            // This fifth key matches the last name in getTitleNew, so every bracketed name in that
            // text gets a link.
            sellerProtocolItems.put("《1688商家会员服务相关协议》", "https://terms.alicdn.com/legal-agreement/terms/b_end_product_protocol/20250106202621510/20250106202621510.html");
        }
        return sellerProtocolItems;
    }


    /**
     * Falls back to getSellerProtocolItems unless both the shop title and the url are non-empty.
     * Otherwise it returns the five seller entries plus an entry mapping 《title》 to url, built to
     * match the text getOneKeyLoginTitle returns for the same title.
     */
    public static Map<String, String> getSellerOneKeyLoginProtocolItems(String loginShopTitle, String url){
        if(TextUtils.isEmpty(loginShopTitle) || TextUtils.isEmpty(url)){
            return getSellerProtocolItems();
        }
        // Rebuilt when the shop title or url differs from the cached shop entry.
        if (MapUtil.isEmpty(oneKeyLoginProtocolItems)
                || !url.equals(oneKeyLoginProtocolItems.get("《" + loginShopTitle + "》"))) {
            oneKeyLoginProtocolItems = new HashMap<>();
            oneKeyLoginProtocolItems.put("《阿里巴巴服务条款》", "http://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b201703271338_74297.html");
            oneKeyLoginProtocolItems.put("《隐私政策》", "https://terms.alicdn.com/legal-agreement/terms/suit_bu1_b2b/suit_bu1_b2b202110291201_36990.html");
            oneKeyLoginProtocolItems.put("《淘宝平台服务协议》", "https://terms.alicdn.com/legal-agreement/terms/TD/TD201609301342_19559.html");
            oneKeyLoginProtocolItems.put("《支付宝服务协议》", "https://render.alipay.com/p/f/fd-jm7jym6r/alipay/multi-agreement.html");
            oneKeyLoginProtocolItems.put("《1688商家会员服务相关协议》", "https://terms.alicdn.com/legal-agreement/terms/b_end_product_protocol/20250106202621510/20250106202621510.html");
            oneKeyLoginProtocolItems.put("《" + loginShopTitle + "》", url);
        }
        return oneKeyLoginProtocolItems;
    }

    /**
     * Overwrites the text getTitle returns. Passing null or an empty string makes getTitle rebuild
     * its default on the next call.
     */
    public static void setTitle(String temp) {
        Title = temp;
    }

    /**
     * Replaces the map getProtocolItems returns. A map that MapUtil.isEmpty reports empty is rebuilt
     * with the defaults on the next getter call.
     */
    public static void setProtocolItems(Map<String, String> items) {
        protocolItems = items;
    }

    /**
     * For each key in items, finds the key's first occurrence in title and covers it with two
     * spans over the same range: an AliUrlSpan carrying the mapped url, and a ClickableSpan that
     * only restyles the text. Later occurrences of the same key stay plain. A null items map
     * returns the title with no spans.
     */
    public static SpannableString getSpan(final String title,
                                          final Map<String, String> items,final String color) {
        SpannableString spanString = new SpannableString(title);
        if (items != null) {
            for (String key : items.keySet()) {
                try {
                    // A key missing from title gives -1, so setSpan throws. The catch below logs
                    // the error and the loop moves on, leaving that name unlinked while other keys
                    // still get their spans.
                    int start = title.indexOf(key);
                    spanString.setSpan(
                            new AliUrlSpan(items.get(key)),
                            start,
                            start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // onClick is empty; this span only supplies the link color and the underline
                    // drawn over the key.
                    spanString.setSpan(new ClickableSpan() {

                                           @Override
                                           public void onClick(View widget) {

                                           }

                                           @Override
                                           public void updateDrawState(TextPaint ds) {
                                               super.updateDrawState(ds);
                                               // An empty color keeps the paint's default link
                                               // color. A non-empty color must be in a form
                                               // Color.parseColor accepts, such as "#FF6600".
                                               if(!TextUtils.isEmpty(color)){
                                                   ds.setColor(Color.parseColor(color));
                                               }

                                               ds.setUnderlineText(true);
                                           }
                                       },
                            start,
                            start + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    Log.e("AliMemberSDK#CommonUtil", "getSpan error + " + e.getMessage());
                }
            }
        }
        return spanString;
    }

    /**
     * Returns true only when the site's WebView cookies hold non-empty sid and _wap_session_id_
     * values that are equal. cookie2 and cookie17 are only logged when absent and never change the
     * result.
     */
    public static boolean checkCookie() {
        String cookie = CookieManager.getInstance().getCookie("http://www.1688.com");
        if (TextUtils.isEmpty(cookie)) {
            return false;
        }
        String[] splitString = cookie.split(";");
        if (splitString == null || splitString.length == 0) {
            return false;
        }
        Map<String, String> supportCookieMap = new HashMap<String, String>();
        Set<String> supportCookies = new HashSet<String>();
        supportCookies.add("sid");
        supportCookies.add("_wap_session_id_");
        supportCookies.add("cookie2");
        supportCookies.add("cookie17");
        for (int i = 0; i < splitString.length; i++) {
            String temp = splitString[i];
            if (TextUtils.isEmpty(temp)) {
                continue;
            }
            // A pair must split into exactly two parts. A value that contains "=" (so "sid=a=b"
            // gives three parts) or a bare name is therefore skipped.
            String cookieString[] = temp.trim().split("=");
            if (cookieString == null || cookieString.length != 2) {
                continue;
            }
            if (!supportCookies.contains(cookieString[0])) {
                continue;
            }
            if (TextUtils.isEmpty(cookieString[1])) {
                continue;
            }
            // If a name appears twice, the later pair overwrites the earlier one.
            supportCookieMap.put(cookieString[0], cookieString[1]);
        }
        if (!supportCookieMap.containsKey("sid")) {
            Log.e("AliMemberServiceSupport", "sid is null");
            return false;
        }
        Log.e("AliMemberServiceSupport", "sid is set");
        if (!supportCookieMap.containsKey("_wap_session_id_")) {
            Log.e("AliMemberServiceSupport", "_wap_session_id_ is null");
            return false;
        }
        Log.e("AliMemberServiceSupport", "_wap_session_id_ is set");
        // For example, sid=abc with _wap_session_id_=abc passes this check, while abc against abd
        // returns false.
        if (!supportCookieMap.get("sid").equals(supportCookieMap.get("_wap_session_id_"))) {
            Log.e("AliMemberServiceSupport", "_wap_session_id_ is not same sid");
            return false;
        }
        if (!supportCookieMap.containsKey("cookie2") || !supportCookieMap.containsKey("cookie17")) {
            Log.e("AliMemberServiceSupport", "cookie2 is " + (supportCookieMap.containsKey("cookie2") ? "set" : "null")
                    + "cookie17 is " + (supportCookieMap.containsKey("cookie17") ? "set" : "null"));
        }
        return true;
    }
}
