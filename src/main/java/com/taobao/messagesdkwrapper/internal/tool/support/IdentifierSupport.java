/*
 * Exposes an identifier and a type string for an object.
 */
package com.taobao.messagesdkwrapper.internal.tool.support;

public interface IdentifierSupport {
	String getIdentifier();

	String getType();
}
