/*
 * Static helpers that ask each parser in the list, in order, for an image's orientation or type
 * and return the first definite answer. Method a returns -1 and the type methods return UNKNOWN
 * when the input is null or no parser answers. The two stream methods wrap a stream that lacks
 * mark support in a ChannelSelection built with the pool, then mark it and reset it after every
 * parser, so each parser reads from the same start. The ByteBuffer method rewinds instead.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stream.ChannelSelection;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.DeviceInfo2;

public final class a_2 {
    public static int a(@NonNull DeviceInfo2 arrayPool, @Nullable InputStream inputStream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new ChannelSelection(inputStream, arrayPool);
        }
        // 5242880 is 5 × 1024 × 1024. By the InputStream contract, reset may fail if a parser
        // reads more than this many bytes past the mark.
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i10);
            try {
                // -1 is this method's "no answer" value too, so a parser that returns -1 passes
                // the turn to the next parser.
                int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on every exit, including a return or an exception, so the next parser, or
                // the stream left after returning, starts again at the marked position.
                inputStream.reset();
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            try {
                ImageHeaderParser.ImageType type = parsers.get(i10).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // rewind sets the position to zero, not to where it was on entry. Each parser
                // therefore reads from the buffer's start, and the buffer is left at zero.
                byteBuffer.rewind();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType c(@NonNull DeviceInfo2 arrayPool, @Nullable InputStream inputStream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new ChannelSelection(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int i10 = 0; i10 < size; i10++) {
            try {
                ImageHeaderParser.ImageType type = parsers.get(i10).getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
