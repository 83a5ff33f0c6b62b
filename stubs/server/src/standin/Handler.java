// Stand-in backend (stubs/server): one group of paths. Answers a call it knows, or null to let
// the next group of Routes try.
package standin;

import okhttp3.mockwebserver.MockResponse;

public interface Handler {
    MockResponse handle(Call call);
}
