package com.alibaba.wireless.bobo.config

/**
 * What a BoBoEvent tells the room's screens.
 */
enum class Event {
    EVENT_BEGIN_RECORD_OFFER,
    EVENT_HIDE_STATUS_VIEW,
    EVENT_SHOW_OFFER_EXPLAIN,
    EVENT_SHOW_OFFER_HINT,
    EVENT_SWITCH_TIME_SHIFTING
}
