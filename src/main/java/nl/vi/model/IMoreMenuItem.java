/*
 * A more-menu entry with a name, a link and a bottom-menu visibility flag.
 */
package nl.vi.model;

public interface IMoreMenuItem extends IBaseDbModel {

    String getName();

    String getLink();

    boolean getShowBottomMenu();
}
