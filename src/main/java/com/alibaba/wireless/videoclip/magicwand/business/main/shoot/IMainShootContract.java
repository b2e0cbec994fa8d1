/*
 * Declares a package-private contract that adds nothing beyond the ratio-selection callbacks it
 * inherits from ITemplateRatio.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot;

import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITemplateRatio;

interface IMainShootContract extends ITemplateRatio {

}
