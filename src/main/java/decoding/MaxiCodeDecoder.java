package decoding;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * ZXing's MaxiCode decoder under the name the reader uses; the int its caller passes selects nothing here.
 */
public final class MaxiCodeDecoder {
    private final Decoder decoder = new Decoder();

    public MaxiCodeDecoder(int kind) {
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitMatrix bits, Map hints) throws ChecksumException, FormatException {
        return decoder.decode(bits, hints);
    }
}
