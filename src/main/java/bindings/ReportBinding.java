package bindings;

/**
 * Views of activity_report (filled one by one by ReportActivity): the banner, both charts, the
 * ad frame and the weight, workout and BMI texts.
 */
public final class ReportBinding {
    public final int kind;
    public Object adView;
    public Object burnedChart;
    public Object adContainer;
    public Object weightChart;
    public Object weightText;
    public Object weightUnitText;
    public Object standardWeightText;
    public Object workoutText;
    public Object kcalText;
    public Object timeText;
    public Object bmiText;
    public Object bmiStatusText;

    public ReportBinding(int kind) {
        this.kind = kind;
    }
}
