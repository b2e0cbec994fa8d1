/*
 * Base page model that turns a page config into data components and binds them through four
 * binding managers. The constructor stores the context, config, URL options, page data and
 * converter factory, then calls init, initPage and binding in that order. Subclass overrides of
 * init and createRocComponent therefore run while the base constructor is still executing. The
 * refresh methods rebind either the whole page or only its data, and onDestroy releases the
 * managers.
 */
package com.alibaba.wireless.roc.component.page;

import android.content.Context;

import com.alibaba.wireless.roc.binding.DataBindingManager;
import com.alibaba.wireless.roc.binding.EventBindingManager;
import com.alibaba.wireless.roc.binding.StyleBindingManager;
import com.alibaba.wireless.roc.binding.TemplateBindingManager;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.converter.Converter;
import com.alibaba.wireless.roc.converter.DefaultConverterFactory;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.roc.model.PageConfigDO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function: 页面组件
 * 基类， 构造内部组件并绑定
 */
public class PageComponent {
    private List<RocComponent> mRocComponents;
    private EventBindingManager mEventBindingManager;
    protected PageConfigDO mPageContainerDO;
    protected DataBindingManager mDataBindingManager;
    protected StyleBindingManager mStyleBindingManager;
    protected TemplateBindingManager mTemplateBindingManager;
    protected String renderType = "";
    protected Map<String, String> mPageUrlParams;
    protected Converter.Factory mConverterFactory;
    /**
     * A field initializer, so it is already set when the constructor body uses it as the fallback
     * factory.
     */
    protected Converter.Factory DEFAULT_CONVERTER_FACTORY = DefaultConverterFactory.newInstance();
    protected Context mContext;
    protected PageContext mPageContext;
    protected Object mPageData;

    public PageComponent(Context context, PageConfigDO pageContainerDO) {
        this(context, pageContainerDO, null);
    }

    public PageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option) {
        this(context, pageConfig, option, null);
    }

    public PageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option, Object pageData) {
        this(context, pageConfig, option, pageData, null);
    }

    public PageComponent(Context context, PageConfigDO pageConfig, Map<String, String> option, Object pageData, Converter.Factory converterFactory) {
        mContext = context;
        // mPageContext is set only when the given context is itself a PageContext; otherwise it
        // stays null and getSceneName returns an empty string.
        if (context instanceof PageContext) {
            mPageContext = (PageContext) context;
        }
        mPageContainerDO = pageConfig;
        // Null or empty options are not stored, so the URL params stay null.
        if (option != null && option.size() > 0) {
            setPageUrlParams(option);
        }
        mConverterFactory = converterFactory == null ? DEFAULT_CONVERTER_FACTORY : converterFactory;
        mPageData = pageData;
        // init must come first, since subclasses prepare state there that component creation
        // needs; binding needs the managers that initPage creates.
        init();
        initPage();
        binding();
    }

    protected void init() {
        renderType = mPageContainerDO.getRenderType();
    }

    public void initPage() {
        // 创建组件接口
        mRocComponents = createRocComponents();
        mDataBindingManager = createDataBindingManager();
        mStyleBindingManager = createStyleBindingManager();
        mTemplateBindingManager = createTemplateBindingManager();
        mEventBindingManager = createEventBindingManager();
    }

    public Converter.Factory getConverterFactory() {
        return mConverterFactory;
    }

    public void setConverterFactory(Converter.Factory mConverterFactory) {
        this.mConverterFactory = mConverterFactory;
    }

    /**
     * 根据根组件的子节点创建组件
     *
     * @return 返回所有组件列表
     */
    protected List<RocComponent> createRocComponents() {
        List<RocComponent> components = new ArrayList<RocComponent>();
        // Without a config or root component, the page gets an empty list rather than null.
        if (mPageContainerDO == null || mPageContainerDO.getRootComponent() == null) {
            return components;
        }
        for (ComponentDO componentDO : mPageContainerDO.getRootComponent().getChildren()) {
            // Null children and null results are skipped, and the list keeps the children's order.
            if (componentDO != null) {
                RocComponent component = createRocComponent(componentDO);
                if (component != null) {
                    components.add(component);
                }
            }
        }
        return components;
    }

    protected RocComponent createRocComponent(ComponentDO componentDO) {
        return new RocComponent(mContext, componentDO);
    }

    protected DataBindingManager createDataBindingManager() {
        return new DataBindingManager(this);
    }

    private StyleBindingManager createStyleBindingManager() {
        return new StyleBindingManager(this);
    }

    private TemplateBindingManager createTemplateBindingManager() {
        return new TemplateBindingManager(this);
    }

    private EventBindingManager createEventBindingManager() {
        return new EventBindingManager(this);
    }


    public void binding() {
        // Binds data, style, template and then event, in that order.
        mDataBindingManager.bind();
        mStyleBindingManager.bind();
        mTemplateBindingManager.bind();
        mEventBindingManager.bind();
    }

    public List<RocComponent> getRocComponents() {
        return mRocComponents;
    }

    /**
     * 重新绑定整个页面
     */
    public void refreshPage() {
        binding();
    }

    /**
     * 只去刷新组件数据
     */
    public void refreshComponent() {
        // Rebinds only the data, leaving style, template and event bindings as they are.
        mDataBindingManager.bindComponent();
    }

    public void refreshComponent(RocComponent component) {
        mDataBindingManager.refreshComponent(component);
    }

    public String getRenderType() {
        return renderType;
    }

    public PageConfigDO getPageConfig() {
        return mPageContainerDO;
    }

    public void setPageUrlParams(Map<String, String> option) {
        mPageUrlParams = option;
        // The options are also set on the page context when there is one.
        if (mPageContext != null) {
            mPageContext.setOption(option);
        }
    }

    public Map<String, String> getPageUrlParams() {
        return mPageUrlParams;
    }

    public PageContext getPageContext() {
        return mPageContext;
    }

    public Object getPageData() {
        return mPageData;
    }

    public void setPageData(Object pageData) {
        mPageData = pageData;
    }

    public String getSceneName() {
        // False when mPageContext is null, so a page without a page context has an empty scene
        // name.
        if (mPageContext instanceof PageContext) {
            return mPageContext.getSceneName();
        }
        return "";
    }

    public void onDestroy() {
        // Managers are released in data, style, event, template order, each only if it was
        // created.
        if (mDataBindingManager != null) {
            mDataBindingManager.onDestroy();
        }
        if (mStyleBindingManager != null) {
            mStyleBindingManager.onDestroy();
        }
        if (mEventBindingManager != null) {
            mEventBindingManager.onDestroy();
        }
        if (mTemplateBindingManager != null) {
            mTemplateBindingManager.onDestroy();
        }
    }
}
