package com.quadavan.activity.survey;

/** The host screen of an activity view: completed (answer taken) or dismissed (closed without one). */
public interface SurveyController {
    void onActivityCompleted();

    void onActivityDismissed();
}
