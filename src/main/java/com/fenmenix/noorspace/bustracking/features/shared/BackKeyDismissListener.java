/*
 * Key listener that closes the dialog it was built with when back is pressed. It returns true so
 * the back event is consumed there; any other key returns false and gets default handling.
 */
package com.fenmenix.noorspace.bustracking.features.shared;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    private final NoNetworkFragment fragment;
    private final AlertDialog dialog;

    BackKeyDismissListener(NoNetworkFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        /* Check whether back key is pressed or other key */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Dismisses the stored dialog rather than the DialogInterface passed in.
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
