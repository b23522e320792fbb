/*
 * O runs first and sets the sheet style, the shared SettingsViewModel and the preferences. P then
 * reads them while it builds the view, seeds each control from its stored value and wires a
 * listener that writes the preference before setting the LiveData. r0 adds a show listener, and
 * onDismiss turns playing off in the view model.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import app.clicks.ActionClickListener;
import app.done.SettingsViewModel;
import helper.AdsHelper;

import com.talnotec.homeworkouts.R;

import java.util.ArrayList;

/**
 * Workout sound settings (bottom sheet, opened from the ready screen): background music on/off,
 * the track (raw/song_N), its volume and the voice (0 male, 1 female, 2 text to speech). Each
 * change is stored (MUSIC_ON, BACK_GROUND_MUSIC, MUSIC_VOLUME, VOICE_ID) and pushed into the activity's
 * SettingsViewModel, whose observers in WorkoutActivity apply it. Dismissing resumes the workout.
 */
public class SoundSettingsDialog extends M4.j {

    public SettingsViewModel viewModel;
    public SharedPreferences preferences;

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
        t0(R.style.BottomSheetDialog);
        // Both fields must be set here before P runs, because every listener built there uses
        // them.
        viewModel = new ViewModelProvider(v()).get(SettingsViewModel.class);
        preferences = AdsHelper.getInstance(x()).preferences;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup group) {
        View root = inflater.inflate(R.layout.dialog_sound_layout, group, false);
        root.findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 15));

        CompoundButton musicSwitch = root.findViewById(R.id.switch_music);
        // Music counts as on when MUSIC_ON was never stored.
        musicSwitch.setChecked(preferences.getBoolean("MUSIC_ON", true));
        musicSwitch.setOnCheckedChangeListener((button, checked) -> {
            preferences.edit().putBoolean("MUSIC_ON", checked).apply();
            viewModel.musicOn.setValue(checked);
        });

        // Tracks are the raw resources song_1, song_2, ... that exist.
        ArrayList<String> tracks = new ArrayList<>();
        // getIdentifier returns 0 for a missing resource, so the scan stops at the first gap: with
        // song_1 to song_3 present and song_4 absent, three tracks are listed even if song_5
        // exists.
        for (int i = 1; x().getResources().getIdentifier("song_" + i, "raw", x().getPackageName()) != 0; i++) {
            tracks.add("song_" + i);
        }
        String current = preferences.getString("BACK_GROUND_MUSIC", "song_1");
        // A stored track that the scan did not find is put first, so the selection below always
        // finds an index.
        if (!tracks.contains(current)) {
            tracks.add(0, current);
        }
        Spinner trackSpinner = root.findViewById(R.id.spinner_music);
        trackSpinner.setAdapter(new ArrayAdapter<>(x(), android.R.layout.simple_spinner_dropdown_item, tracks));
        trackSpinner.setSelection(tracks.indexOf(current), false);
        trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String track = tracks.get(position);
                // A spinner may report its current item when laid out; comparing with the stored
                // value makes that, and any repick of the same track, store nothing.
                if (track.equals(preferences.getString("BACK_GROUND_MUSIC", "song_1"))) {
                    return;
                }
                preferences.edit().putString("BACK_GROUND_MUSIC", track).apply();
                viewModel.backgroundMusic.setValue(track);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SeekBar volumeBar = root.findViewById(R.id.seek_volume);
        volumeBar.setMax(100);
        // The stored volume runs from 0.0 to 1.0 and the bar from 0 to 100: 0.37 shows as 37, and
        // the default 1.0 as 100.
        volumeBar.setProgress(Math.round(preferences.getFloat("MUSIC_VOLUME", 1.0f) * 100));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved only when the drag ends, so one drag writes one value:
                // progress 45 stores 0.45.
                float volume = seekBar.getProgress() / 100f;
                preferences.edit().putFloat("MUSIC_VOLUME", volume).apply();
                viewModel.volume.setValue(volume);
            }
        });

        RadioGroup voiceGroup = root.findViewById(R.id.radio_voice);
        int[] voiceButtons = {R.id.radio_voice_male, R.id.radio_voice_female, R.id.radio_voice_default};
        // VOICE_ID is kept as a string; a number outside 0 to 2 leaves no button checked, and a
        // non-number makes parseInt throw.
        int voiceId = Integer.parseInt(preferences.getString("VOICE_ID", "2"));
        if (voiceId >= 0 && voiceId < voiceButtons.length) {
            voiceGroup.check(voiceButtons[voiceId]);
        }
        voiceGroup.setOnCheckedChangeListener((group1, checkedId) -> {
            // Turns the checked button id back into its array index, which is the stored voice id;
            // an id of -1 from a cleared group matches none and stores nothing.
            for (int i = 0; i < voiceButtons.length; i++) {
                if (voiceButtons[i] == checkedId) {
                    preferences.edit().putString("VOICE_ID", String.valueOf(i)).apply();
                    viewModel.voiceId.setValue(i);
                }
            }
        });
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super, whichever way the sheet closes.
        viewModel.setPlaying(false);
    }

    @Override
    public Dialog r0(Bundle bundle) {
        Dialog dialog = super.r0(bundle);
        // The listener is attached to the dialog that super builds, so its default setup is kept.
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        return dialog;
    }
}
