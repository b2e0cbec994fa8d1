/*
 * An event with no fields, so its type alone carries the signal.
 */
package com.alibaba.wireless.seller.event

class IdentifyInfoUpdateEvent()
