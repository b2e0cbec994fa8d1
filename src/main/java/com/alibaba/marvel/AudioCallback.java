package com.alibaba.marvel;

/** Handed to the engine to follow a track's audio; the engine stand-in delivers no samples. */
public interface AudioCallback {
}
