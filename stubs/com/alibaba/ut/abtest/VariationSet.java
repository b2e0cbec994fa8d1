// Stand-in for the A/B test SDK's variation set: the values of the experiment group a user is in. With no
// experiment server the set holds what it was made with; an unknown name gives an empty variation, so the
// caller's defaults apply.
package com.alibaba.ut.abtest;

import java.util.HashMap;
import java.util.Map;

public class VariationSet {

    private final Map<String, Object> values = new HashMap<>();

    public VariationSet(Map<String, ?> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public Variation getVariation(String name) {
        return new Variation(name, values.get(name));
    }

    /** Whether the group carries a value of that name. */
    public boolean contains(String name) {
        return values.containsKey(name);
    }

}
