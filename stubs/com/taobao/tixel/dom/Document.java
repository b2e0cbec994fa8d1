/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom;

public abstract class Document implements java.io.Serializable {
    /** The root node of the document's tree. */
    public abstract Node getDocumentElement();
}
