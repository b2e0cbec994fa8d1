/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom;

public class Node implements java.io.Serializable {
    private Node parentNode;

    private final NodeList<Node> childNodes = new NodeList<>();

    private String name;

    private Object ownerDocument;

    public Node getParentNode() {
        return parentNode;
    }

    public NodeList<Node> getChildNodes() {
        return childNodes;
    }

    public boolean hasChildNodes() {
        return !childNodes.isEmpty();
    }

    public Node getFirstChild() {
        return childNodes.isEmpty() ? null : childNodes.get(0);
    }

    public Node getLastChild() {
        return childNodes.isEmpty() ? null : childNodes.get(childNodes.size() - 1);
    }

    public <T extends Node> T appendChild(T child) {
        return insertBefore(child, null);
    }

    public <T extends Node> T insertBefore(T child, Node ref) {
        Node node = child;
        if (node.parentNode != null) {
            node.parentNode.removeChild(node);
        }
        int index = ref == null ? -1 : childNodes.indexOf(ref);
        if (index < 0) {
            childNodes.add(child);
        } else {
            childNodes.add(index, child);
        }
        node.parentNode = this;
        return child;
    }

    public <T extends Node> T removeChild(T child) {
        if (childNodes.remove(child)) {
            ((Node) child).parentNode = null;
        }
        return child;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getOwnerDocument() {
        return ownerDocument;
    }

    public void setOwnerDocument(Object ownerDocument) {
        this.ownerDocument = ownerDocument;
    }
}
