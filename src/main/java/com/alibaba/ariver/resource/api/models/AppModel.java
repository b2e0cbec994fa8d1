package com.alibaba.ariver.resource.api.models;

import java.io.Serializable;

/**
 * A mini-app's description as the app centre stores it.
 */
public class AppModel implements Serializable {
}
