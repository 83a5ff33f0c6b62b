/*
 * Turns an FCM data map into an Article. The map is serialized to JSON and parsed back so Gson
 * fills the matching public fields by key name. Each field is then copied, with date parsed as a
 * long and pro as a boolean.
 */
package nl.vi.feature.fcm.payload;

import com.google.gson.Gson;

import java.util.Map;

import nl.vi.model.db.Article;

public class ArticlePayload {
	public String id;
	public String title;
	public String date;
	public String image;
	public String url;
	public String type;
	public String pro;

	public static Article create(Gson gson, Map<String, String> data) {
		String json = gson.toJson(data);
		ArticlePayload payload = gson.fromJson(json, ArticlePayload.class);

		Article article = new Article();
		article.id = payload.id;
		article.title = payload.title;
		// date must be decimal text; a missing or non-numeric value throws NumberFormatException.
		article.date = Long.parseLong(payload.date);
		article.image = payload.image;
		article.url = payload.url;
		article.type = payload.type;
		// Gives true only for "true" in any letter case; a missing or other value gives false.
		article.pro = Boolean.valueOf(payload.pro);

		return article;
	}
}
