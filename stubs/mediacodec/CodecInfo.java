// Stand-in for the media player library's codec description: a name and the MIME types it
// decodes (null when its capabilities can't be read).
package mediacodec;

import java.util.List;

import androidx.media2.exoplayer.external.Format;

public final class CodecInfo {
    public final String name;
    public final List<String> mimeTypes;

    public CodecInfo(String name, List<String> mimeTypes) {
        this.name = name;
        this.mimeTypes = mimeTypes;
    }

    public boolean isFormatSupported(Format format) throws CodecUtil.QueryException {
        if (mimeTypes == null) {
            throw new CodecUtil.QueryException("Capabilities of " + name + " can't be read");
        }
        return mimeTypes.contains(format.m);
    }
}
