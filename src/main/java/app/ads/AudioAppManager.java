/*
 * Speaks a queue of text entries for a workout screen. playQueued takes the entry at currentIndex
 * and plays a prerecorded mp3 if one exists under the activity's files directory, in a folder
 * picked by voice gender and locale. If no file is found, it speaks the text through TextToSpeech,
 * but only when ttsEnabled is set. replaceQueue stops any playback and restarts the queue with a
 * single entry, while enqueue appends to it. The TextToSpeech branch moves currentIndex itself;
 * the mp3 branch hands completion to a CompletionListener.
 */
package app.ads;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.text.StringEncoder;
import app.ui.content.CompletionListener;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class AudioAppManager {
    public Object activity;
    /**
     * Starts at -1 and is set to 0 only by replaceQueue; playQueued reads the queue entry at this
     * index.
     */
    public int currentIndex;
    public Object extras;
    public Cloneable locale;
    public Object cache;
    public Object mediaPlayer;
    public ArrayList queue;
    /**
     * Values above 1 select the shared default folder, 0 selects male and any other value up to 1
     * selects female. The constructor's 60000 therefore means the default folder.
     */
    public int voiceGender;
    public boolean ttsEnabled;
    public Object tts;

    public AudioAppManager() {
        this.activity = new HashSet<>();
        this.locale = new Bundle();
        this.cache = new HashMap<>();
        this.mediaPlayer = new HashSet<>();
        this.extras = new Bundle();
        this.tts = new HashSet<>();
        this.queue = new ArrayList<>();
        this.currentIndex = -1;
        this.voiceGender = 60000;
    }

    /**
     * Stops both TextToSpeech and the MediaPlayer first, so the new text does not overlap audio
     * that is still playing.
     */
    public void replaceQueue(String text) {
        TextToSpeech tts = (TextToSpeech) this.tts;
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
        }

        MediaPlayer mp = (MediaPlayer) this.mediaPlayer;
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
        }

        ArrayList queue = this.queue;
        queue.clear();
        this.currentIndex = 0;
        queue.add(text);
    }

    public String getVoiceFolder() {
        if (this.voiceGender > 1) {
            return "audio/default";
        }

        StringBuilder sb = new StringBuilder("audio/");
        Locale loc = (Locale) this.locale;
        String lang = loc.getLanguage();
        // Chinese language codes are kept whole, and every other language is cut to two letters.
        // For example, language "en" with voiceGender 0 gives "audio/en/male". The cut needs at
        // least two characters.
        String prefix = lang.contains("zh") ? loc.getLanguage() : loc.getLanguage().substring(0, 2);
        sb.append(prefix);
        sb.append("/");
        sb.append(this.voiceGender == 0 ? "male" : "female");

        return sb.toString();
    }

    public void playQueued() {
        WorkoutActivity activity = (WorkoutActivity) this.activity;
        ArrayList queue = this.queue;

        if (queue.isEmpty()) {
            return;
        }

        MediaPlayer mp = (MediaPlayer) this.mediaPlayer;
        // Returns while an mp3 is still playing, so the current clip is not interrupted. Speech
        // that is still in progress does not block this check.
        if (mp.isPlaying()) {
            return;
        }

        Log.d("AudioAppManager", "Play voice: current =" + this.currentIndex + " in size=" + queue.size());

        try {
            // An empty entry returns without moving currentIndex, so the same entry is met again
            // on the next call.
            if (((String) queue.get(this.currentIndex)).isEmpty()) {
                return;
            }

            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(getVoiceFolder());
            pathBuilder.append("/");
            // The file name is the encoded entry text plus ".mp3", for example
            // "audio/default/<encoded>.mp3".
            pathBuilder.append(StringEncoder.encode((String) queue.get(this.currentIndex)));
            pathBuilder.append(".mp3");
            String path = pathBuilder.toString();

            boolean exists = false;
            try {
                exists = new File(activity.getFilesDir(), path).exists();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!exists) {
                Log.d("AudioAppManager", "Play tts: " + ((String) queue.get(this.currentIndex)));
                boolean enabled = this.ttsEnabled;
                // With TextToSpeech disabled and no file present, the entry is neither played nor
                // skipped.
                if (enabled) {
                    TextToSpeech tts = (TextToSpeech) this.tts;
                    // Mode 1 is TextToSpeech.QUEUE_ADD, so each entry is appended after any speech
                    // already queued.
                    tts.speak((String) queue.get(this.currentIndex), 1, null, "");
                    this.currentIndex++;

                    // Once the index passes the last entry, the queue is emptied and the index
                    // returns to 0, ready for the next replaceQueue or enqueue.
                    if (this.currentIndex >= queue.size()) {
                        this.currentIndex = 0;
                        queue.clear();
                    }
                }
            } else {
                // reset returns the player to its idle state, which it must be in before it can
                // take a new data source.
                mp.reset();
                Log.d("AudioAppManager", "Play audio: " + path);
                mp.setDataSource(new File(activity.getFilesDir(), path).getAbsolutePath());
                // prepare runs synchronously, so start can follow it directly.
                mp.prepare();
                mp.start();
                mp.setOnCompletionListener(new CompletionListener(this, 4));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("AudioAppManager", "Play Exception: " + e.toString());
        }
    }

    public void enqueue(String text) {
        // Only appends; currentIndex is left as it is.
        ArrayList queue = this.queue;
        queue.add(text);
    }

    // Leaves every field unset.
    public AudioAppManager(int defaultIndex) {
    }
}
