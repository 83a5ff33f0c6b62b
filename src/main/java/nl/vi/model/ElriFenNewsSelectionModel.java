/*
 * Plain holder for one news item, with image, title, body and url, all public and filled by the
 * constructor.
 */
package nl.vi.model;

public class ElriFenNewsSelectionModel {

    public String image;
    public String title;
    public String body;
    public String url;

    public ElriFenNewsSelectionModel(String image, String title, String body, String url) {
        this.image = image;
        this.title = title;
        this.body = body;
        this.url = url;
    }
}
