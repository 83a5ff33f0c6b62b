/*
 * Shows a question where one option is chosen, as a RecyclerView backed by
 * ClassicQuestionSingleAdapter. The survey point comes from the arguments Bundle, and the adapter
 * is built once the view exists, using the shuffled options and the stored colour scheme.
 * onDestroyView drops the view and the adapter's listener. validateAnswer must pass before
 * getAnswer is called, because getAnswer reads the selected item with no null check.
 */
package com.talsano.surveys.presentation.question.single.classic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.survey.theme.ClassicColorScheme;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;
import com.talsano.surveys.presentation.question.QuestionOptionsShuffler;
import com.talsano.surveys.presentation.question.single.QuestionSingleFragment;

import java.util.Collections;
import java.util.List;

public class ClassicQuestionSingleFragment extends QuestionSingleFragment<ClassicColorScheme> {

    private static final String SURVEY_POINT = "SURVEY_POINT";
    private ClassicQuestionSingleAdapter adapter;

    /**
     * Nullable because onDestroyView clears it, so code that can run after that checks for null.
     */
    @Nullable private RecyclerView options;
    private SurveyQuestionSurveyPoint surveyPoint;
    private ClassicColorScheme colorScheme;

    public static ClassicQuestionSingleFragment newInstance(SurveyQuestionSurveyPoint questionSurveyPoint) {

        Bundle args = new Bundle();
        args.putParcelable(SURVEY_POINT, questionSurveyPoint);
        ClassicQuestionSingleFragment fragment = new ClassicQuestionSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View fragmentView = inflater.inflate(
            R.layout.fragment_content_singlechoice,
            container,
            false
        );

        options = fragmentView.findViewById(R.id.options);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Reads arguments in onViewCreated, so the adapter is rebuilt each time the view is
            // recreated.
            surveyPoint = getArguments().getParcelable(SURVEY_POINT);
        }

        if (surveyPoint != null) {
            adapter = new ClassicQuestionSingleAdapter(QuestionOptionsShuffler.shuffleListIfNecessary(surveyPoint), colorScheme);
            // The callback only moves focus back to the options list, and does nothing once the
            // view has been destroyed.
            adapter.setQuestionAdapterListener(() -> {
                if (options != null) {
                    options.requestFocus();
                }
            });

            // options is set here, since onCreateView just assigned it before onViewCreated runs.
            options.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the view, the listener and the adapter keeps the lambda and the old
        // RecyclerView from being held after the view is gone.
        options = null;
        if (adapter != null) {
            adapter.setQuestionAdapterListener(null);
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean validateAnswer() {
        // With no option chosen, this shows an error and returns false; otherwise the result comes
        // from the superclass check.
        if (adapter.getSelectedItem() == null) {
            errorDisplayer.displayError(requireContext(), getString(R.string.talsano_error_select_one_option));
            return false;
        }

        return super.validateAnswer();
    }

    @Override
    public List<SurveyAnswer> getAnswer() {
        SurveyAnswer surveyAnswer = new SurveyAnswer();
        // Expects a chosen option, which validateAnswer checks first; the three reads all go to
        // the same selected item.
        surveyAnswer.questionAnswerId = adapter.getSelectedItem().id;
        surveyAnswer.content = adapter.getSelectedItem().comment;
        surveyAnswer.answer = adapter.getSelectedItem().possibleAnswer;

        // Always exactly one answer, in a list that cannot be changed.
        return Collections.singletonList(surveyAnswer);
    }

    @Override
    protected void applyColorScheme(ClassicColorScheme colorScheme) {
        // Only stores the scheme for the next adapter built in onViewCreated.
        this.colorScheme = colorScheme;
    }
}
