/*
 * Opens the splash screen's agreement dialog when the player taps the underlined agreement title
 * in the check-box text.
 */
package org.cocos2dx.DefendEarth;

import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpanListener extends ClickableSpan {

    final SplashActivity activity;

    AgreementSpanListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (!activity.agreementDialog.isShowing() && activity.agreementDialog != null) {
            activity.agreementDialog.show();
        }
    }

}
