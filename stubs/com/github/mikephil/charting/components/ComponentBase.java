// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

/** What every chart part has: on/off, text colour and size, offsets (pixels). */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = 10f;
    public float xOffset = 5f;
    public float yOffset = 5f;

    /** Text size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
