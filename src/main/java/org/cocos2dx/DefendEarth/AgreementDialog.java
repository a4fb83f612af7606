/*
 * Shows the agreement as a plain dialog whose title and text come from string resources, placed in
 * one TextView; the nested Builder only keeps a Context for the package-private constructor.
 */
package org.cocos2dx.DefendEarth;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The user service agreement and privacy policy, opened from the 《…》 link.
 */
public class AgreementDialog extends Dialog {

    AgreementDialog(Context context) {
        super(context);
        setTitle(R.string.agreement_title);
        TextView text = new TextView(context);
        text.setText(R.string.agreement_text);
        setContentView(text);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new, unshown dialog; the caller has to show it and keep the reference
         * to dismiss it later.
         */
        public AgreementDialog create() {
            return new AgreementDialog(context);
        }
    }

}
