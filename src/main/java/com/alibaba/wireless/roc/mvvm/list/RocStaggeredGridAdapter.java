package com.alibaba.wireless.roc.mvvm.list;

/**
 * The components of a roc page in a staggered grid (RocStaggeredGridView).
 */
public class RocStaggeredGridAdapter extends RocBaseAdapter {
}
