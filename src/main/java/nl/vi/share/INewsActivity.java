package nl.vi.share;

import nl.vi.model.NewsItem;

/**
 * Provides enough functionality for other parts of the code to display a news item.
 */
public interface INewsActivity {
	
	/**
	 * @param newsItem The news item to open.
	 */
	public void openNewsItem(NewsItem newsItem);
	
}
