// Stand-in for the image loader's listener; the answer tells whether it handled the event.
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {

    boolean onHappen(T event);
}
