/*
 * Handles a tap on a home-screen card or "more" entry. handleAction checks the runtime class of
 * the ActionItem's object and routes it to a template detail page, a category tab change or a
 * video detail screen. It then records a click event with the operating and card ids. The four
 * nested payload classes are plain public-field holders marked @Keep, and the TYPE_TO_* constants
 * mirror the numeric type carried beside the payload.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.business.main.home.TemplateTypeAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;

import java.util.HashMap;
import java.util.Map;

public class HomeConfigAction {

    /**
     * These values match ActionItem.type, but handleAction branches on the payload's class, not on
     * these numbers.
     */
    public final static int TYPE_TO_DETAIL = 1;
    public final static int TYPE_TO_URL = 2;
    public final static int TYPE_TO_CATEGORY = 3;
    public final static int TYPE_TO_VIDEO = 4;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * actionItem must not be null. A payload that is null or of an unlisted class matches no
     * branch, yet the click is still counted. For example, a CatId payload with templateGroupId 7
     * and catId 12 calls naviTab(7, 12) when a tab listener is supplied.
     */
    public static void handleAction(Context context,int operatingId,int cardId,HomeConfigResponseData.ActionItem actionItem, ITabChangeActionByCid tabChangeActionByCid) {
        if(actionItem.object instanceof HomeConfigAction.ActionConfigForTid) {
            HomeConfigAction.ActionConfigForTid actionConfigForTid = (HomeConfigAction.ActionConfigForTid) actionItem.object;
            // The raw int type is first translated by TemplateTypeAdapter before it is passed to
            // navigation.
            NavigateHelper.toFollowTemplateDetail(context, TemplateTypeAdapter.getTemplateType(actionConfigForTid.type), actionConfigForTid.tid);
        }else if(actionItem.object instanceof HomeConfigAction.ActionConfigForCatId) {
            HomeConfigAction.ActionConfigForCatId actionConfigForCatId = (HomeConfigAction.ActionConfigForCatId) actionItem.object;
            // When no tab listener is given, the category change is skipped with no other effect.
            if(tabChangeActionByCid != null) {
                tabChangeActionByCid.naviTab(actionConfigForCatId.templateGroupId, actionConfigForCatId.catId);
            }
        }else if(actionItem.object instanceof HomeConfigAction.ActionConfigForUrl) {
            //URL跳转暂不处理
        }else if(actionItem.object instanceof HomeConfigAction.ActionConfigForVideo) {
            HomeConfigAction.ActionConfigForVideo actionConfigForVideo = (HomeConfigAction.ActionConfigForVideo) actionItem.object;
            NavigateHelper.toVideoDetailActivity(context, actionConfigForVideo.url);
        }
        // Runs after whichever branch matched, and also when none did.
        statClick(operatingId,cardId);
    }

    /**
     * Both ids are sent as strings under "operating_id" and "card_id" with the control name
     * "operating".
     */
    private static void statClick(int operatingId, int cardId) {
        Map<String, String> properties = new HashMap<>();
        properties.put("operating_id", String.valueOf(operatingId));
        properties.put("card_id", String.valueOf(cardId));
        UTHelper.statControlClick("operating",properties);
    }

    @Keep
    public static class ActionConfigForTid {
        public int tid;
        public int type;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class ActionConfigForCatId {
        public long templateGroupId;
        public long catId;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class ActionConfigForUrl {
        public String url;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class ActionConfigForVideo {
        public String url;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
