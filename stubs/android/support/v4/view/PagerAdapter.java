// Stand-in for the support-library PagerAdapter (support-v4, not on the class path) that the served
// material-calendarview 1.4.3 was built against: the androidx PagerAdapter under its old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
