// Wraps a caught exception with a description of the failed call.
class ErrorHandler {
    /**
     * Message goes first and the cause second; the caller throws the returned exception.
     */
    static RuntimeException wrap(RuntimeException cause, String message) {
        return new RuntimeException(message, cause);
    }
}
