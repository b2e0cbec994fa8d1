/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage;

public class ShaderEffectElement {
    public void setParameter1f(int arg0, float arg1) {
    }
}
