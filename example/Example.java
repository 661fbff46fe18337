// Example: runs the four jobs on the text given, with an optional target and replacement.
class Example {
    /**
     * Needs at least one argument, since args[0] is read unchecked and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) {
        String text = args[0];
        // Target and replacement come from the arguments only when three or more are given; with
        // exactly two, args[1] is ignored.
        String target = args.length > 2 ? args[1] : " ";
        String replacement = args.length > 2 ? args[2] : "_";

        System.out.println("encoded:  " + UrlEncoder.encode(text, false));
        // Replacement goes before target, so "_" replaces each " " by default.
        System.out.println("replaced: " + StringReplacer.replaceAll((byte) 46, replacement, target, text));
        try {
            // The result is dropped; this call is made only to show its failure.
            UrlEncoder.encode(text, true);
        } catch (RuntimeException e) {
            // Prints every level of the cause chain until getCause() returns null.
            for (Throwable t = e; t != null; t = t.getCause()) {
                System.out.println("failed:   " + t.getClass().getName() + ": " + t.getMessage());
            }
        }
        System.out.println("table:    " + StringCipher.table.getClass().getName());
    }
}
