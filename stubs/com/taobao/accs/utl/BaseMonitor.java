// Stand-in for the ACCS push SDK's base of monitor points (the annotated measure/dimension holders).
package com.taobao.accs.utl;

public class BaseMonitor {
}
