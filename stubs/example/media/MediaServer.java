// Stand-in for the media host the app downloads from (https://fitness-media.example/, not
// reachable): a small HTTP server on this machine that makes the zips on request.
// GET .../video/<name>.zip answers a zip holding <name>.mp4; GET .../audio/<lang>/<voice>.zip a zip
// holding the folder <voice>/ with one clip. Anything else is 404. Point the app at it with the
// setting MEDIA_SERVER_URL = url().
package example.media;

import example.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MediaServer extends LocalServer {

    /** Paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public MediaServer() throws IOException {
        super("MediaServer");
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    @Override
    protected void answer(OutputStream out, String requestLine) throws IOException {
        String path = requestLine == null ? "" : requestLine.split(" ")[1];
        requests.add(path);
        byte[] body = zipFor(path);
        respond(out, body == null ? 404 : 200, "application/zip", body);
    }

    private static byte[] zipFor(String path) throws IOException {
        if (!path.endsWith(".zip")) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".zip".length());
        String entry;
        if (path.contains("/video/")) {
            entry = name + ".mp4";
        } else if (path.contains("/audio/")) {
            entry = name + "/clip_1.mp3";
        } else {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(("placeholder media for " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
