package nl.vi.model;

import java.io.Serializable;
import java.util.List;

import nl.vi.model.db.NewsGridItem;

public interface INewsGridBlock extends IBaseDbModel, Serializable {

    /**
     * Values for getNodeType. They all share the "mgnl:grid_" prefix, so compare whole strings,
     * never prefixes.
     */
    String NODE_TYPE_GRID_DEFAULT = "mgnl:grid_default";

    String NODE_TYPE_GRID_MATCHES_CONTENT = "mgnl:grid_matches_content";

    String NODE_TYPE_GRID_TOPIC_CONTENT = "mgnl:grid_topic_content";


    /**
     * Highlight and topic block types; NODE_TYPE_GRID_SINGLE_TOPIC and
     * NODE_TYPE_GRID_TOPIC_CONTENT are different values.
     */
    String NODE_TYPE_GRID_SINGLE_HIGHLIGHT = "mgnl:grid_single_highlight";

    String NODE_TYPE_GRID_TWO_HIGHLIGHTS = "mgnl:grid_two_highlights";

    String NODE_TYPE_GRID_SINGLE_TOPIC = "mgnl:grid_single_topic";

    String NODE_TYPE_GRID_LIVE_STREAM = "mgnl:grid_live_stream";

    String NODE_TYPE_GRID_WIDGET = "mgnl:grid_widget";



    /**
     * @return the unique identifier of the block
     */
    String getUuid();

    /**
     * @return the name of the block or null if it doesn't have one
     * (most grid blocks don't have a name)
     */
    String getName();

    /**
     * @return the repository path to the parent element of the block
     */
    String getPath();

    /**
     * @return the node type of the block
     */
    String getNodeType();

    /**
     * @return The sub grid items for this block;
     * The items are nested two levels: The actual image boxes are in
     * the second level
     */
    List<NewsGridItem> getItems();



}
