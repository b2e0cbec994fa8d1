// Stand-in for the APM SDK's app event listener (see Apm.OnApmEventListener).
package com.taobao.application.common;

public interface IApmEventListener extends Apm.OnApmEventListener {
}
