// Stand-in for the on-device neural-network kit (com.taobao.android.alinnkit): the base of a net
// built from a model folder.
package com.taobao.android.alinnkit.net;

public abstract class AliNNKitBaseNet {
}
