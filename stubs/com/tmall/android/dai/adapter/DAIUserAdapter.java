// Stand-in for the AI runtime's user adapter: who is signed in, as the runtime asks for it.
package com.tmall.android.dai.adapter;

public interface DAIUserAdapter {

    String getUserId();
}
