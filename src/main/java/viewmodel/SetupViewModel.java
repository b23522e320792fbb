package viewmodel;

import u7.UserSetupData;

/**
 * The first-setup data as the pages obtain it (ViewModelProvider of the activity). The activity
 * reads the same instance as its userData.
 */
public class SetupViewModel extends UserSetupData {
}
