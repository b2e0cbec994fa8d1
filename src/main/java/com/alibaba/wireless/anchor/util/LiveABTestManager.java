/*
 * Holds two experiment objects fetched from Valve, one for live and one for seckill, after
 * registering an old and a new service for each. The single instance comes from a lazily loaded
 * holder class. init must run before the readers, which return false or "" while an experiment is
 * missing.
 */
package com.alibaba.wireless.anchor.util;

import com.alibaba.ut.abtest.VariationSet;
import com.alibaba.wireless.anchor.util.abtest.LiveABTest;
import com.alibaba.wireless.anchor.util.abtest.NewLiveService;
import com.alibaba.wireless.anchor.util.abtest.NewSeckillService;
import com.alibaba.wireless.anchor.util.abtest.OldLiveService;
import com.alibaba.wireless.anchor.util.abtest.OldSeckillService;
import com.alibaba.wireless.anchor.util.abtest.SeckillABTest;
import com.alibaba.wireless.valve.Valve;

public class LiveABTestManager {
    LiveABTest test;
    SeckillABTest seckillABTest;

    public static LiveABTestManager getInstance() {
        return LiveABTestManager.StaticSingletonHolder.instance;
    }

    /**
     * Each branch runs only while its field is null, so a repeated call after success does
     * nothing. A failed or null lookup leaves the field null, and the next call registers the
     * services again. Exceptions from Valve.get, including a failed cast, are swallowed.
     */
    public void init() {
        if (this.test == null) {
            Valve.put(new OldLiveService());
            Valve.put(new NewLiveService());

            try {
                this.test = (LiveABTest)Valve.get("AB_", "3108");
            } catch (Exception e) {
                ;
            }
        }

        if (this.seckillABTest == null) {
            Valve.put(new OldSeckillService());
            Valve.put(new NewSeckillService());

            try {
                this.seckillABTest = (SeckillABTest)Valve.get("AB_", "3111");
            } catch (Exception e) {
                ;
            }
        }

    }

    public boolean isNew() {
        return this.test != null ? this.test.isNew() : false;
    }

    public boolean isNewSeckill() {
        return this.seckillABTest != null && this.seckillABTest.isNew();
    }

    public String getSpeedOfferUrl() {
        // Returns "" when no live experiment was obtained; otherwise reads the speedOfferUrl
        // variation from the experiment's data.
        return this.test != null ? this.test.data.getVariation("speedOfferUrl").getValueAsString("speedOfferUrl") : "";
    }

    /**
     * Returns "" when either the experiment or its variation data is null.
     */
    public String getAssistSpeedOfferUrl() {
        if (this.test != null) {
            VariationSet data = this.test.data;
            if (data != null) {
                return data.getVariation("assistSpeedOfferUrl").getValueAsString("assistSpeedOfferUrl");
            }
        }
        return "";
    }

    /**
     * The JVM builds instance on the first getInstance call, and class initialisation guarantees a
     * single construction across threads.
     */
    private static class StaticSingletonHolder {
        private static final LiveABTestManager instance = new LiveABTestManager();
    }
}
