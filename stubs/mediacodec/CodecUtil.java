// Stand-in for the media player library's codec utilities: the codec-string pattern, the matcher
// role and the query failure.
package mediacodec;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** A codec profile such as "avc1.64001F" or "mp4a.40.2": a four-character tag, then parts. */
    public static final Pattern CODEC_PATTERN = Pattern.compile("^([a-z0-9]{4})((\\.[0-9A-Fa-f]+)*)$");

    /** Scores a codec: 1 supported, 0 unsupported, -1 query failed. */
    public interface InfoMatcher {
        int matches(Object other);
    }

    /** Thrown when a codec's capabilities can't be read. */
    public static class QueryException extends Exception {
        public QueryException(String message) {
            super(message);
        }
    }
}
