package com.alibaba.wireless.windvane.Interaction;

import com.alibaba.wireless.windvane.interaction.JsAlertInteraction;

/**
 * The app's JS alert interaction, registered at start-up. Nothing asks it for more than being
 * registered: the web views show JS alerts in the web core's own way.
 */
public class JsAlertProcessor implements JsAlertInteraction {
}
