// Stand-in for the on-device neural-network kit (com.taobao.android.alinnkit): builds the net of a
// prepared model folder.
package com.taobao.android.alinnkit.intf;

import java.io.File;

public interface AliNNKitNetFactory<T> {

    T newAliNNKitNet(File modelDir);
}
