package com.alibaba.wireless.spacex;

/**
 * Names under which remote-config groups live in the config center: a group maps to its name with
 * dots as underscores, and a data key to "group__key".
 */
public class SpacexConfig {

    /** The config-center group that holds the migrated remote-config index. */
    private static final String ORANGE_CONFIG_GROUP = "spacex_migrate_config";

    public static String mappingGroupName(String bizGroupName) {
        return bizGroupName == null ? "" : bizGroupName.replace('.', '_');
    }

    public static String getNamespace(String bizGroupName, String dataKey) {
        return mappingGroupName(bizGroupName) + "__" + (dataKey == null ? "_default_" : dataKey);
    }

    public static String getOrangeConfigGroupName() {
        return ORANGE_CONFIG_GROUP;
    }
}
