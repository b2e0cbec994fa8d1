/* Stand-in for the media AI engine (alimedia): plain stand-in that lets the Java code run.
 * Geometry (e.g. face landmarks) that a detector hands to an effect, laid out as L. */
package com.taobao.android.alimedia.processor;

public class GeometryData<L> {
}
