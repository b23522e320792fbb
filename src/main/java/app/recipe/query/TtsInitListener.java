/*
 * Handles the text-to-speech engine's init callback: on success it applies the stored language, if
 * there is one, and sets the manager's ttsEnabled flag.
 */
package app.recipe.query;

import app.ads.AudioAppManager;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AudioAppManager manager;

    public final String language;

    public TtsInitListener(AudioAppManager audioAppManager, String str) {
        this.manager = audioAppManager;
        this.language = str;
    }

    @Override  // android.speech.tts.TextToSpeech$OnInitListener
    public final void onInit(int i) {
        AudioAppManager audioAppManager = this.manager;
        audioAppManager.getClass();
        // 0 is TextToSpeech.SUCCESS; on any other status ttsEnabled keeps its earlier value.
        if (i == 0) {
            String str = this.language;
            // An empty language leaves the engine's default locale in place.
            if (!str.isEmpty()) {
                ((TextToSpeech) audioAppManager.tts).setLanguage(new Locale(str));
            }
            Log.d("AudioAppManager", "Play tts ready! ");
            audioAppManager.ttsEnabled = true;
        }
    }
}
