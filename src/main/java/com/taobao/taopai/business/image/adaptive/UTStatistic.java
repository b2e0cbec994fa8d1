/*
 * Reports button clicks to the statistics library: each buttonClicked call passes the page name,
 * the control name, the extra args and the Button control type to TBS.Adv.ctrlClicked.
 */
package com.taobao.taopai.business.image.adaptive;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taopai.business.image.adaptive.stat.Statistic;

public class UTStatistic implements Statistic {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void buttonClicked(String pageName, String controlName, String... args) {
        TBS.Adv.ctrlClicked(pageName, CT.Button, controlName, args);
    }

}
