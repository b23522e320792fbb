package callbacks;

import com.google.gson.Gson;
import com.talnotec.homeworkouts.activity.ui.reschedule.RescheduleViewModel;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.util.List;

import typetokens.GenericType;

/**
 * Answer of the plan server: the new plan's days go to listLiveData and the chosen day's
 * exercises to resultLiveData, then statusLiveData says 1 (done); 2 is a server error, 3 no
 * connection.
 */
public final class PlanLoadCallback {

    public final RescheduleViewModel viewModel;

    public final int kind;

    public PlanLoadCallback(RescheduleViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    public void onResponse(int code, String body) {
        List<WorkoutRoutine> days = null;
        if (body != null) {
            try {
                days = new Gson().fromJson(body, new GenericType<List<WorkoutRoutine>>() { }.type);
            } catch (RuntimeException e) {
                days = null;
            }
        }
        if (days == null || days.isEmpty()) {
            viewModel.statusLiveData.setValue(2);
            return;
        }
        viewModel.listLiveData.setValue(days);
        int day = Math.min(viewModel.currentIndex, days.size() - 1);
        viewModel.resultLiveData.setValue(days.get(day).exercises);
        viewModel.statusLiveData.setValue(1);
    }

    public void onFailure(Exception e) {
        viewModel.statusLiveData.setValue(3);
    }
}
