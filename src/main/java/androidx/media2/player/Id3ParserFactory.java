package androidx.media2.player;

import android.annotation.SuppressLint;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Arrays;

import metadata.MetadataBuffer;
import metadata.MetadataParser;
import metadata.MetadataParserFactory;

@SuppressLint("RestrictedApi")
public final class Id3ParserFactory implements MetadataParserFactory {
    @Override
    public boolean supportsFormat(Format format) {
        return "application/id3".equals(format.m);
    }

    @Override
    public MetadataParser createParser(Format format) {
        return new MetadataParser() {
            @Override
            public Metadata parse(MetadataBuffer input) {
                long presentationTimeUs = input.timeUs;
                ByteBuffer buffer = input.data;
                // array() needs a writable, array-backed buffer. The backing array is copied up
                // to the limit, so later writes to the buffer leave the frame unchanged.
                byte[] bytes = buffer.array();
                ByteArrayFrame frame = new ByteArrayFrame(presentationTimeUs, Arrays.copyOf(bytes, buffer.limit()));
                return new Metadata(frame);
            }
        };
    }
}
