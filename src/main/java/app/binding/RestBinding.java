package app.binding;

/**
 * The views of layout fragment_rest_workout (the rest screen), filled in by
 * RestFragment.inflateLayout.
 */
public final class RestBinding {
    public Object adView;
    public Object progressView;
    public Object addTimeView;
    public Object divider;
    public Object timeView;
    public Object nameView;
    public Object skipView;
    public Object countView;
    public Object videoView;
}
