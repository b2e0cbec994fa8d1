package com.taobao.android.upp.diff;

/**
 * Progress listener handed to a diff algorithm (may be null).
 */
public interface DiffAlgorithmListener {
}
