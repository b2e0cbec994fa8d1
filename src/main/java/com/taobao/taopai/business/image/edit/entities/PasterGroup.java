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

    public void setName(String arg0) {
        this.name = arg0;
    }

    public void setList(List<Paster> arg0) {
        this.list = arg0;
    }
}
