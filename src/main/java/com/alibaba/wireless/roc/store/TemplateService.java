package com.alibaba.wireless.roc.store;

import java.util.Set;

/**
 * Fetches what ComponentStore lacks: component templates by id, Rx JS bundles by url.
 */
public interface TemplateService {
    void ensureTemplatesExist(Set<String> templateIds);

    void ensureRxTemplatesExist(Set<String> urls);
}
