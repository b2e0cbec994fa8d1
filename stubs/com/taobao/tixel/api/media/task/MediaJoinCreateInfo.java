/* Stand-in for the recording/editing engine (tixel): the result of a join task. */
package com.taobao.tixel.api.media.task;

import java.io.File;

public class MediaJoinCreateInfo {
    public File outputPath;
}
