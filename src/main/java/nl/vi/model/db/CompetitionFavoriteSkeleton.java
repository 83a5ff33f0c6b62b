package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

/**
 * Field holder for a competition favorite. A new instance has isFavorite false until it is set.
 */
public class CompetitionFavoriteSkeleton extends AbstractSkeleton
{
	/**
	 * Competition ID it is linked to
	 */
	public String competitionId;

	/**
	 * Is end-user marked it as favorite
	 */
	public boolean isFavorite;
}
