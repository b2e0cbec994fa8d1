/*
 * Integer keys for configuring the algorithm engine, split into global keys 0 to 3 and
 * per-instance keys 5 to 18. Each range is followed by a Max value that marks where it ends, so
 * code can test a key against the right bound.
 */
package com.taobao.android.librace;

import com.alibaba.wireless.depdog.Dog;

public class AlgEngineConfigKey {
    /**全局配置项**/
    public static final int GlobalSettingKey_Version = 0;                /**版本号**/
    public static final int GlobalSettingKey_OpenLogLevel = 1;          /**设置日志输出级别**/
    public static final int GlobalSettingKey_NumberExecutor = 2;            /**设置执行器数量**/
    public static final int GlobalSettingKey_HardwareEnvironment = 3;       /**设置硬件环境，使用过程中不建议修改**/
    /**
     * Exclusive upper bound of the global keys, so valid global keys are 0 to 3; it is not an
     * instance key, since those start at 5.
     */
    public static final int GlobalSettingKey_Max = 4;

    /**实例配置项**/

    //是否同步等待(默认true)，目前只有表情有效，0:异步接口，其他:同步接口
    public static final int InstanceSettingKey_SyncDetect = 5;
    //人像分割，获取偶数皮肤id的配置，0：不获取，1：获取
    public static final int InstanceSettingKey_SegmentSkinID = 6;
    //人像分割，获取奇数皮肤id的配置，0：不获取，1：获取
    public static final int InstanceSettingKey_EnableSegmentSkinID = 7;
    //人像分割，获取偶数头发id的配置，0：不获取，1：获取
    public static final int InstanceSettingKey_SegmentHeadID = 8;
    //人像分割，获取奇数头发id的配置，0：不获取，1：获取
    public static final int InstanceSettingKey_EnableSegmentHeadID = 9;

    //是否进行人脸属性检测，0：不检测，1：检测
    public static final int InstanceSettingKey_DetectFaceAttribute = 10;
    //是否进行人脸动作检测，0：不检测，1：检测
    public static final int InstanceSettingKey_DetectFaceAction = 11;
    //是否进行人脸extra信息检测，目前是年龄和性别，0：不检测，1：检测
    public static final int InstanceSettingKey_DetectFaceExtra = 12;
    //是否清除跟踪的人脸数目达到多少时，重启检测，0：不重启，其他：人脸数目
    public static final int InstanceSettingKey_DetectReset = 13;

    //是否进行手势动作检测，0：不检测，1：检测
    public static final int InstanceSettingKey_DetectHandAction = 14;
    //是否进行手势关键点检测，0：不检测，1：检测
    public static final int InstanceSettingKey_DetectHandKeyPoint = 15;

    //关键帧检测，头发最低阈值
    public static final int InstanceSettingKey_SegmenLowThreshold = 16;
    //关键帧检测，头发最高阈值
    public static final int InstanceSettingKey_SegmenHeighThreshold = 17;
    //人脸属性，眼镜置信度
    public static final int InstanceSettingKey_FaceAttributeThreshold = 18;

    /**
     * One past the last instance key, 18. Adding a key at 19 means raising this bound to 20, since
     * it marks the end of the instance range.
     */
    public static final int InstanceSettingKey_Max = 19;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }
}
