/*
 * Before each draw, it compares the current rotation of view y with the stored field r. When they
 * differ, it stores the new value and calls v(). It always returns true, so the pending draw goes
 * ahead.
 */
package fab.animation;

import android.view.ViewTreeObserver;

/** Keeps the stored rotation in sync with the view's rotation before each draw. */
public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final com.google.android.material.floatingactionbutton.d_2 floatingActionButton;

  public RotationPreDrawListener(com.google.android.material.floatingactionbutton.d_2 floatingActionButton) {
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  public boolean onPreDraw() {
    com.google.android.material.floatingactionbutton.d_2 fab = floatingActionButton;
    float currentFabRotation = fab.y.getRotation();
    if (fab.r != currentFabRotation) {
      fab.r = currentFabRotation;
      fab.v();
    }
    return true;
  }
}
