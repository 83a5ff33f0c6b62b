// Stand-in backend (stubs/server): what the data set's links point at: images (/images/... and the
// old app's /files/....png|jpg: a plain square whose colour follows the path), bookmaker logos
// (/images/bookmaker/{id}/...: SVG markup, the bookmaker's name on its colour), article web pages
// (/nieuws/{id}) and the other pages of data/pages.json (/{id}).
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class PagePaths implements Handler {
    private final Data data;

    PagePaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        Map<String, String> p;
        if ((p = call.get("/images/bookmaker/{id}/{file}")) != null) {
            JsonObject b = data.find("bookmakers", p.get("id"));
            if (b == null) {
                return Call.status(404, "no bookmaker " + p.get("id"));
            }
            return call.text("image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"40\">"
                    + "<rect width=\"120\" height=\"40\" fill=\"" + Data.str(b, "colour") + "\"/>"
                    + "<text x=\"60\" y=\"26\" font-size=\"16\" text-anchor=\"middle\" fill=\"#ffffff\">"
                    + Data.str(b, "name") + "</text></svg>");
        }
        if (call.method.equals("GET") && (call.path.startsWith("/images/") || call.path.matches("/files/.*\\.(png|jpg)"))) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(png(call.path.hashCode())));
        }
        if ((p = call.get("/nieuws/{id}")) != null || (p = call.get("/{page}")) != null) {
            JsonObject a = p.containsKey("id") ? data.find("articles", p.get("id")) : data.find("pages", p.get("page"));
            if (a == null) {
                return Call.status(404, "no page " + call.path);
            }
            StringBuilder html = new StringBuilder("<html><body><h1>").append(Data.str(a, "title")).append("</h1>");
            for (JsonElement line : a.getAsJsonArray("body")) {
                html.append("<p>").append(line.getAsString()).append("</p>");
            }
            return call.text("text/html; charset=utf-8", html.append("</body></html>").toString());
        }
        return null;
    }

    private static byte[] png(int seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((seed & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
