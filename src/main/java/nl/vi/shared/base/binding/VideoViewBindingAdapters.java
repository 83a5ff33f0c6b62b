/*
 * Declares an empty class with no binding adapters or other members.
 */
package nl.vi.shared.base.binding;

public class VideoViewBindingAdapters {
}
