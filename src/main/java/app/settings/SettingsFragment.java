package app.settings;

import androidx.fragment.app.Fragment;

import helper.AdsHelper;

/**
 * Host type of RadioCheckListener kind 1 (a difficulty choice stored with prefs.saveDifficulty).
 * No screen of the app shows one, so the class only names what that listener uses.
 */
public abstract class SettingsFragment extends Fragment {
    public AdsHelper prefs;
}
