/*
 * Captures the current state of an AudioAppManager at one moment, stamped with the creation time
 * in milliseconds. The sets are wrapped as read-only views, and the queue and Bundles are shared
 * by reference.
 */
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AudioSnapshot {
    public final ArrayList queue;
    public final Set speakerIds;
    public final Bundle extras;
    public final int currentIndex;
    public final Set mediaIds;
    public final Bundle mediaExtras;
    public final Set failedIds;
    public final boolean ttsEnabled;
    public final int gender;
    public final long creationTime;

    public AudioSnapshot(AudioAppManager snapshot) {
        this.creationTime = System.currentTimeMillis();
        // The same list object as the manager's, so later queue changes show up here.
        this.queue = snapshot.queue;
        // unmodifiableSet returns a read-only view of the manager's set, not a copy; later changes
        // to that set are still visible.
        this.speakerIds = Collections.unmodifiableSet((HashSet) snapshot.activity);
        this.extras = (Bundle) snapshot.locale;
        Collections.unmodifiableMap((HashMap) snapshot.cache);
        this.currentIndex = snapshot.currentIndex;
        this.mediaIds = Collections.unmodifiableSet((HashSet) snapshot.mediaPlayer);
        this.mediaExtras = (Bundle) snapshot.extras;
        this.failedIds = Collections.unmodifiableSet((HashSet) snapshot.tts);
        this.ttsEnabled = snapshot.ttsEnabled;
        this.gender = snapshot.voiceGender;
    }
}
