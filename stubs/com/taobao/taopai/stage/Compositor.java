/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run.
 * The compositor of a recording: its composition and the extensions it was built with, by class. */
package com.taobao.taopai.stage;

import com.taobao.taopai.business.session.Composition0;

import java.util.HashMap;
import java.util.Map;

public class Compositor {
    private final Composition0 composition = new Composition0();
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public Composition0 getComposition() {
        return composition;
    }

    /** The extension of that class, or null when the compositor has none. */
    public <T> T getExtension(Class<T> type) {
        return type.cast(extensions.get(type));
    }
}
