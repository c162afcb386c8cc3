/*
 * Models one FAQ entry: the question and answer come from JSON, while itemClicked is local state
 * changed only through its setter.
 */
package in.solsavia.android.data.local.searchFlights.model;

import util.StringResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Faqs {
    @Expose
    @SerializedName("answer")
    private String answer;

    private boolean itemClicked;

    @Expose
    @SerializedName("question")
    private String question;

    /**
     * Returns the text passed through StringResources.getString, not the raw stored value.
     */
    public String getAnswer() {
        return StringResources.getString(answer);
    }

    /**
     * Like getAnswer, the lookup runs on every call, so setQuestion stores the raw value and the
     * converted text is produced only when read.
     */
    public String getQuestion() {
        return StringResources.getString(question);
    }

    public boolean isItemClicked() {
        return itemClicked;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setItemClicked(boolean itemClicked) {
        this.itemClicked = itemClicked;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
