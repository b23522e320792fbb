/*
 * Mutable holder of an amount, a label, a limit and an offset.
 */
package com.talnotec.homeworkouts.model;

public final class SummaryRecord {

    public int amount;
    public String label;
    public int limit;
    public int offset;
}
