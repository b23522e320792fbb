/*
 * Exposes workout settings as observable holders, each seeded in the constructor from the
 * preferences stored by AdsHelper. When no value is stored, the defaults are background music
 * "song_1", music on, and voice id 2. playing always starts as false and changes only through
 * setPlaying.
 */
package app.done;

import helper.AdsHelper;

import repository.HistoryRepository;

import android.app.Application;

import androidx.lifecycle.H_2;

public class SettingsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final H_2 backgroundMusic;
    public final HistoryRepository repository;
    public final H_2 volume;
    public final H_2 musicOn;
    public final H_2 playing;
    public final H_2 voiceId;

    public SettingsViewModel(Application application) {
        super(application);
        this.repository = HistoryRepository.getInstance(application);
        AdsHelper prefs = AdsHelper.getInstance(application);
        H_2 backgroundMusicData = new H_2();
        this.backgroundMusic = backgroundMusicData;
        backgroundMusicData.k(prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"));
        H_2 volumeData = new H_2();
        this.volume = volumeData;
        volumeData.k(prefs.getVolume());
        H_2 musicOnData = new H_2();
        this.musicOn = musicOnData;
        musicOnData.k(Boolean.valueOf(prefs.preferences.getBoolean("MUSIC_ON", true)));
        H_2 playingData = new H_2();
        this.playing = playingData;
        playingData.k(Boolean.FALSE);
        this.voiceId = new H_2();
        // The voice id is stored as a string and parsed with Integer.valueOf, so a non-numeric
        // stored value throws NumberFormatException and construction fails.
        Integer voiceIdValue = Integer.valueOf(prefs.preferences.getString("VOICE_ID", "2"));
        voiceIdValue.intValue();
        this.voiceId.k(voiceIdValue);
    }

    /**
     * Only updates the holder; nothing in this class writes the playing state back to preferences.
     */
    public final void setPlaying(Boolean bool) {
        this.playing.k(bool);
    }
}
