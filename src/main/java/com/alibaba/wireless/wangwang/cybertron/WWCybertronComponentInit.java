/*
 * Registers two UI component factories with ComponentRegister, under the keys "wangwang_seller"
 * and "wangwang_coupon". Each Supplier builds a new component with the application context on
 * every get call, so the returned instances are never shared between uses.
 */
package com.alibaba.wireless.wangwang.cybertron;

import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.cybertron.component.coupon.CouponComponent;
import com.alibaba.wireless.wangwang.cybertron.component.seller.ReceptionForSellerComponent;

public class WWCybertronComponentInit {

	public static void init() {

		ComponentRegister.register("wangwang_seller", new Supplier<RocUIComponent>() {
			@Override
			public RocUIComponent get() {
				return new ReceptionForSellerComponent(AppUtil.getApplication());
			}
		});

		ComponentRegister.register("wangwang_coupon", new Supplier<RocUIComponent>() {
			@Override
			public RocUIComponent get() {
				return new CouponComponent(AppUtil.getApplication());
			}
		});
	}
}
