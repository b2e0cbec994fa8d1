/*
 * Describes a component template: how it renders, where it loads from, its version, layout
 * arrangement, bindings and nested child templates. Equality and hashing rest on renderType,
 * componentType, templateUrl and version. The hash can narrow to componentType and renderType for
 * native templates when a global config switch is on.
 */
package com.alibaba.wireless.cyber.v2.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Template implements Serializable {

    private String id;
    private String renderType;
    private String componentType;
    private String templateUrl;
    private String version;
    private String arrangement;
    private String spmc;
    private StyleBinding styleBinding;
    private JSONObject dataBinding;
    private JSONObject extraInfo;
    private List<Template> children;

    /**
     * Transient, so it is not serialized and is null after deserialization.
     */
    private transient DXTemplateItem dxTemplateItem;

    public Template() {

    }

    public Template(String id, String renderType, String componentType, String templateUrl, String version, String arrangement, String spmc,
                    StyleBinding styleBinding) {
        this.id = id;
        this.renderType = renderType;
        this.componentType = componentType;
        this.templateUrl = templateUrl;
        this.version = version;
        this.arrangement = arrangement;
        this.spmc = spmc;
        this.styleBinding = styleBinding;
    }

    /**
     * Joins componentType, version and arrangement with underscores, giving for example
     * "banner_3_grid". A null field appears as "null".
     */
    public String getKey() {
        return componentType + "_" + version + "_" + arrangement;
    }


    /**
     * Ignores id, arrangement, spmc, bindings, extraInfo and children, so templates differing only
     * in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Template)) {
            return false;
        }
        Template template = (Template) o;
        return Objects.equals(renderType, template.renderType) &&
                Objects.equals(componentType, template.componentType) &&
                Objects.equals(templateUrl, template.templateUrl) &&
                Objects.equals(version, template.version);
    }

    /**
     * The result lies between 0 and 8388608 after Math.abs and the 8-bit unsigned shift. For
     * example, 0x12345678 becomes 0x123456. Math.abs(Integer.MIN_VALUE) stays negative, but the
     * shift still gives 8388608. The value depends on a global config switch, so the same template
     * can hash differently if that switch changes.
     */
    @Override
    public int hashCode() {
        int hashCode;
        // This branch hashes fewer fields than equals compares, which still gives equal templates
        // equal hashes.
        if (CyberConfigCenter.INSTANCE.isNativeTemplateHashIgnoreVersionAndUrl() && "native".equals(renderType)) {
            // 仅适用于native模版
            hashCode = Math.abs((componentType + renderType).hashCode());
        } else {
            int result = renderType != null ? renderType.hashCode() : 0;
            result = 31 * result + (componentType != null ? componentType.hashCode() : 0);
            result = 31 * result + (templateUrl != null ? templateUrl.hashCode() : 0);
            result = 31 * result + (version != null ? version.hashCode() : 0);
            hashCode = Math.abs(result);
        }
        // 只用hash的前24位
        return hashCode >>> 8;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getArrangement() {
        return arrangement;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public DXTemplateItem getDxTemplateItem() {
        return dxTemplateItem;
    }

    public void setDxTemplateItem(DXTemplateItem dxTemplateItem) {
        this.dxTemplateItem = dxTemplateItem;
    }

    public StyleBinding getStyleBinding() {
        return styleBinding;
    }

    public void setStyleBinding(StyleBinding styleBinding) {
        this.styleBinding = styleBinding;
    }

    public JSONObject getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(JSONObject dataBinding) {
        this.dataBinding = dataBinding;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public List<Template> getChildren() {
        return children;
    }

    public void setChildren(List<Template> children) {
        this.children = children;
    }

    /**
     * True only when extraInfo exists and its "forceVisible" entry reads as true. A missing
     * extraInfo or key gives false.
     */
    public boolean forceVisible() {
        return extraInfo != null && extraInfo.getBoolean("forceVisible") != null && extraInfo.getBoolean("forceVisible");
    }
}
