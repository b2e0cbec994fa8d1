/*
 * Pairs a package name with a source type. equals compares both strings, hashCode hashes them
 * joined by %20, and toString prints the type then the name with no separator, for example (xa.b)
 * for name a.b and type x.
 */
package com.alibaba.wireless.depdog;

import java.util.Objects;

public class Node {

    public String packageName, sourceType;

    public Node(String packageName, String sourceType) {
        this.packageName = packageName;
        this.sourceType = sourceType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName + "%20" + sourceType);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false;}

        Node that = (Node) obj;
        return (packageName.equals(that.packageName) && sourceType.equals(that.sourceType));
    }

    @Override
    public String toString() {

        return String.format("(%s%s)", sourceType, packageName);
    }
}
