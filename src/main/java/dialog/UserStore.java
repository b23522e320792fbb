package dialog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.HistoryRepository;

/** The weight dialog's store: the repository that keeps the weight log the report charts read. */
public class UserStore extends AndroidViewModel {
    public final HistoryRepository userRepository;

    public UserStore(Application application) {
        super(application);
        userRepository = HistoryRepository.getInstance(application);
    }
}
