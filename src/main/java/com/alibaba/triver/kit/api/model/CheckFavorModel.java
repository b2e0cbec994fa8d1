/*
 * A serializable favourite-check result whose tip data sits three levels deep, under ext, then
 * detail, then extProperties. The two getters walk that chain and return null as soon as any link
 * is missing.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class CheckFavorModel implements Serializable {
    public boolean result;
    public CExtend ext;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Returns null when ext, detail or extProperties is null, and also when the last field itself
     * is unset.
     */
    public IsFavoriteTip getIsFavTip() {
        if (null != ext && null != ext.detail && null != ext.detail.extProperties) {
            return ext.detail.extProperties.isFavoriteTip;
        }
        return null;
    }

    /**
     * Null-guarded in the same way as getIsFavTip, but it reads addFavoriteTip from the same node.
     */
    public AddFavoriteTip getAddFavoriteTip() {
        if (null != ext && null != ext.detail && null != ext.detail.extProperties) {
            return ext.detail.extProperties.addFavoriteTip;
        }
        return null;
    }

    /**
     * Each nested holder also implements Serializable, so the whole tree can be serialized
     * together with the outer model.
     */
    public static class CExtend implements Serializable {
        public DExtend detail;

        static {
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }
    }

    public static class DExtend implements Serializable {
        public EExtend extProperties;

        static {
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }
    }

    /**
     * The last node, which holds both tip objects that the outer getters return.
     */
    public static class EExtend implements Serializable {
        public IsFavoriteTip isFavoriteTip;
        public AddFavoriteTip addFavoriteTip;

        static {
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }
    }

    public static class IsFavoriteTip implements Serializable {
        public String guideTip;
        public String taskTip;

        static {
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }
    }

    public static class AddFavoriteTip implements Serializable {
        public String title;
        public String subTitle;
        public String rewardText;

        static {
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }
    }
}
