package fragments;

/**
 * A BaseFragment screen that asks the user something (the reschedule survey).
 */
public class BaseDialogFragment extends BaseFragment {
}
