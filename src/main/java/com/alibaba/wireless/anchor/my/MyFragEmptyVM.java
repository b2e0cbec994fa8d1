/*
 * Empty view model that MyFragment creates for its ABaseFrag type parameter.
 */
package com.alibaba.wireless.anchor.my;

import com.alibaba.wireless.mvvm.support.extra.viewmodel.ABaseVM;

public class MyFragEmptyVM extends ABaseVM {
}
