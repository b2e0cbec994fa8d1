/*
 * Empty MtopModelSupport subclass that EndLiveWindow returns as its domain model.
 */
package com.alibaba.wireless.anchor.view.data

import com.alibaba.wireless.mvvm.support.mtop.MtopModelSupport

class LiveEndData : MtopModelSupport()
