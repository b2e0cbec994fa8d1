package com.alibaba.wireless.ut.core;

import com.alibaba.wireless.seller.R;

import java.util.Map;

/**
 * Tracking facade. Page methods take an untyped Object context, so an activity, a fragment or
 * another page holder can be passed. The pageAbsClass/pageAbsName arguments expect a fully
 * qualified class name. The itemIndex/itemPosition overloads mark an item inside a list. Every
 * duration is in milliseconds. Property maps are String-to-String, so callers must flatten numbers
 * and objects before passing them. ID_UT_PAGE_NAME is a view-tag key, not a page name.
 */
public interface IDataTrack {

    /**
     * 页面设置的UT上报页面名称的ID
     */
    int ID_UT_PAGE_NAME = R.id.ut_page_name;

    /**
     * 页面进入
     *
     * @param context      当前设置的页面
     * @param pageAbsClass 页面类的绝对路径，例如：com.alibaba.wireless.v5.shopcart.activity.CartActivity
     */
    void pageEnter(Object context, String pageAbsClass);

    /**
     * 跳过页面统计
     *
     * @param context
     */
    void pageSkip(Object context);

    /**
     * 页面离开
     *
     * @param context 当前设置的页面
     */
    void pageLeave(Object context);

    /**
     * 页面K-V 更新
     *
     * @param property
     */
    void updatePageProperty(Object context, Map<String, String> property);

    /**
     * 页面K-V 更新
     *
     * @param context
     * @param property
     */
    void updatePageProperty(Object context, String property, String value);

    /**
     * 设置下一个页面属性
     *
     * @param context
     * @param property 下一个页面的属性
     *
     * @see {@link com.alibaba.wireless.ut.constants.TrackerConstants#VIEW_TAG_PARAM}
     */
    void updateNextPageProperty(Object context, Map<String, String> property);

    /**
     * 设置下一个页面属性
     *
     * @param context
     * @param fromPage 从哪个页面跳转，不需要手动添加前缀，只需要加入url或者喻言标识即可
     * @param value    跳转的url或者喻言标记，不需要半段添加前缀，只需要加入url或者喻言标识即可
     *
     * @see {@link com.alibaba.wireless.ut.constants.TrackerConstants#VIEW_TAG_PARAM}
     */
    void updateNextPageProperty(Object context, String fromPage, String value);

    /**
     * 设置页面Url
     *
     * @param pageProperty
     */
    void updatePageUrl(Object pageProperty, String url);

    /**
     * 更新webview对应的h5状态
     *
     * @param state
     * @param target
     */
    void updateH5PageStatus(Object target, String state);

    /**
     * 更新页面名称
     *
     * @param target
     * @param pageName
     */
    void updatePageName(Object target, String pageName);

    /**
     * 开始页面滚动
     *
     * @param pageAbsClass 滚动的列表所在的页面名称
     * @param property     列表记录的位置
     */
    void pageScrollStart(String pageAbsClass, Map<String, String> property);

    /**
     * 结束页面滚动
     * @param pageAbsClass
     * @param property
     */
    void pageScrollEnd(String pageAbsClass, Map<String, String> property);


    /**
     * view 曝光
     *
     * @param controlName 控件名称，使用全路径
     */
    void viewExpose(String controlName);

    /**
     * 触发一个对列表里面的控件进行曝光的时间
     *
     * @param controlName
     * @param itemIndex   控件所在的索引
     */
    void viewExpose(String controlName, int itemIndex);

    /**
     * 对某个控件进行曝光
     *
     * @param controlName 控件名称，使用全路径
     * @param pageAbsName 控件所在页面名称，使用全路径
     */
    void viewExpose(String controlName, String pageAbsName);

    /**
     * 触发一个对列表里面的控件进行曝光的时间
     *
     * @param controlName
     * @param itemIndex   控件所在的索引
     */
    void viewExpose(String controlName, String pageAbsName, int itemIndex);

