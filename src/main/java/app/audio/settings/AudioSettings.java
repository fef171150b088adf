/*
 * Wraps a native Audio360 settings object by pointer; setters write through JNI, and release frees
 * the native memory at most once, only when this wrapper owns it.
 */
package app.audio.settings;

import com.twobigears.audio360.Audio360JNI;

public class AudioSettings {
  public transient long nativeHandle;
  public transient boolean ownsHandle;

  public AudioSettings(long cPtr, boolean cMemoryOwn) {
    ownsHandle = cMemoryOwn;
    nativeHandle = cPtr;
  }
  
  public void setSampleRate(float v) {
    Audio360JNI.AudioSettings_sampleRate_set(nativeHandle, this, v);
  }
  
  public void setBufferSize(int v) {
    Audio360JNI.AudioSettings_bufferSize_set(nativeHandle, this, v);
  }

  @Override
  public void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (ownsHandle) {
        ownsHandle = false;
        Audio360JNI.delete_AudioSettings(nativeHandle);
      }
      // Zeroing the handle makes later release or finalize calls do nothing.
      nativeHandle = 0;
    }
  }
}
