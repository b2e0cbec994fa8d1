/*
 * Plain holder that pairs a geofence identifier with an integer status. Its public fields are set
 * directly or through the two-argument constructor.
 */
package com.tmall.wireless.location;

import com.alibaba.wireless.depdog.Dog;

public final class TMGeoFence {
    public String mGeoFenceId;
    public int mStatus;

    static {
        Dog.watch(127, "com.tmall.android:tmallandroid_location");
    }

    public TMGeoFence() {
    }

    public TMGeoFence(int status, String geoFenceId) {
        this.mStatus = status;
        this.mGeoFenceId = geoFenceId;
    }
}
