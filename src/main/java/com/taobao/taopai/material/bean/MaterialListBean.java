package com.taobao.taopai.material.bean;

import java.util.List;

/** One page of materials: the page number the server answered and its items. */
public class MaterialListBean {
    private int currentPage;

    private List<MaterialDetail> model;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<MaterialDetail> getModel() {
        return model;
    }

    public void setModel(List<MaterialDetail> model) {
        this.model = model;
    }
}
