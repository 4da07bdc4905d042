package callbacks;

/**
 * Receives the position of a tapped item: a home item for MainActivity, an editor option for
 * photo_maker.
 */
public interface ItemListener {
    void onItemClick(int position);
}
