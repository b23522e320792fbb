/*
 * Applies pause-state and settings changes to a WorkoutActivity, with the kind code given at
 * construction choosing which value is observed. Kind 0 takes a pause flag: it stops or refreshes
 * the countdowns and videos of the "Rest" and "Ready" fragments and, while exercising, adds the
 * time spent paused to pausedDuration. Kinds 1, 2 and 3 rebuild the looping background MediaPlayer
 * after a change of track, volume or music on/off, reading the current preferences. Any other kind
 * records the voice gender and, for voices 0 and 1 whose files are missing, queues a WorkManager
 * download.
 */
package app.done;

import app.locale.LanguageUtils;

import app.ui.content.ReadyWorkoutFragment;

import app.ui.content.RestFragment;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.VideoView;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;
import com.talnotec.homeworkouts.utils.DownloadAndUnzipWorker;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class WorkoutStateObserver implements Observer {

    /**
     * Determines both how onChanged casts its value (Boolean for 0 and 3, String for 1, Float for
     * 2, Integer otherwise) and what it does with it. Pairing a kind with a source of another
     * value type throws ClassCastException.
     */
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutStateObserver(WorkoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        WorkoutActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Pause or resume the countdowns of the rest and ready screens
                Boolean isPaused = (Boolean) t;
                int i = WorkoutActivity.DEFAULT_INDEX;
                activity.getClass();
                if (isPaused.booleanValue()) {
                    if (activity.isExercising) {
                        // Stamps when the pause began. The resume branch subtracts this stamp, so
                        // pause and resume must alternate while isExercising stays true.
                        activity.elapsedTime = Calendar.getInstance().getTimeInMillis();
                    }
                    try {
                        RestFragment restFragment = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) {
                            // The countdown is cancelled outright, while the video is only paused.
                            CountDownTimer countDownTimer = restFragment.countDownTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            ((VideoView) restFragment.binding.videoView).pause();
                        }
                        ReadyWorkoutFragment readyWorkoutFragment = (ReadyWorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (readyWorkoutFragment != null) {
                            CountDownTimer countDownTimer2 = readyWorkoutFragment.countDownTimer;
                            if (countDownTimer2 != null) {
                                countDownTimer2.cancel();
                            }
                            readyWorkoutFragment.binding.videoView.pause();
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (activity.isExercising) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    long pausedSoFar = activity.pausedDuration;
                    // For example, pausing at 10,000 ms and resuming at 13,500 ms, with 2,000 ms
                    // already recorded, gives a pausedDuration of 5,500 ms.
                    activity.pausedDuration = (timeInMillis - activity.elapsedTime) + pausedSoFar;
                }
                try {
                    RestFragment restFragment2 = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (restFragment2 != null) {
                        // On resume the fragments are refreshed through resetUi and
                        // updateVideoForMode, the same calls DialogDismissHandler makes for type
                        // 0. The timers cancelled on pause are not resumed directly here.
                        restFragment2.resetUi();
                    }
                    ReadyWorkoutFragment readyWorkoutFragment2 = (ReadyWorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyWorkoutFragment2 != null) {
                        readyWorkoutFragment2.updateVideoForMode();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                String str = (String) t;
                MediaPlayer mediaPlayer = activity.musicPlayer;
                if (mediaPlayer != null) {
                    // The previous player is released before a new one is made, so two tracks
                    // never play together.
                    mediaPlayer.release();
                }
                int identifier = activity.getResources().getIdentifier(str, "raw", activity.getPackageName());
                // getIdentifier returns 0 when no raw resource has this name, so an unknown name
                // leaves music stopped.
                // Music that is switched off (MUSIC_ON) is not started.
                if (identifier > 0 && activity.prefs.preferences.getBoolean("MUSIC_ON", true)) {
                    MediaPlayer create = MediaPlayer.create(activity, identifier);
                    activity.musicPlayer = create;
                    create.setLooping(true);
                    // The volume comes from preferences rather than from the observed value, and
                    // is applied equally to the left and right channels.
                    activity.musicPlayer.setVolume(activity.prefs.getVolume(), activity.prefs.getVolume());
                    activity.musicPlayer.start();
                    return;
                }
                return;
            case 2:
                // The observed Float is not used. The player is rebuilt from preferences, so
                // getVolume must already return the new level when this fires.
                Float f = (Float) t;
                MediaPlayer mediaPlayer2 = activity.musicPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                // The track name is read from BACK_GROUND_MUSIC, defaulting to "song_1", because
                // this kind does not receive the name.
                int identifier2 = activity.getResources().getIdentifier(activity.prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                if (identifier2 > 0 && activity.prefs.preferences.getBoolean("MUSIC_ON", true)) {
                    MediaPlayer create2 = MediaPlayer.create(activity, identifier2);
                    activity.musicPlayer = create2;
                    create2.setLooping(true);
                    activity.musicPlayer.setVolume(activity.prefs.getVolume(), activity.prefs.getVolume());
                    activity.musicPlayer.start();
                    return;
                }
                return;
            case 3:
                Boolean isMusicOn = (Boolean) t;
                int i2 = WorkoutActivity.DEFAULT_INDEX;
                activity.getClass();
                // Unlike kinds 1 and 2, this branch does not read MUSIC_ON; the observed true
                // value alone allows playback.
                if (isMusicOn.booleanValue()) {
                    MediaPlayer mediaPlayer3 = activity.musicPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.release();
                    }
                    MediaPlayer create3 = MediaPlayer.create(activity, activity.getResources().getIdentifier(activity.prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName()));
                    activity.musicPlayer = create3;
                    // No raw track of that name: music stays off, as in kinds 1 and 2.
                    if (create3 == null) {
                        return;
                    }
                    create3.setLooping(true);
                    activity.musicPlayer.setVolume(activity.prefs.getVolume(), activity.prefs.getVolume());
                    activity.musicPlayer.start();
                    return;
                }
                // Turning music off only releases the player and starts nothing.
                MediaPlayer mediaPlayer4 = activity.musicPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.release();
                    return;
                }
                return;
            default:
                // Voices 0 and 1 are downloaded on demand when missing on disk
                Integer num = (Integer) t;
                // The gender is stored on voiceHelper before the file check, for every id,
                // including those that need no download.
                activity.voiceHelper.voiceGender = num;
                // Voice ids of 2 and above need no download and end here.
                if (num.intValue() < 2) {
                    // For example, with language "en" and voice 1 the check is on
                    // files/audio/en/female, and the download is skipped if that path exists.
                    File file = new File(activity.getFilesDir(), "audio/" + LanguageUtils.getLanguage(activity) + (num.intValue() == 0 ? "/male" : "/female"));
                    if (file.exists()) {
                        return;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    StringBuilder sb = new StringBuilder("https://fitness-media.example/new_workout/audio/");
                    sb.append(LanguageUtils.getLanguage(activity));
                    sb.append(num.intValue() == 0 ? "/male.zip" : "/female.zip");
                    linkedHashMap.put("audio_url", sb.toString());
                    // The worker receives the zip URL and a destination_folder of
                    // audio/<language>, one level above the folder checked for existence.
                    linkedHashMap.put("destination_folder", "audio/" + LanguageUtils.getLanguage(activity));
                    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadAndUnzipWorker.class);
                    // The "Sync" tag lets other code find or cancel this request by tag.
                    requestBuilder.addTag("Sync");
                    Data inputData = new Data(linkedHashMap);
                    Data.toByteArrayInternal(inputData);
                    requestBuilder.setInputData(inputData);
                    OneTimeWorkRequest workRequest = requestBuilder.build();
                    // Each call enqueues a new request rather than unique work, so changing the
                    // voice again before the folder exists queues another download.
                    WorkManager.getInstance(activity).enqueue(workRequest);
                    return;
                }
                return;
        }
    }
}
