package app.ui.adapter;

import java.util.List;

/**
 * A screen that lists programs: told when one is tapped, and when a whole group should open on its
 * own screen (name and programs).
 */
public interface ProgramListener {

    void onProgramSelected(com.talnotec.homeworkouts.model.ProgramObject program);

    void onGroupLoaded(String name, List<com.talnotec.homeworkouts.model.ProgramObject> programs);
}
