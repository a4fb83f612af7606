/*
 * Handles the cancel button of the exit prompt by dismissing the dialog and nothing more, so the
 * splash screen stays open.
 */
package org.cocos2dx.DefendEarth;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    DialogCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

}
