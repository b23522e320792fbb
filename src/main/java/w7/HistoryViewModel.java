package w7;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.HistoryRepository;
import w1.LiveDataObserver;

/**
 * Data of the report tab: the unit settings state (settingsState.liveData, set once so the tab
 * draws its BMI part) and the weight and calorie records (repository).
 */
public class HistoryViewModel extends AndroidViewModel {

    public final SettingsState settingsState = new SettingsState();

    public final HistoryRepository repository;

    public HistoryViewModel(Application application) {
        super(application);
        repository = HistoryRepository.getInstance(application);
    }

    public static final class SettingsState {
        public final Object liveData = new LiveDataObserver(Boolean.TRUE);
    }
}
