/*
 * Serializable pair of a name and a template ID string, both null until set.
 */
package com.alibaba.wireless.anchor.media.beauty.business.face;

import java.io.Serializable;

public class SimpleFaceInfo implements Serializable {
    public String name;
    public String templateID;
}
