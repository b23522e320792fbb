/*
 * An AndroidViewModel that looks up HistoryRepository.getInstance once, with the application, and
 * exposes it as a final field that the tab reads history through.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.HistoryRepository;

/**
 * Gives the week-goal tab the workout history (repository.getHistoryInRange).
 */
public class WorkoutViewModel extends AndroidViewModel {

    public final HistoryRepository repository;

    public WorkoutViewModel(Application application) {
        super(application);
        repository = HistoryRepository.getInstance(application);
    }
}
