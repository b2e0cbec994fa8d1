/*
 * Serializable pair of a display name and a type key; the key defaults to empty.
 */
package com.alibaba.wireless.anchor.media.beauty;

import java.io.Serializable;

public class BeautyFilterType implements Serializable {

	private static final long serialVersionUID = -308112515374893892L;
	public String name;
	public String type = "";
}
