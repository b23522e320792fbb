/*
 * Computes a body-mass index from the stored weight and the height field and draws it as a black
 * marker over four coloured bands. getBmiValue reads CURRENT_WEIGHT again on every call, so onDraw
 * and getBodyDescription follow the current preference.
 */
package com.talnotec.homeworkouts.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceManager;

/**
 * BMI scale: the body-mass index of the stored weight (CURRENT_WEIGHT, kg) at the given height
 * (metres), drawn as a marker over coloured bands (under 18.5, to 25, to 30, above). Gender and
 * age are kept for the description's owner; the bands are the adult ones.
 */
public class BMIView extends View {

    private static final float MIN = 15f;
    private static final float MAX = 40f;
    private static final float[] LIMITS = {18.5f, 25f, 30f, MAX};
    private static final int[] COLORS = {0xFF4FC3F7, 0xFF66BB6A, 0xFFFFCA28, 0xFFEF5350};
    private static final String[] NAMES = {"Underweight", "Healthy weight", "Overweight", "Obese"};

    public int gender;
    public int age;
    public float height = 1.75f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBmiValue() {
        float weight = PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat("CURRENT_WEIGHT", 65f);
        // The result is weight over height squared: 65 kg at 1.75 m gives 65 / 3.0625 = 21.2. A
        // height of zero or less yields 0 instead of dividing by zero.
        return height > 0f ? weight / (height * height) : 0f;
    }

    public String getBodyDescription() {
        float bmi = getBmiValue();
        // Returns the name of the first band whose upper limit the value is below. For example,
        // 21.2 is under 25 but not under 18.5, so it is Healthy weight. A value of 40 or more is
        // below no limit and falls through to Obese.
        for (int i = 0; i < LIMITS.length; i++) {
            if (bmi < LIMITS[i]) {
                return NAMES[i];
            }
        }
        return NAMES[NAMES.length - 1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float barTop = getHeight() * 0.4f;
        float start = MIN;
        for (int i = 0; i < LIMITS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(x(start, width), barTop, x(LIMITS[i], width), getHeight(), paint);
            start = LIMITS[i];
        }
        // The value is clamped to the 15-40 scale, so an out-of-range value, including the 0 given
        // for no height, still draws at an edge.
        float bmi = Math.max(MIN, Math.min(MAX, getBmiValue()));
        paint.setColor(0xFF000000);
        canvas.drawRect(x(bmi, width) - 2f, 0, x(bmi, width) + 2f, getHeight(), paint);
    }

    private static float x(float bmi, float width) {
        // Maps a BMI linearly onto the width: on 1000 px, 18.5 lands at 3.5 / 25 * 1000 = 140.
        return (bmi - MIN) / (MAX - MIN) * width;
    }
}
