package app.audio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.twobigears.audio360.Audio360JNI;

import org.junit.Test;

public class AudioSettingsTest {

    @Test
    public void handsSettingsToEngineForItsHandle() {
        AudioSettings settings = new AudioSettings(11L, true);
        settings.setSampleRate(48000f);
        settings.setBufferSize(512);

        assertEquals(48000f, Audio360JNI.sampleRates.get(11L), 0f);
        assertEquals(512, (int) Audio360JNI.bufferSizes.get(11L));
    }

    @Test
    public void releaseDeletesOwnedHandleOnceAndOthersNever() {
        AudioSettings owned = new AudioSettings(21L, true);
        owned.setSampleRate(44100f);
        owned.release();
        assertFalse(Audio360JNI.sampleRates.containsKey(21L));

        Audio360JNI.AudioSettings_sampleRate_set(21L, null, 22050f);
        owned.release();
        assertTrue(Audio360JNI.sampleRates.containsKey(21L));

        AudioSettings borrowed = new AudioSettings(22L, false);
        borrowed.setSampleRate(44100f);
        borrowed.release();
        assertTrue(Audio360JNI.sampleRates.containsKey(22L));
    }
}
