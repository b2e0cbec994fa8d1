/*
 * Parses the JSON string with fastjson into one bean per rule, whose setters receive type, source
 * and target. A malformed string sets the mapping to null instead of throwing, so callers of
 * getMapping must handle null.
 */
package com.alibaba.wireless.behavior.urlmapping;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * URL mapping rules from the protocol's extInfo.urlMappings: a JSON array of {type, source,
 * target}; type is "urlRegex" or "urlParams".
 */
public class UrlMapModel {
    private List<UrlMappingBean> mapping;

    public void setData(String data) {
        try {
            mapping = JSON.parseArray(data, UrlMappingBean.class);
        } catch (Exception e) {
            mapping = null;
        }
    }

    public List<UrlMappingBean> getMapping() {
        return mapping;
    }

    public static class UrlMappingBean {
        private String type;
        private String source;
        private String target;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
