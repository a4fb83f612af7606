/*
 * Handles the confirm button of the exit prompt by scheduling ExitRunnable one second later on a
 * Handler bound to the calling thread's looper.
 */
package org.cocos2dx.DefendEarth;

import android.content.DialogInterface;
import android.os.Handler;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    ExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Handler().postDelayed(new ExitRunnable(this), 1000);
    }

}
