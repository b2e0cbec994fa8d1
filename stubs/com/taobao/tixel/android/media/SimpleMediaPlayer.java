/* Stand-in for the recording/editing engine (tixel): the engine's simple player under its newer package name; it is the platform-backed player of com.taobao.taopai.media. */
package com.taobao.tixel.android.media;

public class SimpleMediaPlayer extends com.taobao.taopai.media.SimpleMediaPlayer {
}
