package com.taobao.taopai.material.params;

public class CategoryListParams {
}
