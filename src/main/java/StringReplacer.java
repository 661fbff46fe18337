// Small helper that replaces every occurrence of a substring within a String
// using a simple indexOf/substring loop.
class StringReplacer {
    static int callCount;
    static String text;
    static int marker;

    static final String replaceAll(byte mask, String repl, String target, String source) {
        int marker;
        boolean enabled = Base64Alphabet.enabled;

        callCount += 1;
        marker = source.indexOf(target);

        while (-1 != marker) {
            source = source.substring(0, marker) + repl + source.substring(target.length() + marker);
            marker = source.indexOf(target, marker + repl.length());

            if (enabled) {
                return source;
            }
        }
        // Any mask other than 46 triggers a nested call with null arguments.
        if (mask != 46) {
            replaceAll((byte) 0x35, null, null, null);
        }
        return source;
    }
}
