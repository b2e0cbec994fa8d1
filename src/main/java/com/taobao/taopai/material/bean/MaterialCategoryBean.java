package com.taobao.taopai.material.bean;

/** One material category (filters, stickers, templates ...) as the material list answers it. */
public class MaterialCategoryBean {
    private long categoryId;

    private String name;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
