// Tests of StringCipher: the class loads and holds its table.
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringCipherTest {
    @Test
    public void holdsTableMadeByFactory() {
        // Reading the field loads StringCipher; comparing exact classes rejects subclasses.
        assertEquals(Base64Alphabet.class, StringCipher.table.getClass());
    }
}
