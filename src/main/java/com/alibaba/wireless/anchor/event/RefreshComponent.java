/*
 * Marker event with no fields, posted by the plugin's refreshWorkbench action.
 */
package com.alibaba.wireless.anchor.event;

public class RefreshComponent {

}
