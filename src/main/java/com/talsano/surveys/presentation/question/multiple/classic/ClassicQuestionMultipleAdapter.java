/*
 * Drives a RecyclerView of answer options for a question where several can be picked. Each row
 * uses one of two holder types, chosen by the option's addingCommentAvailable flag. A tap toggles
 * the option in selectedItems and redraws just that row, so the holder shows the new checked
 * state. The owning fragment reads the picked options through getSelectedItems when it builds the
 * answer.
 */
package com.talsano.surveys.presentation.question.multiple.classic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.entities.survey.theme.ClassicColorScheme;
import com.talsano.surveys.presentation.base.DebouncingOnClickListener;
import com.talsano.surveys.presentation.question.single.classic.ClassicQuestionViewHolder;
import com.talsano.surveys.presentation.question.single.classic.ClassicQuestionWithCommentHolder;
import com.talsano.surveys.utils.TalsanoViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassicQuestionMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in; row positions and notifyItemChanged indices come straight from this list.
     */
    private List<QuestionPointAnswer> items;
    /**
     * Kept in tap order. Membership is checked with contains, so it follows
     * QuestionPointAnswer.equals.
     */
    private List<QuestionPointAnswer> selectedItems;
    private ClassicColorScheme colorScheme;

    private static final int WITHOUT_COMMENT_VIEW_TYPE = 101;
    private static final int WITH_COMMENT_VIEW_TYPE = 102;

    /**
     * The selection starts empty on each new adapter, so a rebuilt adapter loses earlier picks.
     */
    ClassicQuestionMultipleAdapter(List<QuestionPointAnswer> items, ClassicColorScheme colorScheme) {
        this.items = items;
        this.colorScheme = colorScheme;
        this.selectedItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than WITHOUT_COMMENT_VIEW_TYPE gets the comment layout and holder.
        if (viewType == WITHOUT_COMMENT_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
            return new ClassicQuestionViewHolder(view, colorScheme, true);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_comment, parent, false);
            return new ClassicQuestionWithCommentHolder(view, colorScheme, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionPointAnswer questionPointAnswer = items.get(position);

        // A fresh listener is made on each bind, capturing this row's option and holder.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // beginDelayedTransition records the current layout before the selection changes,
                // so the resize that follows on comment rows is animated.
                if (questionPointAnswer.addingCommentAvailable) {
                    TransitionManager.beginDelayedTransition(TalsanoViewUtils.getHolderAnimationRoot(holder), TalsanoViewUtils.DEFAULT_QUESTION_COMMENT_TRANSITION);
                }
                onItemClicked(questionPointAnswer);
            }
        };

        // The cast matches the holder made in onCreateViewHolder, since both paths use
        // getItemViewType for the same position.
        if (getItemViewType(position) == WITHOUT_COMMENT_VIEW_TYPE) {
            ((ClassicQuestionViewHolder) holder).bind(questionPointAnswer, selectedItems.contains(questionPointAnswer), listener);
        } else {
            ((ClassicQuestionWithCommentHolder) holder).bind(questionPointAnswer, selectedItems.contains(questionPointAnswer), listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An option that allows a comment always gets the comment row type.
        if (items.get(position).addingCommentAvailable) {
            return WITH_COMMENT_VIEW_TYPE;
        }

        return WITHOUT_COMMENT_VIEW_TYPE;
    }

    private void onItemClicked(QuestionPointAnswer answer) {
        // Toggles membership: tapping A gives [A], then tapping B gives [A, B], then tapping A
        // again gives [B].
        if (selectedItems.contains(answer)) {
            selectedItems.remove(answer);
        } else {
            selectedItems.add(answer);
        }
        // Only the tapped row is rebound, found by its first index in items.
        notifyItemChanged(items.indexOf(answer));
    }

    /**
     * Returns the adapter's own list, not a copy, so it changes with later taps.
     */
    public List<QuestionPointAnswer> getSelectedItems() {
        return selectedItems;
    }
}
