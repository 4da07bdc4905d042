package callbacks;

/**
 * Receives the position of a tapped font sample.
 */
public interface FontListener {
    void onFontClick(int position);
}
