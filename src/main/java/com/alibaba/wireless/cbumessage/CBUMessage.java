/*
 * Declares the Java side of a native bridge. A static block binds these classes to the native
 * library. The static methods set up and tear down a per-user runtime and launch it. The nested
 * classes expose native factory and business-logic objects whose page and lifecycle callbacks all
 * run in native code.
 */
package com.alibaba.wireless.cbumessage;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pie.aki.AkiBind;
import com.taobao.android.pie.aki.NapiObject;

public class CBUMessage {

    // 绑定Java与Native的SDK，其中"cbumessage"为so包名
    static {
        // Runs once, when the class is first initialized, so the native methods below are bound
        // before any of them is called.
        AkiBind.bind(CBUMessage.class, "cbumessage");
    }

    /**
     * 初始化运行环境指定登录用户
     */
    public native static void initUser(String userId);

    /**
     * 销毁运行环境指定登录用户
     */
    public native static void unInitUser(String userId);

    /**
     * 启动工作台
     * @param params 运行参数
     */
    public native static void launch(String params);

    /**
     * 创建BizLogic(业务逻辑层)的工厂
     */
    public static class SGUBizLogicFactory extends NapiObject {
        // 根据Aki页面的ValueName创建对应的BizLogic
        public native SGUBizLogic createByAKIValue(String name);
    }

    /**
     * Adds no members of its own; it inherits the native createByAKIValue unchanged.
     */
    public static class cbumessageBizLogicFactory extends SGUBizLogicFactory {

    }

    /**
     * Each native method forwards a page event or a lifecycle signal to this object's native
     * counterpart; the Java class keeps no state of its own.
     */
    public static  class SGUBizLogic extends NapiObject {

        // 创建Aki页面的入口方法，其中name为对应的ValueName
        public native JSONObject onCreatePageInfo(String name);

        // 获取当前BizLogicId
        public native String getInstanceID();

        // 接收处理页面发送过来的Event
        public native void onHandleEventFromJson(Object eventJson);

        // 页面数据更新回调
        public native void onComposerVOUpdated(Object params);

        // 页面初始化完成回调
        public native void onContextCreated(Object context);

        // 安卓低内存回调
        public native void onLowMemory();

        // 页面加载完成回调
        public native void onLoadFirstPageData();

        // 页面appear回调
        public native void onContainerAppear();

        // 页面disappear回调
        public native void onContainerDisappear();

        // 页面destory回调
        public native void onContainerDestroy();

    }

}
