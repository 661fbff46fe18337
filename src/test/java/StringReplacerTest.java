// Tests of StringReplacer.replaceAll.
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringReplacerTest {
    @Test
    public void replacesEveryOccurrence() {
        assertEquals("a-b-c", StringReplacer.replaceAll((byte) 46, "-", "/", "a/b/c"));
    }

    @Test
    public void replacementMayContainTarget() {
        // Each original "a" becomes "aa" once, so inserted text is never scanned again.
        assertEquals("aabaa", StringReplacer.replaceAll((byte) 46, "aa", "a", "aba"));
    }

    @Test
    public void enabledStopsAfterFirstReplacement() {
        // The flag is static and shared; finally resets it even when the assertion fails.
        Base64Alphabet.enabled = true;
        try {
            // With the flag set, only the first "/" is replaced.
            assertEquals("a-b/c", StringReplacer.replaceAll((byte) 46, "-", "/", "a/b/c"));
        } finally {
            Base64Alphabet.enabled = false;
        }
    }
}
