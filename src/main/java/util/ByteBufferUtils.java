package util;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Glide's stream-to-buffer copy under the name the callers use.
 */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static ByteBuffer toByteBuffer(InputStream stream) throws IOException {
        return ByteBufferUtil.fromStream(stream);
    }
}
