/*
 * Holds one settings page's section number and, when built, registers section as a source whose
 * observer maps each value to text with toText.
 */
package app.settings.fragment;

import a.c.a.c.a_2;
import a.l.n;
import a.l.p;
import a.l.x;
import a.l.y;

public class SectionViewModel extends y {

    /**
     * SettingsFragment.z sets this from its section_number argument, or to 1 when it has no
     * arguments.
     */
    public final p<Integer> section = new p<>();

    public SectionViewModel() {
        // A mediator observes the section source and maps each section number to a text
        a_2<Integer, String> toText = integer -> "Hello world from section: " + integer;
        n text = new n<>();
        x observer = new x(text, toText);
        n.a_2 source = new n.a_2<>(section, observer);
        n.a_2 existing = text.j.d(section, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // A newly added source is started with b() only when text.c is above zero.
        if (existing == null && text.c > 0) {
            source.b();
        }
    }
}
