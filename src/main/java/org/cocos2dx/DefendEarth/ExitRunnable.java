/*
 * Finishes the splash activity through the listener's activity reference, then stops the whole
 * process with exit status 0.
 */
package org.cocos2dx.DefendEarth;

class ExitRunnable implements Runnable {

    final ExitDialogListener exitDialogListener;

    ExitRunnable(ExitDialogListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
    }

    @Override
    public void run() {
        exitDialogListener.activity.finish();
        System.exit(0);
    }

}
