/*
 * Singleton store for page configurations, component templates and JS bundles. Two static
 * concurrent maps serve as an in-memory layer over a deletable cache named js_cache. Page and
 * template lookups try the map first and then fall back to the cache, and template hits are copied
 * back into the map. JS bundles are kept only in the cache, keyed by URL. The constructor
 * registers a TemplateService that forwards non-empty id or URL sets to TemplateFetcher, and
 * register can replace it.
 */
package com.alibaba.wireless.roc.store;

import com.alibaba.wireless.cache.CacheService;
import com.alibaba.wireless.cache.DeletableCache;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.roc.model.ComponentRxDO;
import com.alibaba.wireless.roc.model.ComponentTemplateDO;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.request.TemplateFetcher;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentStore {
	private static final ComponentStore instance = new ComponentStore();
	private TemplateService componentTemplateService;
	private DeletableCache cache;

	// pageId -> pageConfig
	private static Map<String, PageConfigDO> pages = new ConcurrentHashMap<String, PageConfigDO>();
	// templateId -> ComponentTemplateDO
	private static Map<String, ComponentTemplateDO> componentTemplates = new ConcurrentHashMap<String, ComponentTemplateDO>();

	private ComponentStore() {
		register(new TemplateService() {
			@Override
			public void ensureTemplatesExist(Set<String> templateIds) {
				if (!templateIds.isEmpty()) {
					TemplateFetcher.getComponentTemplates(templateIds, null);
				}
			}

            @Override
            public void ensureRxTemplatesExist(Set<String> urls) {
                if (!urls.isEmpty()) {
					TemplateFetcher.getRxJsBundles(urls, null);
				}
            }

        });
		initCache();
	}

	private void initCache() {
		if (cache != null) {
			return;
		}
		try {
			// If the service lookup throws, cache stays null. Every cache helper then does nothing
			// and returns null, leaving only the in-memory maps.
			cache = ServiceManager.get(CacheService.class).getDeletableCache("js_cache");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void putCache(String key, Object value) {
		try {
			if (cache != null) {
				cache.putCache(key, value);
			}
		} catch (Exception e) {
			Log.e("ComponentStore", "putCache exception" + e.getMessage());
		}
	}

	private Object getCache(String key) {
		try {
			if (cache != null) {
				return cache.getCache(key);
			}
		} catch (Exception e) {
			Log.e("ComponentStore", "getCache exception" + e.getMessage());
		}
		return null;
	}

	private void removeCache(String key) {
		try {
			if (cache != null) {
				cache.removeCache(key);
			}
		} catch (Exception e) {
			Log.e("ComponentStore", "removeCache exception" + e.getMessage());
		}
	}

	public static ComponentStore instance() {
		return ComponentStore.instance;
	}

	/**
	 * 保存页面配置
	 */
	public void putPage(PageConfigDO pcdo) {
		// The page id is both the map key and the cache key, so pages share one cache key space
		// with template ids and bundle URLs.
		pages.put(pcdo.getPid(), pcdo);
		putCache(pcdo.getPid(), pcdo);
	}

	public PageConfigDO getPage(String pid) {
		PageConfigDO pcdo = pages.get(pid);
		if (pcdo == null) {
			// A cache hit is not copied into pages, unlike template lookups, so each later call
			// reads the cache again.
			return (PageConfigDO) getCache(pid);
		}
		return pcdo;
	}

	/**
	 * 获取组件模板
	 */
	public ComponentTemplateDO getComponentTemplate(String templateId) {
		ComponentTemplateDO ctdo = componentTemplates.get(templateId);
		if (ctdo != null) return ctdo;

		ctdo = (ComponentTemplateDO) getCache(templateId);
		if (ctdo == null) return null;

		componentTemplates.put(templateId, ctdo);
		return ctdo;
	}

    /**
     * 获取 weex 组件模板
     *
     * @param templateId
     * @return
     */
    public ComponentTemplateDO getWeexComponentTemplate(String templateId) {
        ComponentTemplateDO ctdo = componentTemplates.get(templateId);
        if (ctdo != null) return ctdo;

        Object componentTemplate = getCache(templateId);
        // The type is checked before the cast, so a value of another type under the same key, such
        // as a JS bundle string, yields null.
        if (componentTemplate == null || !(componentTemplate instanceof ComponentTemplateDO)) {
            return null;
        }

        ComponentTemplateDO componentTemplateDO = (ComponentTemplateDO) componentTemplate;
        componentTemplates.put(templateId, componentTemplateDO);
        return componentTemplateDO;
    }

	public void register(TemplateService componentTemplateService) {
		this.componentTemplateService = componentTemplateService;
	}

	public void ensureComponentTemplatesExist(HashSet<String> templateIds) {
		if (componentTemplateService != null) {
			componentTemplateService.ensureTemplatesExist(templateIds);
		}
	}

	public void ensureRxTemplatesExist(HashSet<String> urls) {
		if (componentTemplateService != null) {
			componentTemplateService.ensureRxTemplatesExist(urls);
		}
	}

	/**
	 * Writes the cache first, then the map. ConcurrentHashMap rejects null keys and values, so
	 * neither templateId nor template may be null here.
	 */
	public void put(String templateId, ComponentTemplateDO template) {
		putCache(templateId, template);
		componentTemplates.put(templateId, template);
	}

	/**
	 * Updates only the in-memory map and leaves the cache untouched.
	 */
	public void putWithoutCache(List<ComponentTemplateDO> templates) {
		for (ComponentTemplateDO ctdo : templates) {
			componentTemplates.put(ctdo.getComponentTemplateId(), ctdo);
		}
	}

    public void put(List<ComponentTemplateDO> templates, boolean flush) {
		// With flush, the cache entries for the given templates are removed and the whole
		// in-memory map is cleared, including templates not in the list. The list is then written
		// back. Calling initCache first retries a cache that failed to load in the constructor.
		if (flush) {
			initCache();
			for (ComponentTemplateDO ctdo : templates) {
				removeCache(ctdo.getComponentTemplateId());
			}
			componentTemplates.clear();
		}
		for (ComponentTemplateDO ctdo : templates) {
			put(ctdo.getComponentTemplateId(), ctdo);
		}
	}

    /**
     * 保存 Rx template 数据
     * @param list
     */
    public void putRxJsBundle(List<ComponentRxDO> list) {
	    // Each entry goes to the two-argument overload, so bundles are stored only in the cache,
	    // keyed by URL.
	    for (ComponentRxDO rxDO : list) {
            putRxJsBundle(rxDO.getUrl(), rxDO.getJsBundle());
        }
    }

	public void putRxJsBundle(String url, String jsBundle) {
	    putCache(url, jsBundle);
    }

    public String getRxJsBundle(String url) {
		Object componentTemplate = getCache(url);
		// A value under the URL that is not a String, such as a stored template, returns null.
		if (componentTemplate == null || !(componentTemplate instanceof String)) {
			return null;
		}
		return (String) componentTemplate;
    }
}
