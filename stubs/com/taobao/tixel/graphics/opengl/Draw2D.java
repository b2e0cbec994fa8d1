/* Stand-in for the editing engine's (tixel) 2D drawing program. */
package com.taobao.tixel.graphics.opengl;

public abstract class Draw2D {
}
