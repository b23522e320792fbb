/*
 * Keeps an ordered list of sections and flattens them into one run of rows: each section gives one
 * header row when hasHeader() is true, then as many rows as its a() returns. The counting, typing
 * and binding methods all walk the sections in the same order, subtracting each section's size
 * from the position until it falls inside one. The view-type code carries the section index, so
 * view creation finds the section and its layouts again.
 */
package history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import Q7.a_2;
import v1.A_2;
import v1.Z_2;

/**
 * A RecyclerView adapter that shows its sections one after another, each as its header (if it
 * has one) followed by its items.
 */
public final class HistoryAdapter extends A_2 {

    private static final int HEADER = 0;
    private static final int ITEM = 1;

    public final ArrayList<a_2> sections = new ArrayList<>();

    public final void addSection(a_2 section) {
        sections.add(section);
    }

    public final void clear() {
        sections.clear();
    }

    @Override
    public final int b() {
        int count = 0;
        for (a_2 section : sections) {
            count += (section.hasHeader() ? 1 : 0) + section.a();
        }
        return count;
    }

    /** View types: section index * 2 + HEADER or ITEM. */
    @Override
    public final int d(int position) {
        for (int i = 0; i < sections.size(); i++) {
            a_2 section = sections.get(i);
            int size = (section.hasHeader() ? 1 : 0) + section.a();
            if (position < size) {
                // With sections [header plus 2 rows, no header plus 3 rows], position 4 skips the
                // first (size 3), leaving 1 in section 1, which gives type 1*2+ITEM = 3.
                return i * 2 + (section.hasHeader() && position == 0 ? HEADER : ITEM);
            }
            position -= size;
        }
        // By here position has been reduced by every section's size, so the message shows only the
        // overshoot past the last row.
        throw new IndexOutOfBoundsException("No row " + position);
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewType) {
        // Division and modulo undo the encoding in d(); this depends on HEADER and ITEM being 0
        // and 1.
        a_2 section = sections.get(viewType / 2);
        boolean header = viewType % 2 == HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.c(view) : section.d(view);
    }

    @Override
    public final void j(Z_2 holder, int position) {
        for (a_2 section : sections) {
            int size = (section.hasHeader() ? 1 : 0) + section.a();
            if (position < size) {
                if (section.hasHeader()) {
                    if (position == 0) {
                        section.g(holder);
                    } else {
                        // The header takes row 0, so the section's own rows start at position 1.
                        section.h(holder, position - 1);
                    }
                } else {
                    section.h(holder, position);
                }
                // A position past the last row falls through the loop and binds nothing, with no
                // exception here.
                return;
            }
            position -= size;
        }
    }
}
