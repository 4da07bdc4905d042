// Stand-in for the media player library's seek parameters: how far before and after the target a seek may land.
package playback;

public final class SeekParams {
    public static final SeekParams EXACT = new SeekParams(0, 0);
    public static final SeekParams CLOSEST_SYNC = new SeekParams(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekParams PREVIOUS_SYNC = new SeekParams(Long.MAX_VALUE, 0);
    public static final SeekParams NEXT_SYNC = new SeekParams(0, Long.MAX_VALUE);
    public static final SeekParams DEFAULT = EXACT;

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * No check that both tolerances are non-negative, unlike the library's seek parameters, which
     * reject a negative one.
     */
    public SeekParams(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SeekParams)) return false;
        SeekParams that = (SeekParams) other;
        return toleranceBeforeUs == that.toleranceBeforeUs && toleranceAfterUs == that.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toleranceBeforeUs) * 31 + Long.hashCode(toleranceAfterUs);
    }
}
