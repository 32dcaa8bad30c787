package maxicode;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.Reader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import com.google.zxing.BinaryBitmap;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @param image a binary bitmap containing a binary representation of the MaxiCode
     * @param hints decoding hints passed on to the decoder, may be null
     * @return  {@link Result} encapsulating the results of decoding a {@code MaxiCode}
     * @throws NotFoundException if no MaxiCode is found
     */
    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        BitMatrix bits = image.getBlackMatrix();

        // Find the enclosing rectangle of all set bits
        int left = bits.getWidth();
        int right = -1;
        int top = bits.getHeight();
        int bottom = -1;

        for (int y = 0; y < bits.getHeight(); y++) {
            int[] row = bits.getRow(y, null).getBitArray();
            for (int x = 0; x < bits.getRowSize(); x++) {
                int b = row[x];
                if (b != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    
                    // Each int holds 32 pixels, so word x covers columns x*32 to x*32+31. For
                    // example, word 2 whose lowest set bit is 3 gives column 67.
                    int val = x << 5;
                    if (val < left) {
                        int sum = 0;
                        // Counts trailing zeros of the word, giving the leftmost set pixel; this
                        // terminates because b is non-zero.
                        while ((b << 31 - sum) == 0) {
                            sum++;
                        }
                        if ((val + sum) < left) {
                            left = val + sum;
                        }
                    }
                    
                    // The scan is skipped when this word cannot extend the right edge. Otherwise
                    // the highest set bit is found from bit 31 downwards.
                    if ((val + 31) > right) {
                        int sum = 31;
                        while ((b >>> sum) == 0) {
                            sum--;
                        }
                        if ((val + sum) > right) {
                            right = val + sum;
                        }
                    }
                }
            }
        }

        // If no bit was set, right stays -1 and bottom stays -1, so an empty image ends here.
        if (right < left || bottom < top) {
            throw NotFoundException.getNotFoundInstance();
        }

        int width = right - left + 1;
        int height = bottom - top + 1;
        
        // Sample the symbol into a 30x33 grid; odd rows are shifted by half a module
        BitMatrix grid = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            // Each sample is taken at a module centre. For a height of 66, row 0 reads image row
            // top + 1 and row 1 reads top + 3.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // Odd rows add width/2 before the division by 30, which is half a module to the
                // right.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (bits.get(ix, iy)) {
                    grid.set(x, y);
                }
            }
        }

        DecoderResult decoderResult = decoder.decode(grid, hints);
        
		// No corner points are reported for this format.
		Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
		
        String ecLevel = decoderResult.getECLevel();
        
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        
		return result;
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final void reset() {
        // Nothing needs to be done here
    }

}
