// Stand-in for the cashier SDK (com.alipay.android.msp): its engine. No cashier wallet is set
// up in this host, so the wallet names no product.
package com.alipay.android.msp.plugin.manager;

public class PhoneCashierMspEngine {

    public static class MspWallet {
        public String getProductId() {
            return null;
        }
    }

    private static final MspWallet sWallet = new MspWallet();

    public static MspWallet getMspWallet() {
        return sWallet;
    }
}
