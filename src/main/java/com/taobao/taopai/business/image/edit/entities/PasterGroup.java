/*
 * Pairs a group name with its list of Paster entries; the getters return the fields as they were
 * set, which may be null.
 */
package com.taobao.taopai.business.image.edit.entities;

import java.util.List;

public class PasterGroup {
    private String name;

    private List<Paster> list;

    public List<Paster> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<Paster> list) {
        this.list = list;
    }
}
