/*
 * Gson-mapped response holding a list of in-app messages. Each InAppMessageContent carries HTML
 * content or an HTML URL, a screen height ratio, a visibility flag, an ID, a numeric message type,
 * a string type and a priority. The outer class only wraps the list; the nested class carries all
 * the data.
 */
package in.solsavia.android.data.local.home.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppMessageResponse {
    /**
     * The list is null when the key is absent, while an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("inAppMessageContent")
    private List<InAppMessageContent> inAppMessageContent;

    public List<InAppMessageContent> getInAppMessageContent() {
        return inAppMessageContent;
    }

    public void setInAppMessageContent(List<InAppMessageContent> inAppMessageContent) {
        this.inAppMessageContent = inAppMessageContent;
    }

    /**
     * Being static and nested, this class can be created by Gson without an enclosing
     * InAppMessageResponse instance.
     */
    public static class InAppMessageContent{

        /**
         * This is a primitive double: a missing key leaves 0.0, so a zero ratio and an absent one
         * look alike.
         */
        @Expose
        @SerializedName("heightRatioToScreen")
        private double heightRatioToScreen;

        @Expose
        @SerializedName("htmlContent")
        private String htmlContent;

        public double getHeightRatioToScreen() {
            return heightRatioToScreen;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public Boolean getIsVisible() {
            return isVisible;
        }

        public String getMessageID() {
            return messageID;
        }

        public int getMessageType() {
            return messageType;
        }

        public int getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setHeightRatioToScreen(double heightRatioToScreen) {
            this.heightRatioToScreen = heightRatioToScreen;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setIsVisible(Boolean isVisible) {
            this.isVisible = isVisible;
        }

        public void setMessageID(String messageID) {
            this.messageID = messageID;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Expose
        @SerializedName("htmlUrl")
        private String htmlUrl;

        /**
         * Unlike the int and double fields, this is a boxed Boolean: it is null when absent, and
         * unboxing that null throws NullPointerException.
         */
        @Expose
        @SerializedName("isVisible")
        private Boolean isVisible;

        @Expose
        @SerializedName("messageID")
        private String messageID;

        /**
         * messageType (int) and type (String) are separate keys, kept side by side with no link
         * between them.
         */
        @Expose
        @SerializedName("messageType")
        private int messageType;

        /**
         * Priority is 0 when absent, and nothing in this class orders messages by it.
         */
        @Expose
        @SerializedName("priority")
        private int priority;

        @Expose
        @SerializedName("type")
        private String type;
    }



}
