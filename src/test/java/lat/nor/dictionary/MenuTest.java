/*
 * Exercises Menu through its shared static records map and its main loop. Each test first empties
 * the map, since every batch writes into that one map and pairs would otherwise carry over between
 * tests. One test drives main end to end with swapped standard streams; the other two load batches
 * directly and inspect the stored lists.
 */
package lat.nor.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

    @Before
    public void clearRecords() {
        Menu.records.clear();
    }

    @Test
    public void mainLooksUpEachTypedWord() throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        try {
            // Main trims and lowercases each line with Locale.ROOT, so "  Ærlig " is looked up as
            // "ærlig".
            System.setIn(new ByteArrayInputStream(
                    "  Ærlig \n\nhele verden\nxyzzy\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(captured, true, StandardCharsets.ISO_8859_1));
            Menu.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests on the real streams even if main throws.
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // Menu's own PrintStream has already encoded the text as UTF-8, and the capturing stream
        // passes those bytes through unchanged, so UTF-8 is the right decoding here.
        String out = captured.toString(StandardCharsets.UTF_8);
        assertTrue(out, out.contains("ærlig: godīgs, kvadrāts, godīgais, godīgi, krietnam, pakļauti,"));
        assertTrue(out, out.contains("hele verden: vispasaules\n"));
        assertTrue(out, out.contains("No translation found for \"xyzzy\""));
        // Three answers, then the prompt left open when the input ends: the blank line adds none.
        assertEquals(out, 4, out.split("\n").length);
    }

    @Test
    public void repeatedKeyKeepsValuesInLoadOrderAndRepeatedPairOnce() {
        OtherRecords.check();
        OtherRecords1.check();
        assertEquals(Arrays.asList("godīgs", "kvadrāts", "godīgais", "godīgi", "krietnam", "pakļauti",
                "sirsnīgs", "taisne", "vaļsirdīgi"), new ArrayList<>(Menu.records.get("ærlig")));
        // Lists in a TreeMap compare both value order and key set, whatever order the HashMap
        // iterates in.
        Map<String, List<String>> before = snapshot();
        // Loading a batch again leaves the map unchanged because each value set drops pairs it
        // already holds.
        OtherRecords1.check();
        assertEquals(before, snapshot());
    }

    @Test
    public void accentedHyphenatedAndSpacedKeysStayDistinct() {
        OtherRecords.check();
        OtherRecords1.check();
        // Keys are stored exactly as passed, so a hyphen, an accent or a space makes a separate
        // entry.
        assertEquals(Arrays.asList("ceturksni"), new ArrayList<>(Menu.records.get("nabo")));
        assertEquals(Arrays.asList("kaimiņš"), new ArrayList<>(Menu.records.get("nabo-")));
        assertEquals(Arrays.asList("ak"), new ArrayList<>(Menu.records.get("ah")));
        assertEquals(Arrays.asList("ak"), new ArrayList<>(Menu.records.get("åh")));
        assertEquals(Arrays.asList("vispasaules"), new ArrayList<>(Menu.records.get("hele verden")));
        assertEquals(Arrays.asList("pasaule", "universa"), new ArrayList<>(Menu.records.get("verden")));
    }

    private static Map<String, List<String>> snapshot() {
        Map<String, List<String>> copy = new TreeMap<>();
        Menu.records.forEach((key, values) -> copy.put(key, new ArrayList<>(values)));
        return copy;
    }
}
