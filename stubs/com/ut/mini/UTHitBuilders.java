// Stand-in for the UT analytics SDK's hit builders: a hit is a map of properties that the tracker logs.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {

    public static class UTHitBuilder {

        protected final Map<String, String> properties = new HashMap<>();

        public UTHitBuilder setProperty(String key, String value) {
            if (key != null) {
                properties.put(key, value);
            }
            return this;
        }

        public UTHitBuilder setProperties(Map<String, String> values) {
            if (values != null) {
                properties.putAll(values);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(properties);
        }
    }

    public static class UTCustomHitBuilder extends UTHitBuilder {

        public UTCustomHitBuilder(String eventLabel) {
            properties.put("eventId", "19999");
            properties.put("arg1", eventLabel);
        }

        public UTCustomHitBuilder setEventPage(String page) {
            properties.put("page", page);
            return this;
        }
    }

    public static class UTControlHitBuilder extends UTHitBuilder {

        public UTControlHitBuilder(String page, String controlName) {
            properties.put("eventId", "2101");
            properties.put("page", page);
            properties.put("arg1", page + "_" + controlName);
        }
    }
}
