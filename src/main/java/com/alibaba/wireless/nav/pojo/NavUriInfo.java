package com.alibaba.wireless.nav.pojo;

/**
 * A "uriConf" entry: the link pattern and the component link it is converted to, with ${name}
 * markers for the link's values.
 */
public class NavUriInfo {
    private String uri;
    private String componentName;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }
}
