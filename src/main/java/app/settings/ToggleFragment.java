package app.settings;

import androidx.fragment.app.Fragment;

/**
 * Host type of RadioCheckListener kind 2 (an on/off choice: enabled and options.checked, then
 * applyChanges()). No screen of the app shows one, so the class only names what that listener uses.
 */
public abstract class ToggleFragment extends Fragment {

    /** The option the on/off choice edits. */
    public static final class Options {
        public boolean checked;
    }

    public boolean enabled;
    public Options options = new Options();

    public abstract void applyChanges();
}
