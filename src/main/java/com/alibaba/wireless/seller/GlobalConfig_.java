/*
 * Builds a fixed default configuration tree out of fastjson objects, once, when the class is first
 * initialized, and exposes it through the public static fields below. The static block fills
 * JSON_DATA under five top-level keys: a host and pattern allowlist, URL-to-URL rewrite rules,
 * URL-to-native-target mappings, a one-entry list of popup link rules, and a one-element array
 * that wraps a large settings object. Every scalar is stored as a string, numbers and flags
 * included, so a reader asking for one gets its string form. Nested objects are filled in place by
 * putting an empty object and then fetching it back. JSON_CONF is created last as an empty object.
 * The two uptime readings feed only debug log lines.
 */
package com.alibaba.wireless.seller;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Holds only static state. The JVM runs the static block once, on the first thread that
 * initializes the class, while holding the class-initialization lock. Other threads that touch the
 * class during that time wait until the block finishes, so through normal access they see the
 * finished tree.
 */
public class GlobalConfig_ {
	/**
	 * A compile-time constant. Classes that reference it get the value inlined when they are
	 * compiled, so if it changes, those callers must be recompiled to see the new value.
	 */
	public static final int CONFIG_VERSION = 1;
	/**
	 * Also a compile-time constant, inlined into callers in the same way. The text follows a
	 * year-month-day hour:minute:second layout, and nothing in this class parses it.
	 */
	public static final String PACKAGE_TIME = "2026-03-12 09:03:19";
	/**
	 * The field initializers and the static block run in source order, so this declaration must
	 * stay above the block. If it moved below, every put in the block would run on null and throw
	 * NullPointerException, and class initialization would fail. Marking it final fixes only the
	 * reference; the map's contents can still be changed by any code that holds it.
	 */
	public static final JSONObject JSON_DATA = new JSONObject();

	/**
	 * A blank final. Java requires it to be definitely assigned exactly once before the static
	 * block ends, and that assignment happens near the bottom of the block.
	 */
	public static final JSONObject JSON_CONF;
	
