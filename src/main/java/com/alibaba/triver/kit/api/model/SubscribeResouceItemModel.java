package com.alibaba.triver.kit.api.model;

import java.io.Serializable;

/**
 * One resource of a subscription domain, as the subscription answer lists it.
 */
public class SubscribeResouceItemModel implements Serializable {
}
