package com.alipay.android.hackbyte;

/**
 * Marker class that the verification classes name in a branch that never runs; nothing calls it.
 */
public class ClassVerifier {
}
