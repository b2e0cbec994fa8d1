package com.alibaba.wireless.anchor.my;

import java.io.Serializable;

/**
 * One short video of the anchor's "my" page, as its page-info call lists them.
 */
public class MyVideoOfferPOJO implements Serializable {
}
