package chartevents;

/**
 * Marker type of screens that drive a chart from a seek bar (ReportActivity); it adds nothing to
 * SeekBar.OnSeekBarChangeListener, which those screens implement as well.
 */
public interface SeekBarListener {
}
