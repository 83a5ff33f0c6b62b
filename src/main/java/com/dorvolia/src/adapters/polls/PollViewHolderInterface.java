/*
 * Callback invoked with the option a user taps to vote for.
 */
package com.dorvolia.src.adapters.polls;

import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;

public interface PollViewHolderInterface {
    void votePollOption(PollContainerResponse.PollOptionResponse option);
}
