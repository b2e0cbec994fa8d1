/*
 * Empty marker event that PrivateDomainHandler posts on EventBus for the "refreshFeed" action.
 */
package com.alibaba.wireless.privatedomain.moments.event;

public class RefreshFeedEvent {}
