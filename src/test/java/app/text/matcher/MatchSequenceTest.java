/*
 * Uses MatchSequence as a split on commas. A finder lambda returns the next match as a position
 * and a length. The iterator yields the ranges between matches, which are cut from the input. The
 * limit caps how many parts come out.
 */
package app.text.matcher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class MatchSequenceTest {

    @Test
    public void splitsAroundTheMatchesUpToTheLimit() {
        assertEquals(List.of("a", "b", "", "c"), parts("a,b,,c", 0));
        assertEquals(List.of("a", "b,,c"), parts("a,b,,c", 2));
    }

    private static List<String> parts(String input, int limit) {
        // The finder returns a Pair of index and length 1, or null when no comma remains, which
        // ends matching. With limit 0 the input "a,b,,c" gives four parts, including the empty one
        // between the two commas. With limit 2, the second part keeps the whole rest, "b,,c".
        MatchSequence sequence = new MatchSequence(input, 0, limit, (text, from) -> {
            int index = text.toString().indexOf(',', from);
            return index < 0 ? null : new Pair<>(index, 1);
        });
        List<String> parts = new ArrayList<>();
        for (Iterator<IntRange> it = sequence.iterator(); it.hasNext(); ) {
            IntRange range = it.next();
            // IntRange is inclusive, so the substring ends at last + 1. The empty part comes back
            // as a range whose last is first - 1.
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return parts;
    }
}
