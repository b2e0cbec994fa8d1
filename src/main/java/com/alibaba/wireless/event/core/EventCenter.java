package com.alibaba.wireless.event.core;

/**
 * The event centre of one page, kept in the page's context.
 */
public class EventCenter {
}
