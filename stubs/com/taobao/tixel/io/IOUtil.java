/* Replacement for the editing engine's (tixel) file helpers: reads a whole file as UTF-8 text. */
package com.taobao.tixel.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IOUtil {

    public static String toString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
