package com.quadavan.activity.trivia.pojos;

import java.util.ArrayList;

/** The grade table of a trivia, in the order the server sends it. */
public class ScoreGrade {
    public final ArrayList<TriviaAnswer> grades = new ArrayList<>();

    public ArrayList<TriviaAnswer> getGrades() { return grades; }
}
