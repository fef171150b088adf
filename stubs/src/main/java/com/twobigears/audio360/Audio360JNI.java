// Stand-in for the Audio360 native audio engine: it keeps each handle's settings in memory, and forgets them on delete.
package com.twobigears.audio360;

import java.util.HashMap;
import java.util.Map;

import app.audio.settings.AudioSettings;

public class Audio360JNI {
    public static final Map<Long, Float> sampleRates = new HashMap<>();
    public static final Map<Long, Integer> bufferSizes = new HashMap<>();

    public static synchronized void AudioSettings_sampleRate_set(long handle, AudioSettings settings, float value) {
        sampleRates.put(handle, value);
    }

    public static synchronized void AudioSettings_bufferSize_set(long handle, AudioSettings settings, int value) {
        bufferSizes.put(handle, value);
    }

    public static synchronized void delete_AudioSettings(long handle) {
        sampleRates.remove(handle);
        bufferSizes.remove(handle);
    }
}
