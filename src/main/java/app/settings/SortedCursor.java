/*
 * Snapshots one column of a wrapped cursor, sorts the snapshot, and then serves the wrapped rows
 * in that order. Each move method goes through moveToPosition, which turns a sorted position into
 * the row's original index and moves the wrapped cursor there. Column reads are not remapped; they
 * go to the wrapped cursor wherever it sits.
 */
package app.settings;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Cursor wrapper that presents the rows of the wrapped cursor sorted by the given column.
 */
public class SortedCursor extends CursorWrapper implements Comparator<SortedCursor.Row> {
    /**
     * Its size is the row count this wrapper navigates, and it is fixed at construction.
     */
    public final ArrayList<Row> rows;
    public Cursor cursor;
    /**
     * This is the sorted position, kept apart from the wrapped cursor's own position. An
     * out-of-range move leaves it at -1 or at rows.size().
     */
    public int position;

    public SortedCursor(Cursor cursor, String columnName) {
        super(cursor);
        int index = 0;
        this.rows = new ArrayList<>();
        this.position = 0;
        this.cursor = cursor;

        // An empty cursor skips the scan and the column lookup, so a missing column only throws
        // when there are rows.
        if (cursor.getCount() > 0) {
            int columnIndex = cursor.getColumnIndexOrThrow(columnName);
            // The scan leaves the wrapped cursor after its last row, so callers must move before
            // reading.
            for (this.cursor.moveToFirst(); !this.cursor.isAfterLast(); this.cursor.moveToNext()) {
                Row row = new Row();
                row.value = cursor.getString(columnIndex);
                row.originalIndex = index;
                this.rows.add(row);
                index++;
            }
        }

        // Collections.sort is stable, so rows with equal values keep their original relative
        // order.
        Collections.sort(this.rows, this);
    }

    @Override
    public int compare(Row row, Row row2) {
        // This is case-sensitive and compares UTF-16 code units, so "B" sorts before "a". A null
        // value in either row throws NullPointerException.
        return row.value.compareTo(row2.value);
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean move(int offset) {
        return this.moveToPosition(this.position + offset);
    }

    @Override
    public boolean moveToFirst() {
        return this.moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        // On an empty cursor this asks for -1, which sets position to -1 and returns false.
        return this.moveToPosition(this.getCount() - 1);
    }

    @Override
    public boolean moveToNext() {
        return this.moveToPosition(this.position + 1);
    }

    @Override
    public boolean moveToPosition(int position) {
        int pos;
        // Example: the values b, a, c sort to a, b, c with original indexes 1, 0, 2, so position 0
        // moves the wrapped cursor to row 1.
        if (position >= 0 && position < this.rows.size()) {
            this.position = position;
            pos = this.rows.get(this.position).originalIndex;
        } else {

            // Out of range, position is clamped to -1 or rows.size() so that moveToNext or
            // moveToPrevious can step back in. The raw value is still passed down, so the wrapped
            // cursor's move fails too.
            if (position < 0) {
                this.position = -1;
            }

            pos = position;
            if (position >= this.rows.size()) {
                this.position = this.rows.size();
            }
        }

        return this.cursor.moveToPosition(pos);
    }

    @Override
    public boolean moveToPrevious() {
        return this.moveToPosition(this.position - 1);
    }

    /**
     * Pairs a column value with that row's index in the wrapped cursor.
     */
    public static class Row {
        public String value;
        public int originalIndex;
    }
}
