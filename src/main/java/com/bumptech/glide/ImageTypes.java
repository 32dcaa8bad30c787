package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Glide's reading of a stream's image type (ImageHeaderParserUtils), in the argument order the callers use.
 */
public final class ImageTypes {
    private ImageTypes() {
    }

    public static ImageHeaderParser.ImageType getType(ArrayPool pool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, pool);
    }
}
