// Own stand-in for Glide's AnimatedImageDecoder (private constructor and fields, package-private decode).
package app.glide.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BitmapDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool pool;

    public BitmapDecoder(List<ImageHeaderParser> parsers, ArrayPool pool) {
        this.parsers = parsers;
        this.pool = pool;
    }

    public static Resource<Drawable> decodeBitmap(ByteBuffer buffer, int width, int height, Options options) throws IOException {
        // Glide's decoding reads neither the header parsers nor the pool (only its handles does).
        return AnimatedImageDecoder.byteBufferDecoder(Collections.emptyList(), null).decode(buffer, width, height, options);
    }
}
