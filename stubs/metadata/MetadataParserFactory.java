// Stand-in for the media player library's metadata decoder factory.
package metadata;

import androidx.media2.exoplayer.external.Format;

public interface MetadataParserFactory {
    boolean supportsFormat(Format format);

    MetadataParser createParser(Format format);
}
