/*
 * Builds cache keys. generatKey joins a prefix and an id. generatCacheKey writes an api name and
 * its parameters into one string, then hashes it with generateMD5 into a 32-character hex key.
 */
package com.alibaba.wireless.utils;

import com.alibaba.wireless.thunderx.service.ThunderXRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

public class KeyGenerator {
    public static final String generatKey(String cachePrefix, String orderId) {
        return cachePrefix + orderId;
    }

    /**
     * The string hashed is "api:" + api + "-" followed by each key:value pair with no separator,
     * so api "a" with x=1 and y=2 gives "api:a-x:1y:2". Pairs follow the map's iteration order.
     */
    public static final String generatCacheKey(String itemapi, Map<String, Object> params) {
        StringBuffer sb = new StringBuffer();
        sb.append("api:").append(itemapi).append("-");

        if (params != null && params.size() > 0) {

            Iterator<String> itor = params.keySet().iterator();
            while (itor.hasNext()) {
                String key = itor.next();
                sb.append((key + ":" + params.get(key)));
            }
        }

        ResLogger.v("generate cacheKey : " + sb.toString());

        String cacheKey = generateMD5(sb.toString());  //MD5编码

        ResLogger.v("encode cacheKey : " + cacheKey);

        return cacheKey;
    }
    /**
     * request and its mtopSetting must be non-null.
     */
    public static final String generatCacheKey(ThunderXRequest request) {
        return generatCacheKey(request.mtopSetting.api,request.mtopParams);
    }
    
    
    /**
     * Md5编码
     */
    public static String generateMD5(String in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            md.update(in.getBytes());
            byte[] b = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF maps a negative byte into the range 0–255. A one-digit result
                // such as "f" is padded to "0f".
                String str = Integer.toHexString((int) b[i] & 0xFF);
                if (str.length() == 1) {
                    sb.append('0');
                }
                sb.append(str);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // if MD5 does not exist, use hashcode
            return String.valueOf(in.hashCode());
        }
    }




}
