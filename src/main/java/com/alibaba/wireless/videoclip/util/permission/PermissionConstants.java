/*
 * Holds permission name strings in two forms. Arrays group the Manifest.permission values that are
 * requested together, and nested classes give each group a NAME along with its member strings as
 * literals. PermissionHelper passes PERMISSIONS_STORAGE and PERMISSIONS_CAMERA to its checks and
 * requests. The MODE_ strings and the nested classes are plain values with no logic of their own.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.Manifest;

import com.alibaba.wireless.depdog.Dog;

public class PermissionConstants {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final String MODE_SETTING = "settings";
    public static final String MODE_TRY = "try";
    public static final String MODE_INIT = "init";

    // 一个权限组里共有如下几个权限: 读取外部存储 写入外部存储
    //                        ===> 读取外部存储  写入外部存储
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    // 一个权限组里共有如下几个权限:定位权限
    //                        ===> 定位权限
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    // 一个权限组里共有如下几个权限: 相机
    //                       相机
    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    // 一个权限组里共有如下几个权限: 麦克风
    //                        麦克风
    public static final String[] PERMISSIONS_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    // 一个权限组里共有如下几个权限:读取短信
    //                       读取短信 接收短信
    public static final String[] PERMISSIONS_SMS = {Manifest.permission.READ_SMS};
    /**
     * Unlike PERMISSIONS_SMS, which holds READ_SMS alone, this array adds RECEIVE_SMS. A request
     * built from it asks for both, and the all-granted path in PermissionsManager then needs both
     * to be granted.
     */
    public static final String[] PERMISSIONS_SMS_GROUP = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
    // 一个权限组里共有如下几个权限: 拨打电话
    //                        拨打电话
    public static final String[] PERMISSIONS_CALL_PHONE = {Manifest.permission.CALL_PHONE};

    // 一个权限组里共有如下几个权限:读电话状态
    //                      读电话状态
    public static final String[] PERMISSIONS_READ_PHONE_STATE = { Manifest.permission.READ_PHONE_STATE };

    // 一个权限组里共有如下几个权限: 录像
    //                   相机 麦克风
    public static final String[] PERMISSIONS_RECORDVIDEO = { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };

    // 一个权限组里共有如下几个权限: CALENDAR
    //                   读日历 写日历
    public static final String[] PERMISSIONS_CALENDAR = { Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR };

    // 一个权限组里共有如下几个权限: shortcut
    //                  INSTALL_SHORTCUT UNINSTALL_SHORTCUT
    public static final String[] PERMISSIONS_SHORTCUTS = { "com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT" };

    // 一个权限组里共有如下几个权限: Accounts
    public static final String[] PERMISSIONS_GET_ACCOUNTS = { Manifest.permission.GET_ACCOUNTS };

    /**
     * The nested classes spell permissions as string literals rather than Manifest.permission
     * references. The literals equal the Manifest values used in the arrays above, so a change on
     * one side should be mirrored on the other.
     */
    public static class PermissionGroupStorage {
        public static final String NAME = "STORAGE";
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
        public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * NAME is a group label and not a permission string; the two location permissions here are the
     * same pair as PERMISSIONS_LOCATION.
     */
    public static class PermissionGroupLocation {
        public static final String NAME = "LOCATION";
        public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
        public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * PERMISSIONS_RECORDVIDEO combines this camera permission with the microphone group's
     * RECORD_AUDIO into one request.
     */
    public static class PermissionGroupCamera {
        public static final String NAME = "CAMERA";
        public static final String CAMERA = "android.permission.CAMERA";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class PermissionGroupMicroPhone {
        public static final String NAME = "MICROPHONE";
        public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * Puts CALL_PHONE and READ_PHONE_STATE under one NAME, while the arrays above keep them as two
     * separate one-item arrays, so requests built from the arrays ask for them separately.
     */
    public static class PermissionGroupPhone {
        public static final String NAME = "PHONE";
        public static final String CALL_PHONE = "android.permission.CALL_PHONE";
        public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * READ_SMS here and RECEIVE_SMS in PermissionGroupReceiverSMS sit in separate classes with
     * different NAME values, even though PERMISSIONS_SMS_GROUP requests them together.
     */
    public static class PermissionGroupSMS {
        public static final String NAME = "SMS";
        public static final String READ_SMS = "android.permission.READ_SMS";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class PermissionGroupReceiverSMS {
        public static final String NAME = "RECEIVER_SMS";
        public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * Same read and write pair as PERMISSIONS_CALENDAR, one constant per permission.
     */
    public static class PermissionGroupCalendar {
        public static final String NAME = "CALENDAR";
        public static final String READ_CALENDAR = "android.permission.READ_CALENDAR";
        public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    /**
     * Unlike the groups above, this class and PermissionGroupGetAccounts have no NAME field. The
     * launcher strings are not Manifest.permission constants, so they appear as literals both here
     * and in PERMISSIONS_SHORTCUTS.
     */
    public static class PermissionGroupShortCut {
        public static final String INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";
        public static final String UNINSTALL_SHORTCUT = "com.android.launcher.permission.UNINSTALL_SHORTCUT";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }

    public static class PermissionGroupGetAccounts {
        public static final String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
