package app.tasks;

import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.UserObject;

import repository.HistoryRepository;

/**
 * A write to the history store, run on its executor: kind 20 adds a finished workout
 * (WorkoutActivity), kind 21 adds a weight entry (the weight dialog, ActionClickListener kind 16).
 * Also stands for the name tasks.UserSaveTask.
 */
public final class UserSaveTask implements Runnable {
    public final int kind;
    public final Object repository;
    public final Object item;

    public UserSaveTask(int kind, Object repository, Object item) {
        this.kind = kind;
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((HistoryRepository) repository).insertHistory((HistoryItem) item);
                return;
            default:
                ((HistoryRepository) repository).insertWeight((UserObject) item);
                return;
        }
    }
}
