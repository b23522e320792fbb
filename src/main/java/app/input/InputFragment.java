package app.input;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * The phone sign-in code entry screen: inputField is the confirmation-code field, cleared when a
 * check fails (ResultCallback case 1).
 */
public class InputFragment extends Fragment {
    public EditText inputField;
}
