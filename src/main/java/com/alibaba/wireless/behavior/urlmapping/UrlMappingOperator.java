/*
 * Maps a URL to a target string using an ordered rule list parsed from a data string.
 * setUrlMapping swaps in a new rule model and empties the compiled-pattern cache. getResult walks
 * the rules in order and returns the target of the first one that matches, either by a full regex
 * match on the whole URL or by an exact query-parameter value. Regexes are cached by their source
 * text, so each compiles once per mapping. Both entry points lock the instance, so a lookup never
 * sees a half-replaced mapping, and "" means no match.
 */
package com.alibaba.wireless.behavior.urlmapping;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.util.CollectionUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlMappingOperator {

    private UrlMapModel mapModel;
    /**
     * Keyed by rule source; cleared on every setUrlMapping so patterns from replaced rules are not
     * kept.
     */
    private ConcurrentHashMap<String, Pattern> patternHashMap = new ConcurrentHashMap<>();

    public synchronized void setUrlMapping(String data) {
        patternHashMap.clear();
        mapModel = new UrlMapModel();
        mapModel.setData(data);
    }

    /**
     * Returns "" when no mapping is set, the rule list is empty, or nothing matches; rule order is
     * priority, so if rule 0 (regex) and rule 1 (params) both match, rule 0's target is returned,
     * and rules of any other type are skipped.
     */
    public synchronized String getResult(String url) {
        if (mapModel == null){
            return "";
        }
        if (CollectionUtil.isEmpty(mapModel.getMapping())){
            return "";
        }
        List<UrlMapModel.UrlMappingBean> mappingBeans = mapModel.getMapping();
        for (int i = 0; i < mappingBeans.size(); i++) {
            UrlMapModel.UrlMappingBean bean = mappingBeans.get(i);
            String targetStr = "";
            //根据Regex获取
            if ("urlRegex".equals(bean.getType())) {
                targetStr = getRegexResult(bean, url);
            }
            // A matching rule with an empty target counts as no match, and the loop goes on to the
            // next rule.
            if (!TextUtils.isEmpty(targetStr)){
                return targetStr;
            }
            //根据参数获取
            if ("urlParams".equals(bean.getType())){
                targetStr = getParamsResult(bean, url);
            }
            if (!TextUtils.isEmpty(targetStr)){
                return targetStr;
            }
        }
        return "";
    }

    /**
     * 根据正则路由处理
     */
    private String getRegexResult(UrlMapModel.UrlMappingBean bean, String url) {
        Pattern p;
        // Only reached from the synchronized getResult, so this check-then-put runs under the
        // instance lock; an invalid regex source makes Pattern.compile throw
        // PatternSyntaxException out of getResult.
        if (!patternHashMap.containsKey(bean.getSource())) {
            p = Pattern.compile(bean.getSource());
            patternHashMap.put(bean.getSource(), p);
        } else {
            p = patternHashMap.get(bean.getSource());
        }
        if (p == null) {
            return "";
        }
        Matcher matcher = p.matcher(url);
        if (matcher.matches()) {
            return bean.getTarget();
        }
        return "";
    }

    /**
     * 根据参数路由处理
     */
    private String getParamsResult(UrlMapModel.UrlMappingBean bean, String url) {
        if (TextUtils.isEmpty(url)){
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri == null){
            return "";
        }
        // source 形如 key=value
        String[] pair = bean.getSource().split("=", 2);
        if (pair.length < 2){
            return "";
        }
        String key = pair[0];
        String value = pair[1];
        if (TextUtils.isEmpty(value)){
            return "";
        }
        String sourceValue = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(sourceValue)){
            return "";
        }
        if (value.equals(sourceValue)){
            return bean.getTarget();
        }
        return "";
    }

    public void destroy() {
        mapModel = null;
        patternHashMap.clear();
        patternHashMap = null;
    }
}
