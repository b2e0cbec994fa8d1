// Stand-in for the live push SDK's push instance (camera capture, encoding and stream push): the type the
// anchor's push centre hands out; no stream is pushed here.
package com.taobao.tblive_push.live;

public class LivePushInstance {
}
