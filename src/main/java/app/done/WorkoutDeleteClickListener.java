/*
 * Acts on a dialog confirmation for a stored item id, with kind choosing the host. Kind 0 deletes
 * the my_workout row with that id through MyWorkoutActivity's database, reloads the list from
 * getWorkouts and shows a toast. Any other kind passes the id and null to the email-link
 * activity's C method.
 */
package app.done;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;

public final class WorkoutDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;
    public final int workoutId;

    /**
     * The parameters arrive as host, id, kind: the second one is the id and the third is the kind.
     */
    public WorkoutDeleteClickListener(AppCompatActivity baseActivity, int i, int i2) {
        kind = i2;
        host = baseActivity;
        workoutId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = workoutId;
        AppCompatActivity baseActivity = host;
        switch (kind) {
            case 0:
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) baseActivity;
                // Deleting an id with no matching row removes nothing, yet the list still reloads
                // and the toast still appears.
                myWorkoutActivity.dataManager.db.delete("my_workout", "id = " + i2, null);
                myWorkoutActivity.showWorkouts(myWorkoutActivity.dataManager.getWorkouts());
                Toast.makeText(myWorkoutActivity, "Deleted this workout!", Toast.LENGTH_SHORT).show();
                return;
            default:
                EmailLinkCatcherActivity emailLinkCatcherActivity = (EmailLinkCatcherActivity) baseActivity;
                int i3 = EmailLinkCatcherActivity.Y;
                emailLinkCatcherActivity.C(i2, null);
                return;
        }
    }
}
