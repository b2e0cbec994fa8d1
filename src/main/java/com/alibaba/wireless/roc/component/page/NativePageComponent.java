/*
 * Builds the page's data components and pairs each one with a UI component chosen from its render
 * type, keeping popup and ordinary UI components in separate lists. The base constructor calls
 * init, which creates both lists, before initPage calls createRocComponent for each child, so the
 * lists exist when components are added. createRocUIComponent picks a Dinamic, Weex2, 3D rotate or
 * registered native component. It then links the data component and the UI component both ways and
 * gives the UI component a converter for its transfer class.
 */
package com.alibaba.wireless.roc.component.page;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.DinamicComponent;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.ListRocComponent;
import com.alibaba.wireless.roc.component.PopComponent;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.Weex2RocUIComponent;
import com.alibaba.wireless.roc.component.nativecomplex.NativeComplexComponent;
import com.alibaba.wireless.roc.converter.Converter;
import com.alibaba.wireless.roc.exception.ErrorCode;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.roc.util.Weex2ComponentConfigUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Function: 原生页面组件, 构造内部组件及其UI组件并绑定
 */
public class NativePageComponent extends PageComponent {
    /**
     * Left without initializers, so the lists set by init during the base constructor survive; an
     * initializer here would run after the base constructor and replace them.
     */
    protected ArrayList<RocUIComponent> mUIComponents;
    protected ArrayList<RocUIComponent> mPopComponents;

    public NativePageComponent(Context context, PageConfigDO pageContainerDO) {
        super(context, pageContainerDO);
    }

    public NativePageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option) {
        super(context, pageConfig, option);
    }

    public NativePageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option, Object pageData) {
        super(context, pageConfig, option, pageData);
    }

    public NativePageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option, Object pageData, Converter.Factory converterFactory) {
        super(context, pageConfig, option, pageData, converterFactory);
    }

    @Override
    protected void init() {
        super.init();
        // Runs from the base constructor before initPage, so these lists are ready when
        // createRocComponent adds to them.
        mUIComponents = new ArrayList<RocUIComponent>();
        mPopComponents = new ArrayList<RocUIComponent>();
    }



    @Override
    protected RocComponent createRocComponent(ComponentDO componentDO) {
        RocComponent component;
        Context context = mContext;
        // Components get a ComponentContext around the page context when there is one, and the
        // plain context otherwise.
        if (mPageContext != null) {
            context = new ComponentContext(mPageContext);
        }
        // The data component class follows the render type: dinamic and native get their own
        // classes, and anything else, weex2 included, uses the base RocComponent.
        if ("dinamic".equals(componentDO.getRenderType())) {
            component = new DinamicComponent(context, componentDO);
        } else if ("native".equals(componentDO.getRenderType())) {
            component = new ListRocComponent(context, componentDO);
        } else {
            component = new RocComponent(context, componentDO);
        }
        component.setPageLayoutType(mPageContainerDO.getPageLayoutType());
        RocUIComponent uiComponent = createRocUIComponent(component);
        // PopComponent instances go to the popup list and all others to the UI list; the data
        // component is returned even when there is no UI component.
        if (uiComponent != null) {
            if (uiComponent instanceof PopComponent) {
                mPopComponents.add(uiComponent);
            } else {
                mUIComponents.add(uiComponent);
            }
        }
        return component;
    }

    /**
     * 获取UI组件
     * 如果不支持,返回null
     *
     * @param component 数据组件
     * @return UIComponent
     */
    public RocUIComponent createRocUIComponent(RocComponent component) {
        RocUIComponent uiComponent = null;
        Map<String,String> configMap = new HashMap<>();
        // Config parsed from the template URL is handed to Weex2 components; an empty result falls
        // back to the constructor that only sets the default render mode.
        if (!TextUtils.isEmpty(component.getComponentDO().getTemplateUrl())){
            configMap = Weex2ComponentConfigUtil.getConfigFromUrl(component.getComponentDO().getTemplateUrl());
        }
        if ("dinamic".equals(component.getComponentDO().getRenderType())) {
            uiComponent = new DinamicUIComponent(mContext);
        }else if ("weex2".equals(component.getComponentDO().getRenderType())) {
            if (!configMap.isEmpty()){
                uiComponent = new Weex2RocUIComponent(mContext,configMap);
            }else {
                uiComponent = new Weex2RocUIComponent(mContext);
            }
        }
        else if ("native".equals(component.getComponentDO().getRenderType())) {
            // Without a renderType in extraInfo, a native component gets a native view; with one,
            // only weex2 yields a UI component, and any other value leaves it null.
            if (component.getComponentDO().getExtraInfo() == null || !component.getComponentDO().getExtraInfo().containsKey("renderType")) {
                if ("3DRotate".equals(component.getComponentDO().getComponentType())) {
                    uiComponent = new NativeComplexComponent(mContext);
                } else {
                    // 获取注册的UIComponent
                    String type = component.getComponentDO().getComponentType();
                    uiComponent = ComponentRegister.get(type);
                    // A non-empty type with no registered UI component is logged remotely and left
                    // null.
                    if (!TextUtils.isEmpty(type) && uiComponent == null) {
                        Map<String, String> remoteLogParams = new HashMap<>(2);
                        remoteLogParams.put("type", type);
                        CTRemoteLog.remoteLoge(getSceneName(), ErrorCode.COMPONENT_NOT_REGISTER.getErrorCode(), ErrorCode
                                .COMPONENT_NOT_REGISTER.getErrorMsg(), remoteLogParams);
                    }
                    if (uiComponent != null) {
                        uiComponent.mContext = mContext;
                        // A registered component that does not load data by itself turns off data
                        // loading on its data component.
                        if (!uiComponent.autoLoadData()) {
                            component.mShouldLoadData = false;
                        }
                    }
                }
            } else {
                String renderType = component.getComponentDO().getExtraInfo().getString("renderType");
                if ("weex2".equals(renderType)){
                    if (!configMap.isEmpty()){
                        uiComponent = new Weex2RocUIComponent(mContext,configMap);
                    }else {
                        uiComponent = new Weex2RocUIComponent(mContext);
                    }
                }
            }
        }
        // Links both ways: the data component reports to the UI component, and the UI component
        // gets its data component plus a converter for its transfer class from the page's factory.
        if (uiComponent != null) {
            component.setComponentListener(uiComponent);
            uiComponent.setRocComponent(component);
            uiComponent.setConverter(mConverterFactory.create(uiComponent.getTransferClass()));
        }
        return uiComponent;
    }

    public ArrayList<RocUIComponent> getUIComponents() {
        return mUIComponents;
    }

    public ArrayList<RocUIComponent> getPopComponents() {
        return mPopComponents;
    }
}
