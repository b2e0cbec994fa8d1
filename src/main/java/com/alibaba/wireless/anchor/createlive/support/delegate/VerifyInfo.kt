/*
 * Form values that createAdvance checks; feed and productSize default to 0, which passes the feed
 * check but fails the product minimum.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate

import com.alibaba.wireless.anchor.util.TimeUtil

data class VerifyInfo(val coverUrl : String?,
                      val tag : String?,
                      val title : String?,
                      val feed : Int = 0,
                      val startTime: TimeUtil.TimeBean?,
                      val productSize : Int = 0,
                      val preOfferIds : String?)
