/*
 * Reports an audio decoding failure with a message, as an ExoPlayer AudioDecoderException.
 */
package app.audio.error;

import com.google.android.exoplayer2.audio.AudioDecoderException;

public final class AudioDecodeError extends AudioDecoderException {
  public AudioDecodeError(String message) {
    super(message);
  }
}
