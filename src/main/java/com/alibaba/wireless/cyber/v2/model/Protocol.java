/*
 * Holds a page protocol as three parts: structure nodes keyed by instance id, components keyed by
 * component key, and a global JSON object. Lookups return null when the map is absent, and update
 * merges another protocol into this one.
 */
package com.alibaba.wireless.cyber.v2.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Protocol implements Serializable, Cloneable {

    private Map<String, StructureNode> structure;
    private Map<String, Component> component;
    private JSONObject global;

    public StructureNode getStructureNode(String instanceId) {
        if (structure != null) {
            return structure.get(instanceId);
        }
        return null;
    }

    public Component getComponent(String key) {
        if (component != null) {
            return component.get(key);
        }
        return null;
    }

    /**
     * Incoming entries replace entries with the same key, and keys the incoming maps lack are
     * kept. Maps are created on first use. global is replaced only when the incoming value is
     * non-null.
     */
    public void update(Protocol protocol) {
        if (protocol == null) {
            return;
        }
        if (protocol.structure != null) {
            if (this.structure == null) {
                this.structure = new HashMap<>();
            }
            this.structure.putAll(protocol.structure);
        }
        if (protocol.component != null) {
            if (this.component == null) {
                this.component = new HashMap<>();
            }
            this.component.putAll(protocol.component);
        }
        if (protocol.global != null) {
            this.global = protocol.global;
        }
    }

    public Map<String, StructureNode> getStructure() {
        return structure;
    }

    public void setStructure(Map<String, StructureNode> structure) {
        this.structure = structure;
    }

    public Map<String, Component> getComponent() {
        return component;
    }

    public void setComponent(Map<String, Component> component) {
        this.component = component;
    }

    public JSONObject getGlobal() {
        return global;
    }

    public void setGlobal(JSONObject global) {
        this.global = global;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares its maps and global with the
     * original, and update on either changes both maps. The empty Protocol is returned only if
     * cloning throws.
     */
    @Override
    public Protocol clone() {
        try {
            return (Protocol) super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return new Protocol();
    }
}
