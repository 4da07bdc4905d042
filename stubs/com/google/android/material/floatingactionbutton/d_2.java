// Stand-in for the material library's floating action button helper: the button view, its stored
// rotation and the update that follows a rotation change (nothing is drawn here).
package com.google.android.material.floatingactionbutton;

import android.view.View;

public class d_2 {
    public final View y;
    public float r;

    public d_2(View y) {
        this.y = y;
    }

    /** Updates the button's drawables from the stored rotation r. */
    public void v() {
    }
}
