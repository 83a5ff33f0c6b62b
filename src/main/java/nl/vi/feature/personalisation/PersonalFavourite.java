/*
 * Holds two public flags that mark an item as a favourite and as a personalisation option.
 */
package nl.vi.feature.personalisation;

public class PersonalFavourite {

    public boolean isFavourite;

    public boolean isPersonalisationOption;

}