	static {
	        // uptimeMillis counts milliseconds since boot and is never set back, so it is suitable
	        // for measuring intervals. For example, if it reads 5000 here and 5012 when the first
	        // log line runs, the log reports 12 ms.
	        long s_lTimeCount = SystemClock.uptimeMillis();
	// The allowlist mixes three kinds of strings: exact host names, dotted IPv4 literals, and
	// regular expressions that begin with ".*" and often end with "$". The array keeps the entries
	// in the order they are added.
	JSONArray urlWList = new JSONArray();
	    // In the Java source, "\\." becomes "\." in the runtime string, which a regex engine reads
	    // as a literal dot rather than as any character. The trailing "$" anchors the match at the
	    // end of the tested text.
	    urlWList.add(".*m\\.1688\\.com$");
	    urlWList.add("small.1688.com");
	    urlWList.add("m.taobao.com");
	    urlWList.add("quan.1688.com");
	    urlWList.add(".*\\.1688\\.com$");
	    urlWList.add("style.c.aliimg.com");
	    urlWList.add("portal.manjushri.alibaba.com");
	    urlWList.add(".*\\.m\\.taobao\\.com$");
	    urlWList.add("advisor.1688.com");
	    urlWList.add("error.m.1688.com");
	    // IPv4 entries are plain strings with no pattern syntax, so they can only be matched by
	    // text comparison.
	    urlWList.add("10.17.214.197");
	    urlWList.add("10.17.215.101");
	    urlWList.add("10.19.197.4");
	    urlWList.add("10.17.213.31");
	    urlWList.add("mo.amap.com");
	    urlWList.add("tb.cn");
	    urlWList.add("pay.alibaba.com");
	    urlWList.add(".*\\.alipay\\.com$");
	    urlWList.add("gqrcode.alicdn.com");
	    urlWList.add("mp.1688.com");
	    urlWList.add("mpp.1688.com");
	    urlWList.add("t.uc.cn");
	    urlWList.add("qr.1688.com");
	    urlWList.add("m.tb.cn");
	    urlWList.add("100.67.31.94");
	    urlWList.add("indoorweb.amap.com");
	    urlWList.add("s.dingtalk.com");
	    urlWList.add("ma.1688.com");
	    urlWList.add("yunying.m.1688.com");
	    urlWList.add("hmf.alicdn.com");
	    urlWList.add("xinyong.1688.com");
	    urlWList.add("credit.alibaba.com");
	    urlWList.add("8.1688.com");
	    urlWList.add("ls.1688.com");
	    urlWList.add("rprules.alicdn.com");
	    urlWList.add("tsw.taobao.com");
	    urlWList.add("page.1688.com");
	    // These pattern entries escape only the first dot and have no trailing "$", unlike the
	    // anchored patterns above, so the two styles can match different sets of text.
	    urlWList.add(".*\\.m.tmall.com");
	    urlWList.add(".*\\.tmall.com");
	    urlWList.add(".*\\.taobao.com");
	    urlWList.add("h5.m.taobao.com");
	    urlWList.add("b.mashort.cn");
	    urlWList.add("hao.1688.com");
	    urlWList.add("alibaba.gensee.com");
	    urlWList.add("media.qicdn.detu.com");
	    urlWList.add("d8d913s460fub.cloudfront.net");
	    urlWList.add("survey.alibaba.com");
	    urlWList.add("b.mashort.cn");
	    urlWList.add("site.alibaba.net");
	    urlWList.add("rax.alibaba-inc.com");
	    urlWList.add(".*\\.alipay\\.net$");
	    urlWList.add("ossgw.alicdn.com");
	    urlWList.add("shili.1688.com");
	    urlWList.add("c.tb.cn");
	    urlWList.add("rax.alibaba-inc.com");
	    urlWList.add("jsplayground.taobao.org");
	    urlWList.add("duang.alicdn.com");
	    urlWList.add("item.aiyongbao.com");
	    urlWList.add("terms.alicdn.com");
	    urlWList.add("marketing.1688.com");
	    urlWList.add("www.poikm.com");
	    urlWList.add("h5.taobao.org");
	    urlWList.add("jusp.tmall.com");
	    urlWList.add("passport.alibaba.com");
	    urlWList.add("zao.alibaba.com");
	    urlWList.add("m.duanqu.com");
	    urlWList.add("h5.alibaba-inc.com");
	    urlWList.add("lyj.alibaba.com");
	    urlWList.add("t.youku.com");
	    urlWList.add("vku.youku.com");
	    urlWList.add("www.aliwork.com");
	    urlWList.add("mevent.digitalexpo.com");
	    urlWList.add("uri.amap.com");
	    urlWList.add("m.amap.com");
	    urlWList.add("xinyong.1688.com");
	    urlWList.add("g.alicdn.com");
	    urlWList.add("wap.caexpo.org");
	    urlWList.add("idinfo.zjamr.zj.gov.cn");
	    urlWList.add("smewyd.webank.com");
	    urlWList.add("kyc1.qcloud.com");
	    urlWList.add("kyc.qcloud.com");
	// The finished list becomes visible under the key "urlWList" only from this put onward.
	JSON_DATA.put("urlWList", urlWList);
	// Each rewrite rule is an object with "source", "type" and "target", and may also carry
	// "desc". All fifteen rules use the type "urlToUrl", and the array keeps them in the order
	// they are added.
	JSONArray urlMapping = new JSONArray();
	JSONObject urlMapping0 = new JSONObject();
	    urlMapping0.put("source", "http://m.1688.com/touch/coupon/getCoupon");
	    urlMapping0.put("type", "urlToUrl");
	    // The three ${query:...} markers, naming memberId, couponId and couponType, are stored as
	    // literal text. Nothing in this class expands them.
	    urlMapping0.put("target", "http://marketing.m.1688.com/page/getCoupon.html?memberId=${query:memberId}&couponId=${query:couponId}&couponType=${query:couponType}");
	urlMapping.add(urlMapping0);
	JSONObject urlMapping1 = new JSONObject();
	    urlMapping1.put("source", "http://marketing.m.1688.com/page/couponDetail.html");
	    urlMapping1.put("type", "urlToUrl");
	    urlMapping1.put("target", "http://view.1688.com/cms/mobile/marketing.html");
	urlMapping.add(urlMapping1);
	JSONObject urlMapping2 = new JSONObject();
	    urlMapping2.put("source", "https://h5.m.1688.com/wangwang/page/chat.html");
	    urlMapping2.put("type", "urlToUrl");
	    // A single ${query:touid} marker is kept verbatim in the target. It names a query key,
	    // touid, whose value the source URL is expected to carry.
	    urlMapping2.put("target", "http://wangwang.m.1688.com/chat?clientID=${query:touid}");
	urlMapping.add(urlMapping2);
	JSONObject urlMapping3 = new JSONObject();
	    urlMapping3.put("source", "https://privacy.m.1688.com.html");
	    urlMapping3.put("type", "urlToUrl");
	    urlMapping3.put("target", "https://market.m.taobao.com/app/1688-wireless/privacy-setting/pages/index");
	urlMapping.add(urlMapping3);
	JSONObject urlMapping4 = new JSONObject();
	    urlMapping4.put("source", "https://gcx.1688.com/cbu/aniuwireless/portal.htm");
	    urlMapping4.put("type", "urlToUrl");
	    urlMapping4.put("target", "https://ai.alimebot.taobao.com/intl/index.htm?from=IgjzU7rg0E");
	urlMapping.add(urlMapping4);
	JSONObject urlMapping5 = new JSONObject();
	    urlMapping5.put("source", "http://feedback.m.1688.com/index.htm");
	    urlMapping5.put("type", "urlToUrl");
	    urlMapping5.put("target", "https://market.m.taobao.com/app/EdogawaConan/1688-app-feedback/html/index.html");
	urlMapping.add(urlMapping5);
	JSONObject urlMapping6 = new JSONObject();
	    urlMapping6.put("source", "https://view.1688.com/cms/mobile/buyer-identity.html");
	    urlMapping6.put("type", "urlToUrl");
	    urlMapping6.put("target", "https://air.1688.com/app/1688-wireless/strict-verify/index.html?__existtitle__=1&__removesafearea__=1&_wvUseWKWebView=true#/business-card");
	urlMapping.add(urlMapping6);
	JSONObject urlMapping7 = new JSONObject();
	    // This source includes a full query string, so any text comparison against it must include
	    // those parameters in this exact order.
	    urlMapping7.put("source", "https://show.1688.com/vip/center/index.html?__pageId__=44728&cms_id=44728&wh_pha=true&__tpl_name__=common&__existtitle__=1&wh_pha=true");
	    urlMapping7.put("type", "urlToUrl");
	    urlMapping7.put("target", "https://show.1688.com/vip/center/v2.html?__pageId__=143217&cms_id=143217&__existtitle__=1&__tpl_name__=common-new");
	urlMapping.add(urlMapping7);
	JSONObject urlMapping8 = new JSONObject();
	    // This source has no scheme, while the other sources begin with http or https.
	    urlMapping8.put("source", "view.1688.com/cms/mobile/anchor.html");
	    urlMapping8.put("type", "urlToUrl");
	    urlMapping8.put("target", "https://cybert.m.1688.com/page/live.html?sceneName=live_list");
	urlMapping.add(urlMapping8);
	JSONObject urlMapping9 = new JSONObject();
	    urlMapping9.put("source", "https://cxt.m.1688.com/page/index.html");
	    urlMapping9.put("type", "urlToUrl");
	    urlMapping9.put("target", "https://cxt.m.1688.com/page/orderindex.html");
	urlMapping.add(urlMapping9);
	JSONObject urlMapping10 = new JSONObject();
	    urlMapping10.put("source", "http://me.m.1688.com/index.htm");
	    urlMapping10.put("type", "urlToUrl");
	    urlMapping10.put("target", "http://home.m.1688.com/index.htm");
	urlMapping.add(urlMapping10);
	JSONObject urlMapping11 = new JSONObject();
	    urlMapping11.put("source", "https://m.1688.com/offer");
	    urlMapping11.put("type", "urlToUrl");
	    urlMapping11.put("target", "https://m.1688.com/offer?__existtitle__=1");
	urlMapping.add(urlMapping11);
	JSONObject urlMapping12 = new JSONObject();
	    urlMapping12.put("source", "https://show.1688.com/live/activity/b9yn27ee.html?__pageId__=234177&cms_id=234177&wh_pha=true  http://newwangwang.m.1688.com/interception?scene=ww");
	    urlMapping12.put("type", "urlToUrl");
	    urlMapping12.put("target", "http://newwangwang.m.1688.com/interception?scene=ww");
	urlMapping.add(urlMapping12);
	JSONObject urlMapping13 = new JSONObject();
	    urlMapping13.put("source", "https://trade.m.1688.com/page/orderDetail.html");
	    urlMapping13.put("type", "urlToUrl");
	    // Of the fifteen rewrite rules, only this one carries the optional "desc" field. Its text
	    // reads "trade2 order".
	    urlMapping13.put("desc", "trade2订单");
	    urlMapping13.put("target", "https://trade2.m.1688.com/page/orderDetail.html");
	urlMapping.add(urlMapping13);
	JSONObject urlMapping14 = new JSONObject();
	    urlMapping14.put("source", "http://newwangwang.m.1688.com/mainpage.html");
	    urlMapping14.put("type", "urlToUrl");
	    urlMapping14.put("target", "http://home.m.1688.com/index.htm?tag_skip=tag_skip_ww");
	urlMapping.add(urlMapping14);
	JSON_DATA.put("urlMapping", urlMapping);
	// Each native mapping pairs a "source" URL with a "target" and has no "type" field. Targets
	// come in two forms: dotted intent-action strings and fully qualified class names. Some
	// entries add "desc", a Chinese label for the screen. There are thirty-one entries in all.
	JSONArray nativeMapping = new JSONArray();
	JSONObject nativeMapping0 = new JSONObject();
	    nativeMapping0.put("source", "http://m.1688.com/more_setting");
	    nativeMapping0.put("target", "android.alibaba.action.settings");
	nativeMapping.add(nativeMapping0);
	JSONObject nativeMapping1 = new JSONObject();
	    nativeMapping1.put("source", "http://scan.m.1688.com/index.htm");
	    nativeMapping1.put("target", "com.alibaba.wireless.seller.ma");
	nativeMapping.add(nativeMapping1);
	JSONObject nativeMapping2 = new JSONObject();
	    nativeMapping2.put("source", "https://h5.m.taobao.com/user_verify/start.html");
	    nativeMapping2.put("target", "com.alibaba.wireless.action.authorityfilter");
	nativeMapping.add(nativeMapping2);
	JSONObject nativeMapping3 = new JSONObject();
	    nativeMapping3.put("source", "http://wangwang.m.1688.com/index.htm");
	    nativeMapping3.put("target", "android.alibaba.action.wangwang");
	nativeMapping.add(nativeMapping3);
	JSONObject nativeMapping4 = new JSONObject();
	    nativeMapping4.put("source", "http://login.m.1688.com/index.htm");
	    // This login class is the target of three sources in this array: this one, the pass.html
	    // page, and the https login index.
	    nativeMapping4.put("target", "com.alibaba.wireless.UnifyLoginActivity");
	nativeMapping.add(nativeMapping4);
	JSONObject nativeMapping5 = new JSONObject();
	    nativeMapping5.put("source", "http://newLivePublish.m.1688.com/newLivePublish.htm");
	    // The desc labels this entry as the mobile control console. The entry further down with
	    // the same target differs only in the letter case of its host.
	    nativeMapping5.put("desc", "移动中控台");
	    nativeMapping5.put("target", "com.alibaba.android.live.anchor.home");
	nativeMapping.add(nativeMapping5);
	JSONObject nativeMapping6 = new JSONObject();
	    nativeMapping6.put("source", "http://live.m.1688.com/page/publishnotice.html");
	    nativeMapping6.put("desc", "直播发布预告");
	    nativeMapping6.put("target", "com.alibaba.android.live.anchor.publishnotice");
	nativeMapping.add(nativeMapping6);
	JSONObject nativeMapping7 = new JSONObject();
	    nativeMapping7.put("source", "http://live.m.1688.com/page/createlive.html");
	    nativeMapping7.put("desc", "直播创建直播");
	    nativeMapping7.put("target", "com.alibaba.android.live.anchor.createlive");
	nativeMapping.add(nativeMapping7);
	JSONObject nativeMapping8 = new JSONObject();
	    nativeMapping8.put("source", "http://newlivepublish.m.1688.com/newLivePublish.htm");
	    // The desc says "domain lowercase". This source matches the earlier console entry except
	    // for the case of one host label, so a case-sensitive string comparison finds a mapping
	    // under either spelling.
	    nativeMapping8.put("desc", "移动中控台(域名小写)");
	    nativeMapping8.put("target", "com.alibaba.android.live.anchor.home");
	nativeMapping.add(nativeMapping8);
	JSONObject nativeMapping9 = new JSONObject();
	    nativeMapping9.put("source", "https://channellist.m.1688.com");
	    nativeMapping9.put("target", "android.alibaba.action.ChannelActivity");
	nativeMapping.add(nativeMapping9);
	JSONObject nativeMapping10 = new JSONObject();
	    nativeMapping10.put("source", "https://messagelist.m.1688.com");
	    nativeMapping10.put("target", "android.alibaba.action.SystemMessageActivity");
	nativeMapping.add(nativeMapping10);
	JSONObject nativeMapping11 = new JSONObject();
	    nativeMapping11.put("source", "https://m.1688.com/pass.html");
	    nativeMapping11.put("target", "com.alibaba.wireless.UnifyLoginActivity");
	nativeMapping.add(nativeMapping11);
	JSONObject nativeMapping12 = new JSONObject();
	    nativeMapping12.put("source", "http://wangwang.m.1688.com/contact/detail.html");
	    nativeMapping12.put("target", "android.alibaba.action.FriendDetailActivity");
	nativeMapping.add(nativeMapping12);
	JSONObject nativeMapping13 = new JSONObject();
	    nativeMapping13.put("source", "http://liveassistworkbench.m.1688.com/liveassistworkbench.htm");
	    nativeMapping13.put("desc", "直播协助台");
	    nativeMapping13.put("target", "com.alibaba.android.live.assist.home");
	nativeMapping.add(nativeMapping13);
	JSONObject nativeMapping14 = new JSONObject();
	    // Like the rest, the source is a complete URL string, and its desc labels it as the
	    // assisted live room.
	    nativeMapping14.put("source", "http://assistlive.m.market.example/page/playview.html");
	    nativeMapping14.put("desc", "直播协播间");
	    nativeMapping14.put("target", "android.intent.action.alibaba.assistlive");
	nativeMapping.add(nativeMapping14);
	JSONObject nativeMapping15 = new JSONObject();
	    nativeMapping15.put("source", "https://shortvideo.m.1688.com/index.html");
	    nativeMapping15.put("desc", "短视频详情页");
	    nativeMapping15.put("target", "android.alibaba.action.shortvideo");
	nativeMapping.add(nativeMapping15);
	JSONObject nativeMapping16 = new JSONObject();
	    nativeMapping16.put("source", "https://shortvideopublish.m.1688.com/index.html");
	    nativeMapping16.put("desc", "短视频生产入口页面");
	    // Two different sources, this one and the publishmanage page below, lead to the same
	    // video-clip management class.
	    nativeMapping16.put("target", "com.alibaba.wireless.videoclip.ManageActivity");
	nativeMapping.add(nativeMapping16);
	JSONObject nativeMapping17 = new JSONObject();
	    nativeMapping17.put("source", "http://publishmanage.m.1688.com/publishmanage.html");
	    nativeMapping17.put("desc", "短视频生产入口页面");
	    nativeMapping17.put("target", "com.alibaba.wireless.videoclip.ManageActivity");
	nativeMapping.add(nativeMapping17);
	JSONObject nativeMapping18 = new JSONObject();
	    nativeMapping18.put("source", "https://shortvideo.m.1688.com/templatelist.html");
	    nativeMapping18.put("desc", "短视频模版素材列表页面");
	    nativeMapping18.put("target", "com.alibaba.wireless.videoclip.TemplateListActivity");
	nativeMapping.add(nativeMapping18);
	JSONObject nativeMapping19 = new JSONObject();
	    nativeMapping19.put("source", "http://imoffline.m.1688.com/page/index.html");
	    nativeMapping19.put("target", "com.alibaba.wireless.im.ui.login.IMAutoLogoutActivity");
	nativeMapping.add(nativeMapping19);
	JSONObject nativeMapping20 = new JSONObject();
	    nativeMapping20.put("source", "http://home.m.1688.com/index.htm");
	    nativeMapping20.put("target", "com.alibaba.wireless.seller.home");
	nativeMapping.add(nativeMapping20);
	JSONObject nativeMapping21 = new JSONObject();
	    nativeMapping21.put("source", "http://wangwang.m.1688.com/mainActivity.html");
	    nativeMapping21.put("desc", "旺旺悬浮窗");
	    nativeMapping21.put("target", "android.alibaba.action.WXMainActivity");
	nativeMapping.add(nativeMapping21);
	JSONObject nativeMapping22 = new JSONObject();
	    nativeMapping22.put("source", "https://distribute.m.1688.com/moments");
	    nativeMapping22.put("desc", "私域分享铺货页面");
	    nativeMapping22.put("target", "android.alibaba.action.private.distribute");
	nativeMapping.add(nativeMapping22);
	JSONObject nativeMapping23 = new JSONObject();
	    nativeMapping23.put("source", "https://publishmoments.m.1688.com/index.htm");
	    nativeMapping23.put("desc", "私域动态发布页面");
	    nativeMapping23.put("target", "android.alibaba.action.private.publishmoment");
	nativeMapping.add(nativeMapping23);
	JSONObject nativeMapping24 = new JSONObject();
	    nativeMapping24.put("source", "https://livevideo.m.1688.com/index.html");
	    nativeMapping24.put("desc", "直播短视频内容看点");
	    nativeMapping24.put("target", "android.intent.action.alibaba.live.shortvideo");
	nativeMapping.add(nativeMapping24);
	JSONObject nativeMapping25 = new JSONObject();
	    nativeMapping25.put("source", "http://newwangwang.m.1688.com/msg");
	    nativeMapping25.put("desc", "msg push跳转");
	    nativeMapping25.put("target", "android.alibaba.action.SystemMessageTabActivity");
	nativeMapping.add(nativeMapping25);
	JSONObject nativeMapping26 = new JSONObject();
	    nativeMapping26.put("source", "https://m.1688.com/page/msgsettingguide/index.html");
	    nativeMapping26.put("desc", "消息设置引导页");
	    nativeMapping26.put("target", "com.alibaba.wireless.msg.settings.NewMsgPushSettingsActivity");
	nativeMapping.add(nativeMapping26);
	JSONObject nativeMapping27 = new JSONObject();
	    nativeMapping27.put("source", "https://m.1688.com/page/msg_monitor/index.html");
	    nativeMapping27.put("desc", "消息检测页面");
	    nativeMapping27.put("target", "android.alibaba.action.StartMessageActivity");
	nativeMapping.add(nativeMapping27);
	JSONObject nativeMapping28 = new JSONObject();
	    nativeMapping28.put("source", "https://login.m.1688.com/index");
	    nativeMapping28.put("desc", "登录页");
	    nativeMapping28.put("target", "com.alibaba.wireless.UnifyLoginActivity");
	nativeMapping.add(nativeMapping28);
	JSONObject nativeMapping29 = new JSONObject();
	    nativeMapping29.put("source", "http://newwangwang.m.1688.com/chat/receptionSetting");
	    nativeMapping29.put("desc", "推荐回复设置页");
	    nativeMapping29.put("target", "android.alibaba.action.AutoReplySettingActivity");
	nativeMapping.add(nativeMapping29);
	JSONObject nativeMapping30 = new JSONObject();
	    nativeMapping30.put("source", "https://dev.m.1688.com");
	    nativeMapping30.put("desc", "彩蛋");
	    // The last mapping points at a developer intent action, and its desc reads "easter egg".
	    nativeMapping30.put("target", "android.intent.action.developer");
	nativeMapping.add(nativeMapping30);
	JSON_DATA.put("nativeMapping", nativeMapping);
	// A single rule object made up of a popup link ("leedsUrl"), a login flag ("isLogin") held as
	// the string "true", a "domain" that holds a full page URL rather than a bare host, and a
	// label in "extraInfo".
	JSONArray seller_need_leeds_url = new JSONArray();
	JSONObject seller_need_leeds_url0 = new JSONObject();
	    // The nested contentUrl value is percent-encoded, so its own ':', '/', '?', '&' and '='
	    // characters, written as %3A, %2F, %3F, %26 and %3D, do not split the outer query.
	    // widthRatio=1 and heightRatio=0.6 are ordinary outer parameters.
	    seller_need_leeds_url0.put("leedsUrl", "http://popups.m.1688.com/index.htm?version=2.0&contentType=h5&orientation=fromBottom&showNow=true&windowMaskColor=000000&contentUrl=https%3A%2F%2Fair.1688.com%2Fapp%2Fcxt-modules%2Fcxt-open-form%2Fweb%2Flzfrom.html%3FfromCode%3DMTAwMDkx%26demo%3D10%26cornerRadius%3D10x10x0x0%26ytContentColor%3DFFFFFF&widthRatio=1&heightRatio=0.6");
	    seller_need_leeds_url0.put("isLogin", "true");
	    seller_need_leeds_url0.put("domain", "https://m-fuwu.1688.com/page/servicedetail.htm");
	    seller_need_leeds_url0.put("extraInfo", "领券跳转");
	seller_need_leeds_url.add(seller_need_leeds_url0);
	JSON_DATA.put("seller_need_leeds_url", seller_need_leeds_url);
	// This array holds exactly one settings object, so any lookup has to go through index 0 before
	// reaching the settings keys.
	JSONArray sellerConfigcenterSettings = new JSONArray();
	JSONObject sellerConfigcenterSettings0 = new JSONObject();
	    sellerConfigcenterSettings0.put("liveAvaMinVersion", "7.10.0");
	    sellerConfigcenterSettings0.put("qq_share_is_closed", "true");
	    sellerConfigcenterSettings0.put("closeWWSlotSwitch", "false");
	    // This is how every nested object in this block is built. An empty JSONObject is put
	    // first, then getJSONObject on the next line returns that same stored instance, because
	    // the value is already a JSONObject. Puts on the returned local therefore fill the nested
	    // object in place. The numeric suffixes on the locals exist only to keep the names unique.
	    sellerConfigcenterSettings0.put("uploadImageErrorInfo", new JSONObject());
	        JSONObject uploadImageErrorInfo28 = sellerConfigcenterSettings0.getJSONObject("uploadImageErrorInfo");
	            // "default" holds the combined message covering both limits. The next two keys
	            // hold one message each for the album-count limit and the space limit.
	            uploadImageErrorInfo28.put("default", "您的相册数量已经达到500个以上或者相册空间达到上限，请去pc端相册管理中处理");
	            uploadImageErrorInfo28.put("maxImgPerAlbumExceed", "您的相册数量已经达到500个以上，请去pc端相册管理中删除相册");
	            uploadImageErrorInfo28.put("maxImageSpaceExceed", "您的相册空间已达上限，请去pc端相册管理中删除图片");
	    // The three entries share the same rule and target_a and differ only in source_url, which
	    // ends in .htm, .html or /view.html. The rule is one comma-separated string listing all
	    // sixteen hexadecimal digits from 0 to f.
	    JSONArray split_flow = new JSONArray();
	    JSONObject split_flow0 = new JSONObject();
	        split_flow0.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow0.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow0.put("source_url", "http://detail.m.1688.com/page/index.htm");
	    split_flow.add(split_flow0);
	    JSONObject split_flow1 = new JSONObject();
	        split_flow1.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow1.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow1.put("source_url", "http://detail.m.1688.com/page/index.html");
	    split_flow.add(split_flow1);
	    JSONObject split_flow2 = new JSONObject();
	        split_flow2.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow2.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow2.put("source_url", "http://detail.m.1688.com/page/index/view.html");
	    split_flow.add(split_flow2);
	    sellerConfigcenterSettings0.put("split_flow", split_flow);
	    // A single string holding two numbers joined by '-'. A reader has to split it before
	    // comparing against either number.
	    sellerConfigcenterSettings0.put("ww_activity_period", "1457884800000-1476374400000");
	    // In the first entry min_version equals max_version, so its range covers exactly one
	    // version. The second entry has only max_version. Each safe_list is a one-element array.
	    JSONArray crash_guard = new JSONArray();
	    JSONObject crash_guard0 = new JSONObject();
	        crash_guard0.put("min_version", "7.18.5");
	        crash_guard0.put("max_version", "7.18.5");
	        JSONArray safe_list1 = new JSONArray();
	            safe_list1.add("TBCrashGuardTypeContainer");
	        crash_guard0.put("safe_list", safe_list1);
	    crash_guard.add(crash_guard0);
	    JSONObject crash_guard1 = new JSONObject();
	        crash_guard1.put("max_version", "8.4.1");
	        JSONArray safe_list3 = new JSONArray();
	            safe_list3.add("TBCrashGuardTypeContainer");
	        crash_guard1.put("safe_list", safe_list3);
	    crash_guard.add(crash_guard1);
	    sellerConfigcenterSettings0.put("crash_guard", crash_guard);
	    // The six version strings are not in ascending order. They stay in the order they were
	    // added, so a lookup has to search the whole list rather than assume any sorting.
	    JSONArray compatibilityAnimationOSVersions = new JSONArray();
	        compatibilityAnimationOSVersions.add("10.2.1");
	        compatibilityAnimationOSVersions.add("11.2.1");
	        compatibilityAnimationOSVersions.add("8.0.2");
	        compatibilityAnimationOSVersions.add("11.2.6");
	        compatibilityAnimationOSVersions.add("10.3.2");
	        compatibilityAnimationOSVersions.add("11.0.3");
	    sellerConfigcenterSettings0.put("compatibilityAnimationOSVersions", compatibilityAnimationOSVersions);
	    // This list is one comma-separated string of four schemes, unlike the array-valued lists
	    // around it, so a reader has to split it on commas.
	    sellerConfigcenterSettings0.put("schema_whitelist", "http,https,wireless1688,alipay");
	    sellerConfigcenterSettings0.put("pickGoods_home_CardShowRule", new JSONObject());
	        JSONObject pickGoods_home_CardShowRule31 = sellerConfigcenterSettings0.getJSONObject("pickGoods_home_CardShowRule");
	            // Insert positions and the cycle count are stored as strings: "0" and "1" for
	            // single-image cards, "2" for multi-image cards, and "3" for cardCycleCount. Each
	            // of the three positions is below the cycle count.
	            JSONArray singleImgCardInsertIndex2 = new JSONArray();
	                singleImgCardInsertIndex2.add("0");
	                singleImgCardInsertIndex2.add("1");
	            pickGoods_home_CardShowRule31.put("singleImgCardInsertIndex", singleImgCardInsertIndex2);
	            pickGoods_home_CardShowRule31.put("cardCycleCount", "3");
	            JSONArray multipleImgCardInsertIndex3 = new JSONArray();
	                multipleImgCardInsertIndex3.add("2");
	            pickGoods_home_CardShowRule31.put("multipleImgCardInsertIndex", multipleImgCardInsertIndex3);
	    sellerConfigcenterSettings0.put("splash_settings", new JSONObject());
	        JSONObject splash_settings35 = sellerConfigcenterSettings0.getJSONObject("splash_settings");
	            splash_settings35.put("isShowSplashWhenWillAppear", "true");
	    sellerConfigcenterSettings0.put("ww_activity_type", "marketing");
	    sellerConfigcenterSettings0.put("pickGoods_new_home_setting", new JSONObject());
	        JSONObject pickGoods_new_home_setting38 = sellerConfigcenterSettings0.getJSONObject("pickGoods_new_home_setting");
	            pickGoods_new_home_setting38.put("isUseXibMutiImgsContentView", "true");
	    JSONArray title_black_url = new JSONArray();
	        title_black_url.add("pagelab.m.1688.com");
	    sellerConfigcenterSettings0.put("title_black_url", title_black_url);
	    // These switches, like every flag in the tree, are the strings "true" or "false" rather
	    // than boolean values.
	    sellerConfigcenterSettings0.put("closeCellRefreshEvenIfAmDataJsonNotChangedSwitch", "true");
	    sellerConfigcenterSettings0.put("rollbackPurchaseMixSaleVerfilyAtLastSetpSwitch", "false");
	    sellerConfigcenterSettings0.put("closeHomeAdvanceLayoutSwitch", "true");
	    // This list repeats split_flow entry for entry. The locals are numbered 1 to 3 instead of
	    // 0 to 2, which affects only the names.
	    JSONArray split_flow_ios = new JSONArray();
	    JSONObject split_flow_ios1 = new JSONObject();
	        split_flow_ios1.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow_ios1.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow_ios1.put("source_url", "http://detail.m.1688.com/page/index.htm");
	    split_flow_ios.add(split_flow_ios1);
	    JSONObject split_flow_ios2 = new JSONObject();
	        split_flow_ios2.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow_ios2.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow_ios2.put("source_url", "http://detail.m.1688.com/page/index.html");
	    split_flow_ios.add(split_flow_ios2);
	    JSONObject split_flow_ios3 = new JSONObject();
	        split_flow_ios3.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow_ios3.put("target_a", "http://native.m.1688.com/detail/page/index.html");
	        split_flow_ios3.put("source_url", "http://detail.m.1688.com/page/index/view.html");
	    split_flow_ios.add(split_flow_ios3);
	    sellerConfigcenterSettings0.put("split_flow_ios", split_flow_ios);
	    // hdSwitch sits beside hdConfiguration inside liveHD, not inside it. Within
	    // hdConfiguration, bps "1500000" means 1.5 million bits per second, and a width of 720
	    // with a height of 1280 gives a portrait frame at 25 fps.
	    sellerConfigcenterSettings0.put("liveHD", new JSONObject());
	        JSONObject liveHD55 = sellerConfigcenterSettings0.getJSONObject("liveHD");
	            liveHD55.put("hdConfiguration", new JSONObject());
	                JSONObject hdConfiguration56 = liveHD55.getJSONObject("hdConfiguration");
	                    hdConfiguration56.put("bps", "1500000");
	                    hdConfiguration56.put("fps", "25");
	                    hdConfiguration56.put("width", "720");
	                    hdConfiguration56.put("height", "1280");
	            liveHD55.put("hdSwitch", "true");
	    // Keys such as "mtop.degrade.switch" are single flat keys that contain dots, not paths. A
	    // reader has to fetch them with the full dotted string.
	    sellerConfigcenterSettings0.put("mtop.degrade.switch", "false");
	    sellerConfigcenterSettings0.put("nav_switch", "false");
	    sellerConfigcenterSettings0.put("share_settings", new JSONObject());
	        JSONObject share_settings60 = sellerConfigcenterSettings0.getJSONObject("share_settings");
	            share_settings60.put("more_btn_share_enable", "false");
	            // validTokenLength accepts "13" and "12". token_length in this object is "13",
	            // while the separate outer key tokenLength, set further down, is "12".
	            JSONArray validTokenLength61 = new JSONArray();
	                validTokenLength61.add("13");
	                validTokenLength61.add("12");
	            share_settings60.put("validTokenLength", validTokenLength61);
	            share_settings60.put("wechat_is_block", "false");
	            share_settings60.put("token_length", "13");
	            // There are six templates, each tagged by "source". The sk_share_content,
	            // sk_share_token, sk_share_url and sk_share_title markers are stored as plain
	            // text. Two sources share the template "sk_share_title sk_share_url".
	            JSONArray custom_template65 = new JSONArray();
	            JSONObject custom_template65_0 = new JSONObject();
	                custom_template65_0.put("template", "【跟着主播拿好货，看过才靠谱，¥钞票¥滚滚来！sk_share_content正在直播】 sk_share_token sk_share_url");
	                custom_template65_0.put("source", "1688live_living");
	            custom_template65.add(custom_template65_0);
	            JSONObject custom_template65_1 = new JSONObject();
	                custom_template65_1.put("template", "【跟着主播拿好货，看过才靠谱，¥钞票¥滚滚来！sk_share_content精彩视频回放】 sk_share_token sk_share_url");
	                custom_template65_1.put("source", "1688live_replay");
	            custom_template65.add(custom_template65_1);
	            JSONObject custom_template65_2 = new JSONObject();
	                custom_template65_2.put("template", "【跟着主播拿好货，看过才靠谱，¥钞票¥滚滚来！sk_share_content即将开始直播】 sk_share_token sk_share_url");
	                custom_template65_2.put("source", "1688live_advance");
	            custom_template65.add(custom_template65_2);
	            JSONObject custom_template65_3 = new JSONObject();
	                custom_template65_3.put("template", "sk_share_title sk_share_url");
	                custom_template65_3.put("source", "shengyijing");
	            custom_template65.add(custom_template65_3);
	            JSONObject custom_template65_4 = new JSONObject();
	                custom_template65_4.put("template", "sk_share_title sk_share_url");
	                custom_template65_4.put("source", "smebs");
	            custom_template65.add(custom_template65_4);
	            JSONObject custom_template65_5 = new JSONObject();
	                custom_template65_5.put("template", "商友帮我点一下，和我一起集元宝换红包！连续签到抽取168元大红包！复.制，￥sk_share_token￥，在【阿里巴巴】app查看即可。海量好货，货源踏实选！下载链接http://m.1688.com/d.html");
	                custom_template65_5.put("source", "yuanbao-market-v2");
	            custom_template65.add(custom_template65_5);
	            share_settings60.put("custom_template", custom_template65);
	            // The channel list holds one entry, with both of its flags set to the string
	            // "false".
	            JSONArray channel70 = new JSONArray();
	            JSONObject channel70_0 = new JSONObject();
	                channel70_0.put("use_token", "false");
	                channel70_0.put("is_apply_all", "false");
	            channel70.add(channel70_0);
	            share_settings60.put("channel", channel70);
	            share_settings60.put("qq_is_block", "false");
	            // The global template uses the same sk_share_* markers as the per-source
	            // templates, again as literal text.
	            share_settings60.put("global_template", "【sk_share_title】复.制，￥sk_share_token￥，在【手机阿里】或【支付宝】查看。sk_share_url");
	            share_settings60.put("disable_multi_picture", "false");
	    // All nine keys hold numeric or flag strings, and their units are not stated here.
	    // openHygea2Switch is "false".
	    sellerConfigcenterSettings0.put("hygea2Settings", new JSONObject());
	        JSONObject hygea2Settings78 = sellerConfigcenterSettings0.getJSONObject("hygea2Settings");
	            hygea2Settings78.put("minRecordSnapshotIntervalTime", "300");
	            hygea2Settings78.put("diskCostLimit", "10240");
	            hygea2Settings78.put("maxSnapshotCacheCount", "100");
	            hygea2Settings78.put("maxLogCountInLogKey", "10");
	            hygea2Settings78.put("maxLogPageCount", "3");
	            hygea2Settings78.put("autoStatisticsInterval", "300");
	            hygea2Settings78.put("closeSupportPageRecordSnapshotSwitch", "false");
	            hygea2Settings78.put("openHygea2Switch", "false");
	            hygea2Settings78.put("maxPageSnapshotCount", "5");
	    // A 13-digit number stored as a string. Nothing in this class reads or checks it.
	    sellerConfigcenterSettings0.put("_spacex_timestamp_", "1670398548766");
	    sellerConfigcenterSettings0.put("use_default_transition", new JSONObject());
	        JSONObject use_default_transition87 = sellerConfigcenterSettings0.getJSONObject("use_default_transition");
	            use_default_transition87.put("use_default_animation", "true");
	            use_default_transition87.put("use_default_interaction", "true");
	    sellerConfigcenterSettings0.put("bind_alipay", "true");
	    // This single entry fixes its range to one version, since min_version equals max_version.
	    // It also names both a target_a and a target_b, whereas the split_flow entries name only
	    // target_a.
	    JSONArray split_flow_ios_v292 = new JSONArray();
	    JSONObject split_flow_ios_v293 = new JSONObject();
	        split_flow_ios_v293.put("min_version", "6.4.0");
	        split_flow_ios_v293.put("max_version", "6.4.0");
	        split_flow_ios_v293.put("rule", "0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f");
	        split_flow_ios_v293.put("target_a", "http://home.m.1688.com/v6_1/index.htm");
	        split_flow_ios_v293.put("target_b", "http://home.m.1688.com/v6/index.htm");
	        split_flow_ios_v293.put("source_url", "http://home.m.1688.com/index.htm");
	    split_flow_ios_v292.add(split_flow_ios_v293);
	    sellerConfigcenterSettings0.put("split_flow_ios_v2", split_flow_ios_v292);
	    // Eight plain host names with no pattern syntax. They can only be matched as whole-string
	    // comparisons.
	    JSONArray native_product_url94 = new JSONArray();
	        native_product_url94.add("search.m.1688.com");
	        native_product_url94.add("search.nearby.m.1688.com");
	        native_product_url94.add("pay.m.1688.com");
	        native_product_url94.add("deliver.m.1688.com");
	        native_product_url94.add("home.m.1688.com");
	        native_product_url94.add("wangwang.m.1688.com");
	        native_product_url94.add("me.m.1688.com");
	        native_product_url94.add("mycart.m.1688.com");
	    sellerConfigcenterSettings0.put("native_product_url", native_product_url94);
	    sellerConfigcenterSettings0.put("baseTabBar_settings", new JSONObject());
	        JSONObject baseTabBar_settings103 = sellerConfigcenterSettings0.getJSONObject("baseTabBar_settings");
	            baseTabBar_settings103.put("isNeedReloadWhenDidAppear", "false");
	    // Plain host names with no pattern syntax. The order of the list has no meaning beyond the
	    // sequence in which the entries were added.
	    JSONArray wing_product_url105 = new JSONArray();
	        wing_product_url105.add("complain.m.1688.com");
	        wing_product_url105.add("alitop.m.1688.com");
	        wing_product_url105.add("mysource.m.1688.com");
	        wing_product_url105.add("mmc.m.1688.com");
	        wing_product_url105.add("lift.m.1688.com");
	        wing_product_url105.add("tt.m.1688.com");
	        wing_product_url105.add("detail.m.1688.com");
	        wing_product_url105.add("microsale.m.1688.com");
	        wing_product_url105.add("ding.m.1688.com");
	        wing_product_url105.add("microhurt.m.1688.com");
	        wing_product_url105.add("cat.m.1688.com");
	        wing_product_url105.add("make.m.1688.com");
	        wing_product_url105.add("just.m.1688.com");
	        wing_product_url105.add("doit.m.1688.com");
	        wing_product_url105.add("meta.m.1688.com");
	        wing_product_url105.add("trade.m.1688.com");
	        wing_product_url105.add("manageoffer.m.1688.com");
	        wing_product_url105.add("kfc.m.1688.com");
	        wing_product_url105.add("yunseller.m.1688.com");
	        wing_product_url105.add("yuncore.m.1688.com");
	        wing_product_url105.add("yunhome.m.1688.com");
	        wing_product_url105.add("yunindoor.m.1688.com");
	        wing_product_url105.add("payment.m.1688.com");
	        wing_product_url105.add("alitop.m.1688.com");
	        wing_product_url105.add("butterfly.m.1688.com");
	        wing_product_url105.add("community.m.1688.com");
	        wing_product_url105.add("creditchannel.m.1688.com");
	        wing_product_url105.add("cxt.m.1688.com");
	        wing_product_url105.add("ding.m.1688.com");
	        wing_product_url105.add("ecreditseller.m.1688.com");
	        wing_product_url105.add("go.m.1688.com");
	        wing_product_url105.add("import.m.1688.com");
	        wing_product_url105.add("jsx.m.1688.com");
	        wing_product_url105.add("kfc.m.1688.com");
	        wing_product_url105.add("lofty.m.1688.com");
	        wing_product_url105.add("loftyui.m.1688.com");
	        wing_product_url105.add("manageoffer.m.1688.com");
	        wing_product_url105.add("marketing.m.1688.com");
	        wing_product_url105.add("meta.m.1688.com");
	        wing_product_url105.add("plutus.m.1688.com");
	        wing_product_url105.add("proton.m.1688.com");
	        wing_product_url105.add("rate.m.1688.com");
	        wing_product_url105.add("rb.m.1688.com");
	        wing_product_url105.add("refund.m.1688.com");
	        wing_product_url105.add("retail.m.1688.com");
	        wing_product_url105.add("sp.m.1688.com");
	        wing_product_url105.add("wingui.m.1688.com");
	        wing_product_url105.add("yunseller.m.1688.com");
	        wing_product_url105.add("offer.m.1688.com");
	        wing_product_url105.add("sxy.m.1688.com");
	        wing_product_url105.add("cxt.m.1688.com");
	        wing_product_url105.add("yun.m.1688.com");
	        wing_product_url105.add("yunku.m.1688.com");
	        wing_product_url105.add("insurance.m.1688.com");
	        wing_product_url105.add("protection.m.1688.com");
	    sellerConfigcenterSettings0.put("wing_product_url", wing_product_url105);
	    sellerConfigcenterSettings0.put("tokenLength", "12");
	    sellerConfigcenterSettings0.put("wx_share_app_id", "YOUR_WX_APP_ID");
	    sellerConfigcenterSettings0.put("detailTableViewNoReuseSwitch", "false");
	    sellerConfigcenterSettings0.put("remark.switch", "false");
	    // Each entry is a regex anchored at the start with "^". "https?" accepts both http and
	    // https, and "(.*)" captures the rest of the URL. In the first entry, the parenthesized
	    // alternation lists the allowed first path segments, and "(\\w)+" in later entries
	    // requires one or more word characters.
	    JSONArray url_title_list108 = new JSONArray();
	        url_title_list108.add("^https?://h5\\.m\\.1688\\.com/(trade|make|complain|payment|community|plutus|cxt|sxy|meta|manageoffer|offer|yunseller|yun|activity|kfc|microhurt|ding|rate|lift|refund|mmc|insurance|way)/(.*)");
	        url_title_list108.add("^https?://renders\\.1688\\.com/winport/(.*)");
	        url_title_list108.add("^https?://mp\\.1688\\.com/(.*)");
	        url_title_list108.add("^https?://ye\\.1688\\.com/(.*)");
	        url_title_list108.add("^https?://sycm\\.m\\.1688\\.com/(.*)");
	        url_title_list108.add("^https?://view\\.m\\.1688\\.com/cms/native/2015/dkzbt/(.*)");
	        url_title_list108.add("^https?://m\\.1688\\.com/page/offerlist.html?(.*)");
	        url_title_list108.add("^http://view\\.1688\\.com/cms/mobile/323wx/qc/nanzhuang(.*)");
	        url_title_list108.add("^https?://winport\\.m\\.1688\\.com/page/(\\w)+\\.html?(.*)");
	        url_title_list108.add("^https?://m\\.1688\\.com/winport/company/(\\w)+\\.html?(.*)");
	        url_title_list108.add("^https?://insurance\\.m\\.1688\\.com/(.*)");
	        url_title_list108.add("^https?://make2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://trade2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://payment2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://rate2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://way2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://lift2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://meta2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://refund2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://complain2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://protection2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://insurance2.m.1688.com/(.*)");
	        url_title_list108.add("^https?://brand.m.1688.com/(.*)");
	        url_title_list108.add("^https?://pre-wp.m.1688.com/wireless/page/(.*)");
	        url_title_list108.add("^https?://wp.m.1688.com/wireless/page/(.*)");
	        url_title_list108.add("^https?://m.1688.com/offer/(.*)");
	        url_title_list108.add("^https?://m.1688.com/winport/(.*)");
	    sellerConfigcenterSettings0.put("url_title_list", url_title_list108);
	    // A two-entry host list that stays inside the same single settings object.
	    JSONArray url_withtitle_white132 = new JSONArray();
	        url_withtitle_white132.add("huo.m.1688.com");
	        url_withtitle_white132.add("pagelab.m.1688.com");
	    sellerConfigcenterSettings0.put("url_withtitle_white", url_withtitle_white132);
	    sellerConfigcenterSettings0.put("searchFloatViewSwitch", "true");
	// The settings object becomes element 0 of the wrapper array, and the next line stores the
	// array under "sellerConfigcenterSettings".
	sellerConfigcenterSettings.add(sellerConfigcenterSettings0);
	JSON_DATA.put("sellerConfigcenterSettings", sellerConfigcenterSettings);
		        // Logs, at debug level, the milliseconds spent building JSON_DATA, measured from
		        // the start mark taken at the top of the block.
		        Log.d("GlobalConfig_","process json nav cost :"+(SystemClock.uptimeMillis() - s_lTimeCount)+":ms");
		// This assignment satisfies the blank-final rule for JSON_CONF, which is left as an empty
		// object.
		JSON_CONF = new JSONObject();
		    // The second start mark is read and immediately logged with no work between the two
		    // readings, so the figure covers only the gap between two consecutive uptime reads.
		    long s_lTimeCount2 = SystemClock.uptimeMillis();
		        Log.d("GlobalConfig_","process json conf cost :"+(SystemClock.uptimeMillis() - s_lTimeCount2)+":ms");

		
	}
}
