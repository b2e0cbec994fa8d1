/*
 * Base for components that take their config from a SpaceX business group. Once a group id and
 * data key are both known, it loads the current data, hands it to parseConfig, and registers a
 * listener that calls parseConfig again on each change. Subclasses override parseConfig and may
 * override the key getters.
 */
package com.alibaba.wireless.nav.support;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.nav.util.NLog;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

public class SpaceXClient {

    private static final String TAG = "SpaceXClient";

    /**
     * Set as soon as registration starts, so later init calls never load or register again, even
     * with different keys.
     */
    private boolean mRegiste = false;

    private final SpacexServiceSupport mSpacex;

    private String mGroupId;
    private String mDataKey;

    public SpaceXClient() {
        mSpacex = SpacexServiceSupport.instance();
        // With the base getters both keys are still null at this point, so nothing registers until
        // init supplies both of them.
        registeSpaceX();
    }

    protected void registeSpaceX() {
        try {
            String groupId = getBizGroupKey();
            String key = getDataKey();
            if (!mRegiste && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(key)) {
                mRegiste = true;
                parseConfig(mSpacex.getData(getBizGroupKey(), getDataKey()));
                mSpacex.registBizGroupListener(getBizGroupKey(), getDataKey(), new SpacexBizGroupListener() {
                    @Override
                    public void onDataChange(JSON data) {
                        NLog.dumpTime(TAG, "onDataChange " + mDataKey);
                        parseConfig(data);
                    }
                });
            }
        } catch (Exception e) {
            // A failure while loading or registering is logged and swallowed; because mRegiste may
            // already be true, a later init does not retry.
            NLog.exception(e);
        }
    }

    public void init(String groupId, String dataKey) {
        NLog.dumpTime(TAG, "init time " + dataKey);
        this.mGroupId = groupId;
        this.mDataKey = dataKey;
        registeSpaceX();
    }

    protected String getBizGroupKey() {
        return mGroupId;
    }

    protected String getDataKey() {
        return mDataKey;
    }

    /**
     * data change callback
     *
     * @param data spacex data
     */
    protected void parseConfig(JSON data) {

    }
}
