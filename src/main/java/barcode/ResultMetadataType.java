package barcode;

/**
 * ZXing's result metadata key under the name the MaxiCode reader uses.
 */
public final class ResultMetadataType {
    public static final com.google.zxing.ResultMetadataType ERROR_CORRECTION_LEVEL =
            com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL;

    private ResultMetadataType() {
    }
}
