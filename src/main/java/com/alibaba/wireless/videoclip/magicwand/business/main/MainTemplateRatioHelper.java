/*
 * Maps the user's chosen aspect ratio for the shoot and cut template lists to stored preferences
 * and to template group ids. saveRatio and getRatio keep one int per type (2 shoot, 3 cut) under
 * separate preference keys, and getRatio returns 0 when nothing is saved. Every other method reads
 * through getRatio, so each lookup reflects the latest saved choice. getRatioByTemplateGroupId
 * maps a group id back to a ratio code.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.user.UserManager;
import com.alibaba.wireless.videoclip.util.sp.PreferencesUtils;

public class MainTemplateRatioHelper {
    /**
     * Index order matches the ratio codes: index 0 is the 9:16 label and index 1 is the 3:4 label.
     */
    public static final String[] RATIO_ARRAY = new String[]{"公域 9:16", "MiniDetail 3:4"};

    private static final int CUT_TEMPLATE_ID_3_4 = 136001;
    private static final int CUT_TEMPLATE_ID_9_16 = 136002;
    private static final int SHOOT_TEMPLATE_ID_3_4 = 136003;
    private static final int SHOOT_TEMPLATE_ID_9_16 = 136004;
    private static final int UGC_CUT_TEMPLATE_ID_9_16 = 142001;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * True when the given ratio differs from the stored one; for example, a stored 0 and a ratio
     * of 1 give true. Any type other than 2 or 3 throws from getRatio.
     */
    public static boolean isRatioChange(int type, int ratio) {
        return ratio != getRatio(type);
    }

    // type 2 = shoot template, type 3 = cut template
    public static void saveRatio(int type, int ratio) {
        switch (type) {
            case 2:
                PreferencesUtils.putInt(AppUtil.getApplication(), "shoot_template_ratio", ratio);
                break;
            case 3:
                PreferencesUtils.putInt(AppUtil.getApplication(), "cut_template_ratio", ratio);
                break;
            default:
                // An unknown type throws instead of writing under no key.
                throw new RuntimeException("type invalid" + type);
        }
    }

    // ratio 0 = 9:16, ratio 1 = 3:4
    public static int getRatio(int type) {
        int ratio;

        switch (type) {
            case 2:
                // A missing key yields 0, so before any save the ratio reads as 9:16.
                ratio = PreferencesUtils.getInt(AppUtil.getApplication(), "shoot_template_ratio", 0);
                break;
            case 3:
                ratio = PreferencesUtils.getInt(AppUtil.getApplication(), "cut_template_ratio", 0);
                break;
            default:
                throw new RuntimeException("type invalid" + type);
        }

        return ratio;
    }

    public static String getRatioDisplay(int type) {
        // Any stored value other than 0, not only 1, shows the 3:4 label.
        return getRatio(type) == 0 ? RATIO_ARRAY[0] : RATIO_ARRAY[1];
    }

    public static int getShootTemplateId() {
        return getRatio(2) == 0 ? SHOOT_TEMPLATE_ID_9_16 : SHOOT_TEMPLATE_ID_3_4;
    }

    public static int getCutTemplateId() {
        // When isRoleNotUgc() is false, the UGC id is returned whatever the stored cut ratio is.
        return !UserManager.getInstance().isRoleNotUgc() ? UGC_CUT_TEMPLATE_ID_9_16 :
                getRatio(3) == 0 ? CUT_TEMPLATE_ID_9_16 : CUT_TEMPLATE_ID_3_4;
    }

    public static int getRatioByTemplateGroupId(int templateGroupId) {
        if (templateGroupId == SHOOT_TEMPLATE_ID_3_4 || templateGroupId == CUT_TEMPLATE_ID_3_4) {
            return 1;
        } else if (templateGroupId == SHOOT_TEMPLATE_ID_9_16 || templateGroupId == CUT_TEMPLATE_ID_9_16) {
            return 0;
        } else {
            // Any other id, including UGC_CUT_TEMPLATE_ID_9_16, gives -1.
            return -1;
        }
    }
}
