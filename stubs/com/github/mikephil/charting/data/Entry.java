// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.data;

/** One point: x and y, plus an optional payload. */
public class Entry {
    public float x;
    public float y;
    public Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
