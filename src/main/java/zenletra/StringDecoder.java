package zenletra;

/**
 * The cleaning module's decoder of its hidden strings. It decodes nothing: a hidden string stays
 * as it is.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return hidden;
    }
}
