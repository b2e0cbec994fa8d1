package com.alibaba.ariver.engine.api.bridge.model;

/**
 * The parameters a page is created with, handed to route extensions.
 */
public class CreateParams {
}
