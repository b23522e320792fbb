package actions;

import android.view.View;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.home.HomeFragment;

/**
 * "More" on Home's top programs (kind 14): opens all of them as one group.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public final int kind;

    public IndexedClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.onGroupLoaded(fragment.D(R.string.top_programs), fragment.loadPrograms(fragment.getAllProgramIds()));
    }
}
