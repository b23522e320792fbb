package homescreen;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state of the Home tab (HomeFragment creates it with the activity's provider).
 */
public class HomeViewModel extends ViewModel {
}
