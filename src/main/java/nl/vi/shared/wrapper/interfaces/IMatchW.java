/*
 * Lets a wrapper expose the match it displays through getItem, typed as the IMatch model
 * interface.
 */
package nl.vi.shared.wrapper.interfaces;

import nl.vi.model.IMatch;

public interface IMatchW {
    IMatch getItem();
}