    /**
     * 触发一个对列表里面的控件进行曝光的事件
     *
     * @param controlName
     * @param durantion   停留时长。 单位：毫秒
     */
    void viewExpose(String controlName, String pageAbsClass, long durantion);

    /**
     * 触发一个对列表里面的控件进行曝光的事件
     *
     * @param controlName
     * @param durantion   停留时长。 单位：毫秒
     * @param itemIndex   控件所在的索引
     */
    void viewExpose(String controlName, String pageAbsClass, long durantion, int itemIndex);


    /**
     * 对某个控件进行曝光
     *
     * @param controlName
     * @param durantion   持续时长，单位是毫秒
     * @param properties
     *
     * @see {@link TrackerConstants#VIEW_TAG_UNIQUE_NAME}
     * @see {@link TrackerConstants#VIEW_TAG_PARAM}
     */
    void viewExpose(String controlName, String pageName, long durantion, Map<String, String> properties);

    /**
     * 触发一个对列表里面的控件进行曝光的事件
     *
     * @param controlName
     * @param durantion    单位是毫秒
     * @param itemPosition 控件所在的索引
     * @param properties
     *
     * @see {@link TrackerConstants#VIEW_TAG_UNIQUE_NAME}
     * @see {@link TrackerConstants#VIEW_TAG_PARAM}
     */
    void viewExpose(String controlName, String pageName, long durantion, Map<String, String> properties, int itemPosition);

    /**
     * 某个控件的点击事件进行统计
     *
     * @param controlName
     */
    void viewClick(String controlName);

    /**
     * 触发一个对列表里面的控件进行点击的时间
     *
     * @param controlName
     * @param itemIndex   控件所在的索引
     */
    void viewClick(String controlName, int itemIndex);

    /**
     * 触发一个控件进行点击的事件
     */
    void viewClick(String controlName, String pageAbsName);

    /**
     * 触发一个对列表里面的控件进行点击的时间
     *
     * @param controlName
     * @param itemIndex   控件所在的索引
     */
    void viewClick(String controlName, String pageAbsName, int itemIndex);

    /**
     * 某个控件的点击事件进行统计
     *
     * @param controlName
     * @param properties
     *
     * @see {@link TrackerConstants#VIEW_TAG_UNIQUE_NAME}
     * @see {@link TrackerConstants#VIEW_TAG_PARAM}
     */
    void viewClick(String controlName, String pageName, Map<String, String> properties);

    /**
     * 触发一个对列表里面的控件进行点击的时间
     *
     * @param controlName
     * @param itemIndex   此控件所在的索引
     * @param properties
     *
     * @see {@link TrackerConstants#VIEW_TAG_UNIQUE_NAME}
     * @see {@link TrackerConstants#VIEW_TAG_PARAM}
     */
    void viewClick(String controlName, String pageName, Map<String, String> properties, int itemIndex);

    /**
     * 自定义事件
     *
     * @param description
     */
    void customEvent(String description);

    /**
     * 自定义事件
     *
     * @param pageName    页面名称
     * @param description
     */
    void customEvent(String description, String pageName);


    /**
     * 自定义事件
     *
     * @param pageName    页面名称
     * @param description
     * @param properties
     */
    void customEvent(String description, String pageName, Map<String, String> properties);

    /**
     * Same as the three-argument form, plus the isName flag. What the flag changes is decided by
     * the implementing class.
     */
    void customEvent(String description, String pageName, Map<String, String> properties, boolean isName);

    /**
     * onEventLabel  描述如下 :
     * 埋点含义 : 交互组件标识
     * 打点时机 : 有交互操作的时候
     * 参数释义 :
     *
     * @param pageName     页面名称
     * @param eventId      事件ID
     * @param functionName 交互标识 (比如：Button-XXX)
     * @param group        事件分组 (OPT:用户操作行为 SYS:系统行为 ,如果String为NULL则特指OPT)
     * @param t            了统计事件次数
     * @param hashMap      参数集合
     */
    void customEvent(String pageName, int eventId, String functionName, String group, String t, Map<String, String> hashMap);
}
