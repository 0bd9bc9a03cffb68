package lat.nor.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stores the Norwegian-to-Latvian pairs that the OtherRecords batches pass in, and starts the
 * program: it loads every batch, then looks up each word typed on standard input.
 */
public class Menu {

    /** Each Norwegian key with its Latvian values in load order, every pair held once. */
    static final Map<String, Set<String>> records = new HashMap<>();

    /**
     * Adds one pair. Keys and values are kept exactly as passed; a repeated key keeps all its
     * values in the order passed, and a pair already held is not added again.
     */
    public static void loadrecords(String key, String value) {
        records.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(value);
    }

    /** Loads every batch once, then translates one word a line until the input ends. */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords1.check();
        OtherRecords2.check();
        OtherRecords3.check();
        OtherRecords4.check();
        OtherRecords5.check();
        OtherRecords6.check();
        OtherRecords7.check();
        OtherRecords8.check();
        OtherRecords9.check();
        OtherRecords10.check();
        OtherRecords11.check();
        OtherRecords12.check();
        OtherRecords13.check();
        OtherRecords14.check();
        OtherRecords15.check();
        OtherRecords16.check();
        OtherRecords17.check();
        OtherRecords18.check();
        OtherRecords19.check();
        OtherRecords20.check();
        OtherRecords21.check();
        OtherRecords22.check();
        OtherRecords23.check();
        OtherRecords24.check();
        OtherRecords25.check();
        OtherRecords26.check();
        OtherRecords27.check();

        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (true) {
            out.print("Norwegian word: ");
            out.flush();
            String line = in.readLine();
            if (line == null) {
                out.println();
                break;
            }
            String word = line.trim().toLowerCase(Locale.ROOT);
            if (word.isEmpty()) {
                continue;
            }
            Set<String> values = records.get(word);
            if (values == null) {
                out.println("No translation found for \"" + word + "\"");
            } else {
                out.println(word + ": " + String.join(", ", values));
            }
        }
    }

}
