/*
 * Shows a background download job's progress on the preview screen. Each update sets the progress
 * bar and a percentage text. On success it re-enables the download container, fills the bar and
 * shows the done text; a failed job opens the no-internet dialog instead. items is the list being
 * downloaded, and its size gives both the percentage base and the full bar position.
 */
package app.done;

import android.widget.Toast;

import androidx.lifecycle.I_2;

import androidx.work.WorkInfo;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

import java.util.ArrayList;

public final class PreviewDownloadObserver implements I_2 {
    public final PreviewActivity activity;
    public final ArrayList items;

    public PreviewDownloadObserver(PreviewActivity previewActivity, ArrayList arrayList) {
        activity = previewActivity;
        items = arrayList;
    }

    @Override
    public final void b(Object obj) {
        WorkInfo workStatus = (WorkInfo) obj;
        int i = PreviewActivity.zero;
        PreviewActivity previewActivity = activity;
        previewActivity.getClass();
        // A missing or non-integer PROGRESS value counts as 0, so early updates show 0%.
        Object obj2 = workStatus.getProgress().getKeyValueMap().get("PROGRESS");
        if (!(obj2 instanceof Integer)) {
            obj2 = 0;
        }
        int intValue = ((Number) obj2).intValue();
        previewActivity.binding.progressBar.setProgress(intValue);
        ArrayList arrayList = items;
        // PROGRESS counts finished items, so 3 of 12 gives 25 and shows as 25%; with an empty list
        // the float division yields NaN or infinity instead of throwing.
        float size = (intValue * 100.0f) / arrayList.size();
        previewActivity.binding.statusText.setText(previewActivity.getString(R.string.downloading) + String.format("...%.0f", Float.valueOf(size)) + "%");
        WorkInfo.State state = workStatus.getState();
        // SUCCEEDED and FAILED are checked after the text update, so any other state only updates
        // the progress.
        if (state == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(previewActivity, "Download Done!", Toast.LENGTH_SHORT).show();
            previewActivity.binding.downloadContainer.setEnabled(true);
            previewActivity.binding.progressBar.setProgress(arrayList.size());
            previewActivity.binding.statusText.setText(previewActivity.getString(R.string.download_done));
        }
        if (state == WorkInfo.State.FAILED) {
            previewActivity.showNoInternetDialog();
        }
    }
}
