package com.quadavan.activity.survey;

import com.quadavan.BKCoreManager;
import com.quadavan.ruleengine.RuleEngine;

import java.util.HashMap;

/** Branching of conditional surveys through the SDK's rule engine, and the choice kinds of question types. */
public final class SurveyRuleEngine {
    /** Rules JSON of each conditional survey by survey id, kept as the surveys are parsed. */
    public static final HashMap<String, String> RULES = new HashMap<>();

    private SurveyRuleEngine() {
    }

    /** Hands the survey's rules to the rule engine. */
    public static void loadRules(String surveyId) {
        RuleEngine engine = BKCoreManager.getInstance().ruleEngine;
        String rules = RULES.get(surveyId);
        if (engine != null && rules != null) engine.setSurveyRules(rules);
    }

    /** The id of the next question for an answer (empty: next in order, "end": finish), null when no engine. */
    public static String evaluate(String questionResponse) {
        RuleEngine engine = BKCoreManager.getInstance().ruleEngine;
        return engine == null ? null : engine.evaluateSurveyResponse(questionResponse);
    }

    public static boolean isSingleChoice(SurveyQuestionType type) {
        return type == SurveyQuestionType.Q_SINGLE_SELECTION_WITHOUT_FREE_FORM || type == SurveyQuestionType.Q_SINGLE_SELECTION_WITH_FREE_FORM;
    }

    public static boolean hasFreeFormOption(SurveyQuestionType type) {
        return type == SurveyQuestionType.Q_SINGLE_SELECTION_WITH_FREE_FORM || type == SurveyQuestionType.Q_MULTIPLE_SELECTION_WITH_FREE_FORM;
    }
}
