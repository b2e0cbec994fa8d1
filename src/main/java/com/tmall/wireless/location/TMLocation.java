/*
 * Mutable location record whose public fields are filled by callers and turned into JSON by
 * toJSONData. Status and provider are written as code/msg pairs looked up through TMLocationStatus
 * and TMLocationProvider. Every other field is written only when it holds a value. equals matches
 * on accuracy, latitude and longitude, and otherwise falls back to identity.
 */
package com.tmall.wireless.location;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import org.json.JSONException;
import org.json.JSONObject;

public class TMLocation {
    public double mAccuracy;
    public String mAddress;
    public double mAltitude;
    public String mAreaCode;
    public double mBearing;
    public String mCityCode;
    public String mCityName;
    public String mDistrict;
    public double mLatitude;
    public int mLocProvider;
    public int mLocStatus;
    public String mLocationDetail;
    public double mLongitude;
    public String mPoiId;
    public String mPoiName;
    /**
     * toJSONData does not read this field; the provider it reports comes from mLocProvider.
     */
    public Provider mProvider;
    public String mProvince;
    public String mRoad;
    /**
     * toJSONData ignores this field and reports status from the integer mLocStatus instead.
     */
    @Deprecated
    public TMLocationStatus mStatus;

    static {
        Dog.watch(127, "com.tmall.android:tmallandroid_location");
    }

    public TMLocation() {
    }

    public JSONObject toJSONData() {
        try {
            JSONObject jsonLocation = new JSONObject();
            JSONObject status = new JSONObject();
            status.put("code", this.mLocStatus);
            // The code is always written, even when it is zero, and msg is the text
            // TMLocationStatus gives for that code.
            status.put("msg", TMLocationStatus.getStatus(this.mLocStatus));
            jsonLocation.put("status", status);
            JSONObject provider = new JSONObject();
            provider.put("code", this.mLocProvider);
            provider.put("msg", TMLocationProvider.getProvider(this.mLocProvider));
            jsonLocation.put("provider", provider);
            // Numeric fields equal to exactly 0.0 count as unset and are left out. A real zero
            // latitude, longitude, altitude or bearing therefore never appears in the output.
            if (this.mLatitude != 0.0D) {
                jsonLocation.put("latitude", this.mLatitude);
            }

            if (this.mLongitude != 0.0D) {
                jsonLocation.put("longitude", this.mLongitude);
            }

            if (this.mAccuracy != 0.0D) {
                jsonLocation.put("accuracy", this.mAccuracy);
            }

            if (this.mAltitude != 0.0D) {
                jsonLocation.put("altitude", this.mAltitude);
            }

            // The bearing is written under the key heading.
            if (this.mBearing != 0.0D) {
                jsonLocation.put("heading", this.mBearing);
            }

            // String fields are skipped when they are null or empty, as checked by
            // TextUtils.isEmpty.
            if (!TextUtils.isEmpty(this.mAreaCode)) {
                jsonLocation.put("areaCode", this.mAreaCode);
            }

            if (!TextUtils.isEmpty(this.mProvince)) {
                jsonLocation.put("province", this.mProvince);
            }

            if (!TextUtils.isEmpty(this.mCityName)) {
                jsonLocation.put("city", this.mCityName);
            }

            if (!TextUtils.isEmpty(this.mDistrict)) {
                jsonLocation.put("district", this.mDistrict);
            }

            if (!TextUtils.isEmpty(this.mPoiName)) {
                jsonLocation.put("poiName", this.mPoiName);
            }

            if (!TextUtils.isEmpty(this.mAddress)) {
                jsonLocation.put("address", this.mAddress);
            }

            if (!TextUtils.isEmpty(this.mRoad)) {
                jsonLocation.put("road", this.mRoad);
            }

            if (!TextUtils.isEmpty(this.mLocationDetail)) {
                jsonLocation.put("locationDetail", this.mLocationDetail);
            }

            return jsonLocation;
        } catch (JSONException e) {
            // JSONObject.put throws JSONException for NaN or infinite doubles. In that case the
            // trace is printed and null is returned, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof TMLocation) {
            TMLocation location = (TMLocation) obj;
            // Two locations with identical accuracy, latitude and longitude count as equal,
            // whatever their addresses or other fields hold. The doubles are compared exactly, so
            // values that differ only slightly are not equal.
            if (this.mAccuracy == location.mAccuracy && this.mLatitude == location.mLatitude && this.mLongitude == location.mLongitude) {
                return true;
            }
        }
        // Otherwise Object.equals decides, which is reference identity, so any instance still
        // equals itself.
        return super.equals(obj);
    }

    /**
     * Each constant's toString returns its short string, e.g. NETWORK_PROVIDER prints as "network"
     * and MIXED_PROVIDER as "lbs".
     */
    @Deprecated
    public static enum Provider {
        GPS_PROVIDER("gps"),
        NETWORK_PROVIDER("network"),
        MIXED_PROVIDER("lbs");

        private String provide;

        private Provider(String provide) {
            this.provide = provide;
        }

        public String toString() {
            return this.provide;
        }
    }
}
