package callbacks;

/**
 * Receives the position of a tapped background or gradient.
 */
public interface BackgroundListener {
    void onBackgroundClick(int position);
}
