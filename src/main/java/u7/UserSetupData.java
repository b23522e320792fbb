package u7;

import androidx.lifecycle.ViewModel;

/**
 * What the first-setup pages collect before it is stored: units, weight (kg or lb), height (cm, or
 * feet plus heightInches), and the reminder time. One instance per UserFirstSetupActivity, shared
 * with its pages through the activity's ViewModelStore (see viewmodel.SetupViewModel).
 */
public class UserSetupData extends ViewModel {

    public boolean isMetric = true;

    public float weight = 65.0f;

    public float height = 170.0f;

    public int heightInches;

    // The reminder pickers show 20:00 before they are touched.
    public int hour = 20;

    public int minute = 0;
}
