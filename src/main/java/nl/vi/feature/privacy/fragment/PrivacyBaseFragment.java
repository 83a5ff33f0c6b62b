/*
 * Abstract base for the privacy fragments that holds one PrivacyInteractionListener, which
 * subclasses fetch with getInteractionListener to report the user's choices. It keeps the binding,
 * presenter and view type parameters of BaseFragment unchanged.
 */
package nl.vi.feature.privacy.fragment;

import androidx.databinding.ViewDataBinding;

import nl.vi.feature.privacy.PrivacyInteractionListener;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public abstract class PrivacyBaseFragment<B extends ViewDataBinding, P extends BasePresenter<V>, V extends BaseView>
        extends BaseFragment<B, P, V> {

    /**
     * Null until setInteractionListener is called; both subclasses check for null and drop the
     * click rather than calling through.
     */
    private PrivacyInteractionListener mListener;

    /**
     * Set interaction listener
     * @param listener  Privacy interaction listener
     */
    public void setInteractionListener(PrivacyInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Get interaction listener
     * @return  Privacy interaction listener
     */
    public PrivacyInteractionListener getInteractionListener() {
        return mListener;
    }
}
