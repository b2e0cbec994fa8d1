/*
 * Describes the home config payload: a list of modules, each with titles, a type, a priority, a
 * list of cards and an optional "more" entry. Each card and each "more" carries an ActionItem, and
 * HomeConfigAction.handleAction dispatches on that item's object field.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HomeConfigResponseData implements IMTOPDataObject {

    /**
     * These are public fields with no defaults, so any list missing from the payload stays null.
     */
    public List<HomeModule> moduleList;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Keep
    public static class HomeModule {
        public int moduleId;
        public int type;
        public String typeDesc;
        public String title;
        public String subTitle;
        public List<HomeCardItem> cardList;
        public More more;
        public int priority;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class HomeCardItem {
        public int cardId;
        public String title;
        public String pic;
        public ActionItem action;
        public int type;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * type 见 HomeConfigAction.TYPE_TO_*:
     * 1 模板详情
     * 2 url
     * 3 分类
     * 4 视频
     */
    @Keep
    public static class ActionItem {
        public String value;
        public int type;
        public String typeDesc;
        /**
         * Declared as Object. handleAction acts only when it holds one of the
         * HomeConfigAction.ActionConfigFor* classes; any other value, null included, leads to no
         * navigation.
         */
        public Object object;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    @Keep
    public static class More {
        public ActionItem action;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
