// Creates the Base64Alphabet tables.
class TableFactory {
    /**
     * Only value reaches the alphabet; key and argument are ignored.
     */
    static Base64Alphabet create(int value, String key, TableArgument argument) {
        return new Base64Alphabet(value);
    }
}
