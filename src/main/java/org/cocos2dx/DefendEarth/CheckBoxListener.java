/*
 * Ties the agreement check box to the login button and the first-open flag: checking it enables
 * login and clears the flag, and unchecking it disables login and sets the flag again.
 */
package org.cocos2dx.DefendEarth;

import android.widget.CompoundButton;

class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

    final SplashActivity activity;

    CheckBoxListener(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!isChecked){
            activity.loginButton.setEnabled(false);
            InitUtil.getInstance().setOpenFirst(true);
        }else{
            activity.loginButton.setEnabled(true);
            InitUtil.getInstance().setOpenFirst(false);
        }

    }



}
