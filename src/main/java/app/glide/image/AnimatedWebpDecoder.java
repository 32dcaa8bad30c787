/*
 * Glide ResourceDecoder that accepts only sources whose header parses as ANIMATED_WEBP and decodes
 * them through the static BitmapDecoder.decodeBitmap. handles asks the owner's header parsers for
 * the image type. decode turns either source into a ByteBuffer before the shared decode call. The
 * owner supplies the parser list and, for streams, the array pool.
 */
package app.glide.image;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.util.ByteBufferUtil;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.engine.Resource;

// kind 0 reads from a ByteBuffer, any other kind from an InputStream
public final class AnimatedWebpDecoder implements ResourceDecoder {
    public final int kind;
    /**
     * Owner whose parsers and pool are read on each handles call; decoding itself goes through a
     * static method.
     */
    public final BitmapDecoder owner;

    public AnimatedWebpDecoder(BitmapDecoder bitmapDecoder, int kind) {
        this.kind = kind;
        this.owner = bitmapDecoder;
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public final boolean handles(Object source, Options options) throws IOException {
        boolean handled = false;
        int kind = this.kind;
        BitmapDecoder bitmapDecoder = this.owner;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                List list = (List) bitmapDecoder.parsers;
                ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
                // A null buffer leaves the type UNKNOWN, so handles returns false.
                if (byteBuffer != null) {
                    ByteBufferReader byteBufferReader = new ByteBufferReader(byteBuffer);
                    int size = list.size();
                    // Parsers are tried in list order, and the first non-UNKNOWN answer wins. If
                    // an earlier parser reports WEBP, the loop stops there and the source is
                    // rejected, even if a later parser would report ANIMATED_WEBP.
                    for (int index = 0; index < size; index++) {
                        imageType = byteBufferReader.parseType((ImageHeaderParser) list.get(index));
                        if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                            break;
                        }
                    }
                }
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    handled = true;
                }
                return handled;
            default:
                InputStream inputStream = (InputStream) source;
                ArrayPool arrayPool = (ArrayPool) bitmapDecoder.pool;
                // The array pool lets the parsers borrow scratch buffers while reading the stream
                // header.
                if (ImageHeaderParserUtils.getType((List) bitmapDecoder.parsers, inputStream, arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    handled = true;
                }
                return handled;
        }
    }

    @Override // com.bumptech.glide.load.ResourceDecoder
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        int kind = this.kind;
        BitmapDecoder bitmapDecoder = this.owner;
        switch (kind) {
            case 0:
                ByteBuffer bufferSource = (ByteBuffer) source;
                // getClass() only forces a NullPointerException when owner is null; the decode
                // call that follows is static.
                bitmapDecoder.getClass();
                return BitmapDecoder.decodeBitmap(bufferSource, width, height, options);
            default:
                // The whole stream is read into a ByteBuffer so that both kinds share one decode
                // path.
                ByteBuffer streamSource = ByteBufferUtil.fromStream((InputStream) source);
                bitmapDecoder.getClass();
                return BitmapDecoder.decodeBitmap(streamSource, width, height, options);
        }
    }
}
