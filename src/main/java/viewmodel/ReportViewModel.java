package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import repository.HistoryRepository;

/**
 * Data of the report screen: the weight log (model.liveData) and the workout history (history).
 */
public class ReportViewModel extends AndroidViewModel {

    public final WeightModel model;

    public final HistoryRepository history;

    public ReportViewModel(Application application) {
        super(application);
        history = HistoryRepository.getInstance(application);
        model = new WeightModel(history.weightRecords());
    }

    /** The weight log, oldest first. */
    public static final class WeightModel {
        public final LiveData<Object> liveData;

        public WeightModel(LiveData<Object> liveData) {
            this.liveData = liveData;
        }
    }
}
