/*
 * Wraps one buffer so that one Glide header parser at a time can be asked for its image type,
 * through ImageHeaderParserUtils.getType.
 */
package app.glide.image;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Glide's reading of a buffer's image type with one header parser (ImageHeaderParserUtils).
 */
public final class ByteBufferReader {
    private final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * With a one-element list, the result is this parser's answer, or UNKNOWN when it cannot tell.
     */
    public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        return ImageHeaderParserUtils.getType(Collections.singletonList(parser), buffer);
    }
}
