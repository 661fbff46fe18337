// Holds a table built from a string that is decoded with a five-byte XOR key.
final class StringCipher {
    static Base64Alphabet table;

    static {
        // Decoding runs in the static initializer, so table is built when the class initializes.
        char[] chars = toKeyedChars("");
        table = TableFactory.create(41, fromKeyedChars(chars), new TableArgument(-120));
    }

    /**
     * Only a one-character input has that character XORed with 0x31; any other length comes back
     * unchanged.
     */
    private static char[] toKeyedChars(String input) {
        char[] res = input.toCharArray();

        if (res.length == 1) {
            res[0] ^= 0x31;
        }
        return res;
    }

    /**
     * XORs chars in place, so the caller's array is changed, cycling five keys by position: index
     * 7 uses 7 % 5 = 2, key 0x1C. The result is interned, so equal results share one instance.
     */
    private static String fromKeyedChars(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x5E;
                    break;
                case 1:
                    key = 0x58;
                    break;
                case 2:
                    key = 0x1C;
                    break;
                case 3:
                    key = 0x45;
                    break;
                default:
                    key = 0x31;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars)
            .intern();
    }
}
