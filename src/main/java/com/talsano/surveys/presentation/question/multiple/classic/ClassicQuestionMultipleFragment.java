/*
 * Shows a question where several options can be chosen, as a RecyclerView backed by
 * ClassicQuestionMultipleAdapter. The survey point travels in the fragment arguments from
 * newInstance. Once the activity exists, the fragment reads it back, shuffles the options if
 * needed and builds the adapter with the stored colour scheme. getAnswer turns each option picked
 * in the adapter into a SurveyAnswer.
 */
package com.talsano.surveys.presentation.question.multiple.classic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.survey.theme.ClassicColorScheme;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;
import com.talsano.surveys.presentation.question.QuestionOptionsShuffler;
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassicQuestionMultipleFragment extends QuestionMultipleFragment<ClassicColorScheme> {

    /**
     * The same key writes the survey point in newInstance and reads it in onActivityCreated.
     */
    private static final String SURVEY_POINT = "SURVEY_POINT";
    private ClassicQuestionMultipleAdapter adapter;
    private RecyclerView options;

    private SurveyQuestionSurveyPoint surveyPoint;
    private ClassicColorScheme colorScheme;

    /**
     * Putting the point in the arguments Bundle lets the framework restore it when it recreates
     * the fragment.
     */
    public static ClassicQuestionMultipleFragment newInstance(SurveyQuestionSurveyPoint questionSurveyPoint) {

        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, questionSurveyPoint);
        ClassicQuestionMultipleFragment fragment = new ClassicQuestionMultipleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(
            R.layout.fragment_content_singlechoice,
            container, false
        );

        options = fragmentView.findViewById(R.id.options);
        // With no item animator, notifyItemChanged on a toggle does not cross-fade; the adapter's
        // own transition handles the visible change.
        options.setItemAnimator(null);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            surveyPoint = getArguments().getParcelable(SURVEY_POINT);
        }

        // Without a survey point, the list gets no adapter.
        if (surveyPoint != null) {
            // colorScheme is whatever applyColorScheme stored before this point, or null if it has
            // not been called yet.
            adapter = new ClassicQuestionMultipleAdapter(QuestionOptionsShuffler.shuffleListIfNecessary(surveyPoint), colorScheme);

            options.setNestedScrollingEnabled(false);
            options.setAdapter(adapter);
        }
    }

    @Override
    public List<SurveyAnswer> getAnswer() {
        List<SurveyAnswer> questionAnswers = new ArrayList<>();

        // Yields one SurveyAnswer per picked option, in the order they were tapped; with nothing
        // picked the list is empty.
        for (QuestionPointAnswer answer : adapter.getSelectedItems()) {
            SurveyAnswer surveyAnswer = new SurveyAnswer();
            surveyAnswer.questionAnswerId = answer.id;
            surveyAnswer.content = answer.comment;
            surveyAnswer.answer = answer.possibleAnswer;
            questionAnswers.add(surveyAnswer);
        }

        return questionAnswers;
    }

    @Override
    protected void applyColorScheme(ClassicColorScheme colorScheme) {
        // Only stores the scheme; an adapter that already exists keeps the one it was built with.
        this.colorScheme = colorScheme;
    }
}
