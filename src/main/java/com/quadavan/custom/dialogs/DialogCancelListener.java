/*
 * A single no-argument hook that runs when a dialog is cancelled.
 */
package com.quadavan.custom.dialogs;

public interface DialogCancelListener {
    void onCancel();
}
