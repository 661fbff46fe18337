// Base class of the codecs, built from an int value.
class BaseCodec {
    /**
     * The value is not stored, so every instance is alike.
     */
    BaseCodec(int value) {
    }
}
