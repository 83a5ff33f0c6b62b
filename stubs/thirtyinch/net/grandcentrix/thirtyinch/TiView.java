// Stand-in for the unserved ThirtyInch library: the marker of a view a TiPresenter talks to.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
