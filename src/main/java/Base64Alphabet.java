// Table of 64 characters: A-Z, a-z, 0-9, then '*' and '-'.
class Base64Alphabet {
    /**
     * Entries 0 to 63 are filled once by the static initializer.
     */
    private static char[] alphabet = new char[64];
    static long stamp;
    public static boolean enabled;

    static {
        for (int counter = 0; 26 > counter; counter += 1) {
            // Index 0 gives 65, 'A'; index 25 gives 'Z'.
            alphabet[counter] = (char) (counter + 65);
        }
        for (int counter = 26; 52 > counter; counter += 1) {
            // Offset 71 turns index 26 into 97, 'a'.
            alphabet[counter] = (char) (counter + 71);
        }
        for (int counter = 52; 62 > counter; counter += 1) {
            // Index 52 minus 4 gives 48, '0'; index 61 gives '9'.
            alphabet[counter] = (char) (counter - 4);
        }

        alphabet[63] = '-';
        alphabet[62] = '*';
    }

    Base64Alphabet(int value) {
    }
}
