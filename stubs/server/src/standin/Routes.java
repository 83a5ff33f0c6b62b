// Stand-in backend (stubs/server): the one list of path groups, tried in this order.
package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers are tried in this list's order, and the first non-null response wins.
 */
final class Routes {
    private Routes() {
    }

    static List<Handler> all(Data data) {
        List<Handler> list = new ArrayList<>();
        list.add(new CommentsPaths(data));
        list.add(new SignInPaths(data));
        list.add(new NewsPaths(data));
        list.add(new AccountPaths(data));
        list.add(new SportDataPaths(data));
        list.add(new PushPaths(data));
        list.add(new PublishingPaths(data));
        list.add(new AdConfigPaths(data));
        list.add(new MvpContentPaths(data));
        list.add(new FirebaseJsonPaths(data));
        list.add(new LiveDataSocket(data));
        list.add(new OldAppPaths(data));
        list.add(new PagePaths(data));
        return list;
    }
}
