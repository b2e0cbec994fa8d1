// Stand-in for the A/B test SDK's helpers: the key of an experiment within its namespace.
package com.alibaba.ut.abtest.internal.util;

public class ABUtils {

    public static String generateExperimentKey(String namespace, String experimentName) {
        return namespace + "." + experimentName;
    }
}
