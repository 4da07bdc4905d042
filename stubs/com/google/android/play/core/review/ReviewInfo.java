// Stand-in for the Play review service's ReviewInfo: the confirmation intent (l()) and whether no
// dialog is needed (m()).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmationIntent;
    private final boolean noDialogNeeded;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noDialogNeeded) {
        this.confirmationIntent = confirmationIntent;
        this.noDialogNeeded = noDialogNeeded;
    }

    public PendingIntent l() {
        return confirmationIntent;
    }

    public boolean m() {
        return noDialogNeeded;
    }
}
