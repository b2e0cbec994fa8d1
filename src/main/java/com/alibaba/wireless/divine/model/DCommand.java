package com.alibaba.wireless.divine.model;

/**
 * A diagnose command sent to the diagnose service.
 */
public class DCommand {
}
