// Argument handed to TableFactory when a table is created.
class TableArgument {
    /**
     * The value is not stored, so every instance is alike.
     */
    TableArgument(int value) {
    }
}
