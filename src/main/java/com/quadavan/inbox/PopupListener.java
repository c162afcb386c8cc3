package com.quadavan.inbox;

/**
 * Reports the index of the chosen popup item and the popup's dismissal.
 */
public interface PopupListener {
    void onItemSelected(int popupWindowItem);
    void onDismiss();
}
