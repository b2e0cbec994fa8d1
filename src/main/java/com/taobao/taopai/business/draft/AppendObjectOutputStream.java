package com.taobao.taopai.business.draft;

import com.alibaba.wireless.depdog.Dog;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Only for appending to a stream that already begins with a header from a plain
 * ObjectOutputStream. Otherwise ObjectInputStream cannot read it.
 */
public class AppendObjectOutputStream extends ObjectOutputStream {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public AppendObjectOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    protected AppendObjectOutputStream() throws IOException, SecurityException {
        super();
    }

    // No header is written so objects can be appended to an existing stream
    @Override
    protected void writeStreamHeader() throws IOException {
    }
}
