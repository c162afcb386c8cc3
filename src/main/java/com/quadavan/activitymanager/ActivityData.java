/*
 * Holds one activity's settings as a Serializable bean. It carries common fields such as ids,
 * title, type, priority and the enabled and dismissed flags, plus one slot per activity kind for
 * its own payload. The screen activities read it back from the intent bundle under the "activity"
 * key, so it moves between components by Java serialization. Fields are public and also have
 * getters and setters, so both ways of access touch the same state.
 */
package com.quadavan.activitymanager;

import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.badges.BadgeMessage;
import com.quadavan.activity.customactivity.pojo.CustomActivityData;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.minigames.pojo.MiniGameInfo;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.screenTips.pojos.ScreenTipConfig;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activity.tutorials.Tutorial;

import java.io.Serializable;

/**
 * Serialization covers every non-transient field, so any non-null payload object must itself be
 * Serializable or writing the bundle throws NotSerializableException; a new field of a new type
 * carries the same rule.
 */
public class ActivityData implements Serializable {
    public String activityId;
    public String campaignId;
    public String title;
    public String description;
    public String activityName;
    /**
     * BKTriviaActivity and BkScreenTipActivity take their type from the bundle's ActivityType int,
     * not from this field.
     */
    public BKActivityTypes activityType;
    public int priority;
    public boolean enabled;
    /**
     * Starts false on every new instance, while enabled and priority take Java's defaults of false
     * and 0 until set.
     */
    public boolean dismissed = false;
    /**
     * Payload slots, one per activity kind; a reader calls the getter for its own kind, as
     * BKTriviaActivity does with getTriviaPojo().getNextActivityId(), and gets null for any slot
     * left unset.
     */
    public TriviaConfig triviaPojo;
    public BadgeMessage badgesPojo;
    public InAppMessage inAppMessagePojo;
    public OpinionPollData opinionPollPojo;
    public RatingData ratingsPojo;
    public SurveyConfig surveyPojo;
    public Tutorial tutorialPojo;
    public ScreenTipConfig screenTipsPojo;
    public AdData adsPojo;
    public MiniGameInfo miniGamesPojo;
    public CustomActivityData customPojo;
    /** The journey id ("jid" of the activity's data); null when it has none. */
    public String jid;

    public String getJid() {
        return jid;
    }

    public CustomActivityData getCustomPojo() {
        return customPojo;
    }

    public InAppMessage getInAppMessagePojo() {
        return inAppMessagePojo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getActivityName() {
        return activityName;
    }

    public MiniGameInfo getMiniGamesPojo() {
        return miniGamesPojo;
    }

    public OpinionPollData getOpinionPollPojo() {
        return opinionPollPojo;
    }

    public RatingData getRatingsPojo() {
        return ratingsPojo;
    }

    public ScreenTipConfig getScreenTipsPojo() {
        return screenTipsPojo;
    }

    public SurveyConfig getSurveyPojo() {
        return surveyPojo;
    }

    public TriviaConfig getTriviaPojo() {
        return triviaPojo;
    }

    public Tutorial getTutorialPojo() {
        return tutorialPojo;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * The setters store the value as given with no checks, so null ids or a negative priority pass
     * through unchanged.
     */
    public void setPriority(final int priority) {
        this.priority = priority;
    }

    public void setAdsPojo(final AdData adsPojo) {
        this.adsPojo = adsPojo;
    }

    public void setBadgesPojo(final BadgeMessage badgesPojo) {
        this.badgesPojo = badgesPojo;
    }

    public void setCustomPojo(final CustomActivityData customPojo) {
        this.customPojo = customPojo;
    }

    public void setInAppMessagePojo(final InAppMessage inAppMessagePojo) {
        this.inAppMessagePojo = inAppMessagePojo;
    }

    public void setMiniGamesPojo(final MiniGameInfo miniGamesPojo) {
        this.miniGamesPojo = miniGamesPojo;
    }

    public void setOpinionPollPojo(final OpinionPollData opinionPollPojo) {
        this.opinionPollPojo = opinionPollPojo;
    }

    public void setRatingsPojo(final RatingData ratingsPojo) {
        this.ratingsPojo = ratingsPojo;
    }

    public void setScreenTipsPojo(final ScreenTipConfig screenTipsPojo) {
        this.screenTipsPojo = screenTipsPojo;
    }

    public void setSurveyPojo(final SurveyConfig surveyPojo) {
        this.surveyPojo = surveyPojo;
    }

    public void setTriviaPojo(final TriviaConfig triviaPojo) {
        this.triviaPojo = triviaPojo;
    }

    public void setTutorialPojo(final Tutorial tutorialPojo) {
        this.tutorialPojo = tutorialPojo;
    }

    public void setActivityType(final BKActivityTypes activityType) {
        this.activityType = activityType;
    }

    public void setActivityId(final String activityId) {
        this.activityId = activityId;
    }

    public void setDismissed(final boolean isDismissed) {
        this.dismissed = isDismissed;
    }

    public BKActivityTypes getActivityType() {
        return activityType;
    }

    public void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    public void setEnabled(final boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public AdData getAdsPojo() {
        return adsPojo;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public int getPriority() {
        return priority;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public BadgeMessage getBadgesPojo() {
        return badgesPojo;
    }

    public void setActivityName(final String activityName) {
        this.activityName = activityName;
    }

    /**
     * BKTriviaActivity pairs this campaign id with a next-activity id to build the key it opens
     * through InboxManager.
     */
    public String getCampaignId() {
        return campaignId;
    }
}
