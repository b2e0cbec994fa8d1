package com.tmall.android.dai;

import java.util.Map;

/**
 * A task the on-device AI runtime runs by name: string parameters in, string results out.
 */
public interface Task {

    Map<String, String> onTask(Map<String, String> params);
}
