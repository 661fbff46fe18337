// Tests of UrlEncoder: form-encoding and the reported failure.
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UrlEncoderTest {
    @Test
    public void encodesFormText() {
        // Space becomes "+"; letters, digits, ".", "-", "*" and "_" pass through unchanged.
        assertEquals("Hello+world.-*_09", UrlEncoder.encode("Hello world.-*_09", false));
    }

    @Test
    public void percentEncodesAsciiLatin1AndWindows1252() {
        assertEquals("%7E%2F%E9%80%9F%3F", UrlEncoder.encode("~/\u00e9\u20ac\u0178\u0904", false));
    }

    @Test
    public void failedEncodeCarriesDescriptionAndCauses() {
        try {
            UrlEncoder.encode("x", true);
            // fail() throws AssertionError, which the RuntimeException catch does not catch.
            fail();
        } catch (RuntimeException e) {
            // Outer exception and first cause must carry the same message.
            assertEquals(",true)", e.getMessage());
            assertEquals(",true)", e.getCause().getMessage());
            assertTrue(e.getCause().getCause() instanceof NullPointerException);
        }
    }
}
