/*
 * Marker interface with no members; wrapParam accepts only its implementations.
 */
package com.alibaba.wireless.anchor.sdk.assist

interface IFcRequestParam
