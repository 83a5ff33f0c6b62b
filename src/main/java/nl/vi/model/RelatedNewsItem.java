package nl.vi.model;

import java.io.Serializable;

/**
 * A news item linked from another one: its id and title.
 */
public class RelatedNewsItem implements Serializable {

	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
