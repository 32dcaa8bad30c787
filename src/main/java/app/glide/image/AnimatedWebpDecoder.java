package app.glide.image;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

// kind 0 reads from a ByteBuffer, any other kind from an InputStream
public final class AnimatedWebpDecoder implements ResourceDecoder {
    public final int kind;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool pool;

    public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool pool, int i) {
        this.kind = i;
        this.parsers = parsers;
        this.pool = pool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        // Only animated WebP is accepted; every other detected type, including UNKNOWN, returns
        // false so other decoders can take the input.
        boolean z = false;
        int i = this.kind;
        switch (i) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // A null buffer or an empty parser list gives UNKNOWN, so handles returns false.
                // Parsers are tried in list order and the first answer other than UNKNOWN wins,
                // even when it is not animated WebP.
                ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(this.parsers, byteBuffer);
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    z = true;
                }
                return z;
            default:
                InputStream inputStream = (InputStream) obj;
                ArrayPool arrayPool = this.pool;
                if (ImageHeaderParserUtils.getType(this.parsers, inputStream, arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        int i3 = this.kind;
        switch (i3) {
            case 0:
                return AnimatedImageDecoder.byteBufferDecoder(this.parsers, this.pool).decode((ByteBuffer) obj, i, i2, options);
            default:
                // Glide's stream decoder turns the stream into a ByteBuffer first, so both kinds
                // reach ImageDecoder through the same kind of source.
                return AnimatedImageDecoder.streamDecoder(this.parsers, this.pool).decode((InputStream) obj, i, i2, options);
        }
    }
}
