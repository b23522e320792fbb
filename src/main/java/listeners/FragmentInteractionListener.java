package listeners;

/** Host of the settings screen (the main screen). */
public interface FragmentInteractionListener {
}
