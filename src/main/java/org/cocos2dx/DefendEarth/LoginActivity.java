package org.cocos2dx.DefendEarth;

import android.app.Activity;

/**
 * Entry to the game. The cocos2d-x engine and scenes that run here are not part of this source
 * and are not rebuilt: this plain activity stands in for them.
 */
public class LoginActivity extends Activity {
}
