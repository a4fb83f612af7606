/*
 * Moves from the splash screen to LoginActivity; finishing the splash afterwards removes it from
 * the back stack, so pressing Back on the login screen does not return here.
 */
package org.cocos2dx.DefendEarth;

import android.content.Intent;
import android.view.View;

class LoginButtonListener implements View.OnClickListener {

    final SplashActivity activity;

    LoginButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity,LoginActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

}
