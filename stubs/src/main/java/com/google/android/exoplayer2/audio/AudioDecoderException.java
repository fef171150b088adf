// Stand-in for ExoPlayer 2's AudioDecoderException (ExoPlayer 2 is not on Maven Central).
package com.google.android.exoplayer2.audio;

public class AudioDecoderException extends Exception {
    public AudioDecoderException(String message) {
        super(message);
    }
}
