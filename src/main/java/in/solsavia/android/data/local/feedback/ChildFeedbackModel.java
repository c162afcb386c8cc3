/*
 * Holds one emoji as an integer code point plus a clicked flag; only setClicked sends a change
 * notification.
 */
package in.solsavia.android.data.local.feedback;

import in.solsavia.android.ui.base.BaseObservableModel;

public class ChildFeedbackModel extends BaseObservableModel {

    private int emojiUnicode;
    private boolean clicked;

    /**
     * Supplementary code points yield a two-char surrogate pair; an invalid code point makes
     * Character.toChars throw IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public int getEmojiUnicode() {
        return emojiUnicode;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        // The notification is sent only when the flag actually changes, so repeated identical
        // calls stay silent.
        if (this.clicked != clicked) {
            this.clicked = clicked;
            notifyPropertyChanged(142);
        }
    }

    public void onFeedbackItemClick() {
    }

    public void setEmojiUnicode(int emojiUnicode) {
        this.emojiUnicode = emojiUnicode;
    }
}
