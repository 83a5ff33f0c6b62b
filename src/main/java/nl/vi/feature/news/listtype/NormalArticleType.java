/*
 * Plain list layout with no featured or highlight slots and an ad on every tenth position.
 */
package nl.vi.feature.news.listtype;

public class NormalArticleType implements ArticleType {

  @Override
  public boolean isAdPosition(int position) {
    // Position 0 is excluded, so ads fall on 10, 20 and 30, while 0 and 5 give false.
    return position % 10 == 0 && position != 0;
  }

  @Override
  public boolean isFeaturedArticle(int position) {
    return false;
  }

  @Override
  public boolean isHighlightArticle(int position) {
    return false;
  }
}
