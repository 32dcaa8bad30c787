package barcode;

/**
 * ZXing's barcode format constant under the name the MaxiCode reader uses.
 */
public final class BarcodeFormat {
    public static final com.google.zxing.BarcodeFormat MAXICODE = com.google.zxing.BarcodeFormat.MAXICODE;

    private BarcodeFormat() {
    }
}
