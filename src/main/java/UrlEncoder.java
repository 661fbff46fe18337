/**
 * Percent-encodes a character sequence one char at a time, producing one output char or a single
 * %XX byte per input char. Letters, digits and . - * _ are kept, space becomes '+', and other
 * chars are written as the hex of their ASCII, Latin-1 or Windows-1252 byte, with '?' as the
 * fallback byte. encode counts its calls in a static field and passes any RuntimeException to
 * ErrorHandler.wrap with a text built from the messages table, whether cs was null, and
 * forceError. The messages table is filled when the class initialises, by running literals through
 * toScrambledChars and then unscramble.
 */
final class UrlEncoder extends BaseCodec {

    Object data;

    static int callCount;

    UrlEncoder(int value) {
        // Hands the value to the BaseCodec constructor and sets nothing else here.
        super(value);
    }

    static final String encode(CharSequence cs, boolean forceError) {
        try {
            // Counted before any work, so a call that then fails is counted too, and a forceError
            // call counts twice because it recurses once.
            callCount++;

            // A null cs throws NullPointerException here, which the catch below wraps.
            int length = cs.length();
            // Sized to the input length, since each char becomes either one char or three ("%XX").
            StringBuilder stringbuilder = new StringBuilder(length);

            // iterate through the sequence and percent-encode it
            for (int index = 0; index < length; ++index) {
                char ch = cs.charAt(index);

                if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')) || ((ch >= '0') && (ch <= '9'))
                        || (ch == '.') || (ch == '-') || (ch == '*') || (ch == '_')) {
                    stringbuilder.append(ch);
                } else if (ch == ' ') {
                    stringbuilder.append('+');
                } else if (((ch <= 0x7F) && (ch > 0)) || ((ch >= 0x00A0) && (ch <= 0x00FF))) { // ASCII and Latin-1 code points
                    // Latin-1 chars turn negative when cast, for example 'é' (0xE9) becomes -23,
                    // but the masks below still take the low eight bits, giving "%E9".
                    byte code = (byte) ch;

                    stringbuilder.append('%');

                    // The high nibble is written first, as an uppercase hex digit. For example,
                    // '/' (0x2F) gives 2 and then F, producing "%2F".
                    int nibble = (code & 0xF0) >> 4;
                    if (nibble <= 9) {
                        stringbuilder.append((char) (nibble + '0'));
                    } else {
                        stringbuilder.append((char) (nibble - 10 + 'A'));
                    }

                    nibble = code & 0xF;
                    if (nibble <= 9) {
                        stringbuilder.append((char) (nibble + '0'));
                    } else {
                        stringbuilder.append((char) (nibble - 10 + 'A'));
                    }
                } else { // other code points are mapped to their Windows-1252 byte, or '?' if there is none
                    byte code;

                    // Maps each char back to its byte in the 0x80 to 0x9F range, for example
                    // U+20AC to 0x80, which is written as "%80".
                    switch (ch) {
                        case (char) 0x20AC:
                            code = (byte) 0x80;
                            break;
                        case (char) 0x201A:
                            code = (byte) 0x82;
                            break;
                        case (char) 0x0192:
                            code = (byte) 0x83;
                            break;
                        case (char) 0x201E:
                            code = (byte) 0x84;
                            break;
                        case (char) 0x2026:
                            code = (byte) 0x85;
                            break;
                        case (char) 0x2020:
                            code = (byte) 0x86;
                            break;
                        case (char) 0x2021:
                            code = (byte) 0x87;
                            break;
                        case (char) 0x02C6:
                            code = (byte) 0x88;
                            break;
                        case (char) 0x2030:
                            code = (byte) 0x89;
                            break;
                        case (char) 0x0160:
                            code = (byte) 0x8A;
                            break;
                        case (char) 0x2039:
                            code = (byte) 0x8B;
                            break;
                        case (char) 0x0152:
                            code = (byte) 0x8C;
                            break;
                        case (char) 0x017D:
                            code = (byte) 0x8E;
                            break;
                        case (char) 0x2018:
                            code = (byte) 0x91;
                            break;
                        case (char) 0x2019:
                            code = (byte) 0x92;
                            break;
                        case (char) 0x201C:
                            code = (byte) 0x93;
                            break;
                        case (char) 0x201D:
                            code = (byte) 0x94;
                            break;
                        case (char) 0x2022:
                            code = (byte) 0x95;
                            break;
                        case (char) 0x2013:
                            code = (byte) 0x96;
                            break;
                        case (char) 0x2014:
                            code = (byte) 0x97;
                            break;
                        case (char) 0x02DC:
                            code = (byte) 0x98;
                            break;
                        case (char) 0x2122:
                            code = (byte) 0x99;
                            break;
                        case (char) 0x0161:
                            code = (byte) 0x9A;
                            break;
                        case (char) 0x203A:
                            code = (byte) 0x9B;
                            break;
                        case (char) 0x0153:
                            code = (byte) 0x9C;
                            break;
                        case (char) 0x017E:
                            code = (byte) 0x9E;
                            break;
                        case (char) 0x0178:
                            code = (byte) 0x9F;
                            break;
                        default:
                            // Any unmapped char, such as a CJK char or either half of a surrogate
                            // pair, is written as "%3F".
                            code = (byte) '?';
                    }

                    stringbuilder.append('%');

                    int nibble = (code & 0xF0) >> 4;
                    if (nibble <= 9) {
                        stringbuilder.append((char) (nibble + '0'));
                    } else {
                        stringbuilder.append((char) (nibble - 10 + 'A'));
                    }

                    nibble = code & 0xF;
                    if (nibble <= 9) {
                        stringbuilder.append((char) (nibble + '0'));
                    } else {
                        stringbuilder.append((char) (nibble - 10 + 'A'));
                    }
                }
            }

            // a null sequence makes the nested call fail
            if (forceError) {
                // This nested call throws inside its own try, and the RuntimeException it passes
                // on is caught by the outer catch.
                encode(null, true);
            }

            return stringbuilder.toString();
        } catch (RuntimeException e) {
            // The message picks messages[0] or messages[1] depending on whether cs was null, then
            // appends forceError and ')'.
            throw ErrorHandler.wrap(e, messages[2] + (cs != null
                ? messages[0] : messages[1]) + ',' + forceError + ')');
        }
    }

    private static String unscramble(char[] chars) {
        // Decodes the array in place, so the caller's array is changed, and returns an interned
        // String.
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
            char ch = chars[index];
            char key;

            // The key repeats every five positions, so indexes 0 and 5 both use 35.
            if (index % 5 == 0) {
                key = 35;
            } else if (index % 5 == 1) {
                key = 28;
            } else if (index % 5 == 2) {
                key = 68;
            } else if (index % 5 == 3) {
                key = 105;
            } else {
                key = 17;
            }

            chars[index] = (char) (ch ^ key);
        }

        return new String(chars).intern();
    }

    private static char[] toScrambledChars(String s) {
        char[] dirty = s.toCharArray();
        // A one-char array gets an extra XOR with 17 here, so unscramble's key of 35 at index 0
        // gives a net XOR of 50 for that char.
        if (dirty.length == 1) {
            dirty[0] ^= 17;
        }
        return dirty;
    }

    /**
     * Filled during class initialisation, before encode can run. encode reads indexes 0 to 2, so
     * the table needs at least three entries.
     */
    private final static String[] messages = {
        unscramble(toScrambledChars("")),
        unscramble(toScrambledChars("")),
        unscramble(toScrambledChars(""))};
}
