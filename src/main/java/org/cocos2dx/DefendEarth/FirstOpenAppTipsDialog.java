/*
 * Presents the first-launch tips as a plain dialog with a resource title and a single TextView
 * body; Builder just stores the Context and passes it to the package-private constructor.
 */
package org.cocos2dx.DefendEarth;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Privacy-guide tips shown on the first launch.
 */
public class FirstOpenAppTipsDialog extends Dialog {

    FirstOpenAppTipsDialog(Context context) {
        super(context);
        setTitle(R.string.first_open_tips_title);
        TextView text = new TextView(context);
        text.setText(R.string.first_open_tips_text);
        setContentView(text);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a fresh dialog on every call without showing it, so showing and dismissing stay
         * with the caller.
         */
        public FirstOpenAppTipsDialog create() {
            return new FirstOpenAppTipsDialog(context);
        }
    }

}
