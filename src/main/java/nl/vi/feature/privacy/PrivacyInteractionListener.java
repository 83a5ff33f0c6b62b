/*
 * Callbacks the privacy pages use to move forward, edit settings or accept them.
 */
package nl.vi.feature.privacy;

public interface PrivacyInteractionListener {

	void onNextClicked();

	void onEditClicked(String params);

	void onAcceptClicked(String params);
}
