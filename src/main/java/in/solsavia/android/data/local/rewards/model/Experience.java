/*
 * Describes the rewards experience section: a title, an isActive flag and a list of Card objects,
 * each holding its own Info and DetailedInfo lists.
 */
package in.solsavia.android.data.local.rewards.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Experience {
    @Expose
    private List<Card> cards;
    /**
     * Boxed, so a missing key leaves it null rather than false.
     */
    @Expose
    private Boolean isActive;
    @Expose
    private String title;

    public List<Card> getCards() {
        return cards;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
