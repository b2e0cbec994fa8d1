package com.alibaba.wireless.anchor.base.mvp

/**
 * The view side of the anchor's MVP pages: what a [BasePresenter] is attached to.
 */
interface BaseView
