package com.alibaba.wireless.roc.debug;

/**
 * Developer switches for dynamic pages; the developer settings screen turns the debug tool on and
 * off, and the cyber pages read it to show their debug views.
 */
public class DinamicSettings {

    public static boolean isDinamicToolOpen = false;
}
