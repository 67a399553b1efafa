/*
 * Checks two helpers through their behaviour alone: SortedCursor, which wraps a cursor and
 * presents its rows ordered by one column, and SettingsReader, which reads a key from one of three
 * settings tables picked by number. The cursor tests read MatrixCursor rows back through the
 * wrapper, and the reader test writes through Robolectric's Settings tables first.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    @Test
    public void sortedCursorOrdersCaseSensitivelyAndStably() {
        // Rows b/1, B/2, a/3, b/4 sort by name as B, a, b, b, since capitals come before small
        // letters in a char-by-char compare and the two b rows keep their input order, so the
        // values read 2, 3, 1, 4.
        MatrixCursor raw = new MatrixCursor(new String[]{"name", "value"});
        raw.addRow(new Object[]{"b", "1"});
        raw.addRow(new Object[]{"B", "2"});
        raw.addRow(new Object[]{"a", "3"});
        raw.addRow(new Object[]{"b", "4"});
        SortedCursor sorted = new SortedCursor(raw, "name");
        List<String> values = new ArrayList<>();
        for (boolean more = sorted.moveToFirst(); more; more = sorted.moveToNext()) {
            values.add(sorted.getString(1));
        }
        assertEquals(Arrays.asList("2", "3", "1", "4"), values);
        sorted.close();
    }

    @Test
    public void sortedCursorMovesInAndOutOfRange() {
        MatrixCursor raw = new MatrixCursor(new String[]{"name"});
        raw.addRow(new Object[]{"y"});
        raw.addRow(new Object[]{"x"});
        SortedCursor sorted = new SortedCursor(raw, "name");

        // As with Android cursors, an out-of-range move returns false and clamps the position,
        // here -3 to -1, before the first row.
        assertFalse(sorted.moveToPosition(-3));
        assertEquals(-1, sorted.getPosition());
        assertTrue(sorted.moveToNext());
        assertEquals("x", sorted.getString(0));
        // From row 0 a move of 5 overshoots both rows and stops at 2, the row count, just past the
        // last row; moveToPrevious then lands on row 1.
        assertFalse(sorted.move(5));
        assertEquals(2, sorted.getPosition());
        assertTrue(sorted.moveToPrevious());
        assertEquals("y", sorted.getString(0));
        assertTrue(sorted.moveToLast());
        assertEquals(1, sorted.getPosition());
        sorted.close();
    }

    @Test
    public void readerNumbersTheTablesOneToThree() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, "key", "secure");
        Settings.System.putString(resolver, "key", "system");
        Settings.Global.putString(resolver, "key", "global");
        SettingsReader reader = new SettingsReader(RuntimeEnvironment.getApplication());

        assertEquals("secure", reader.readSetting(1, "key").second);
        assertEquals("system", reader.readSetting(2, "key").second);
        assertEquals("global", reader.readSetting(3, "key").second);
        // An absent key still gives a result, with first true and second null, whereas table 4
        // gives no result at all.
        assertTrue(reader.readSetting(1, "missing").first);
        assertNull(reader.readSetting(1, "missing").second);
        assertNull(reader.readSetting(4, "key"));
    }
}
