/*
 * Fetches a security token from the SecurityGuardManager UMID component once and caches it in a
 * static field, so later calls skip the component entirely. getUmidToken is synchronized, so the
 * cache check and the fill happen under the class lock.
 */
package com.ta.audid.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.umid.IUMIDComponent;

public class UmidUtils {
   private static String mUmidToken = "";

   public UmidUtils() {
   }

   public static synchronized String getUmidToken(Context context) {
      if(!TextUtils.isEmpty(mUmidToken)) {
         return mUmidToken;
      } else {
         try {
            long startTime = System.currentTimeMillis();
            IUMIDComponent umidComp = SecurityGuardManager.getInstance(context).getUMIDComp();
            // Initialisation runs synchronously and blocks the caller. Its elapsed time is logged
            // before the token is read.
            umidComp.initUMIDSync(0);
            UtdidLogger.d("", Long.valueOf(System.currentTimeMillis() - startTime));
            String securityToken = umidComp.getSecurityToken(0);
            // empty tokens and tokens of length 24 are returned without being cached
            if(TextUtils.isEmpty(securityToken) || securityToken.length() == 24) {
               return securityToken;
            }

            mUmidToken = securityToken;
            return mUmidToken;
         } catch (Throwable e) {
            UtdidLogger.d("", e);
            return "";
         }
      }
   }

   static {
      Dog.watch(513, "com.taobao.android:utdid4all");
   }
}
