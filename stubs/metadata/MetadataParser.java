// Stand-in for the media player library's metadata decoder.
package metadata;

import androidx.media2.exoplayer.external.metadata.Metadata;

public interface MetadataParser {
    Metadata parse(MetadataBuffer input);
}
