package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the config and download server. It holds data files by file id with a version:
 * GET /config/fileinfo?fileId=N answers the file's fieldId, ver, fileName, a downloadUrl on this
 * server and its digest (lower-case hex SHA-256 of the file's bytes followed by ver's UTF-8
 * bytes); GET /files/N serves the bytes.
 */
public class ConfigServer extends StubHttpsServer {
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    private int mInfoRequests;
    private int mDownloads;

    private static class StoredFile {
        long ver;
        byte[] bytes;
        boolean isDigestWrong;
    }

    public ConfigServer() throws Exception {
        super();
    }

    public synchronized void putFile(String fileId, long ver, byte[] bytes) {
        StoredFile file = new StoredFile();
        file.ver = ver;
        file.bytes = bytes.clone();
        mFiles.put(fileId, file);
    }

    /**
     * From now on the file's info carries a digest that does not match its bytes.
     */
    public synchronized void corruptDigest(String fileId) {
        mFiles.get(fileId).isDigestWrong = true;
    }

    public synchronized int infoRequests() {
        return mInfoRequests;
    }

    public synchronized int downloads() {
        return mDownloads;
    }

    public static String digest(byte[] bytes, long ver) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : sha.digest(String.valueOf(ver).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        try {
            if ("/config/fileinfo".equals(path) && query != null && query.startsWith("fileId=")) {
                mInfoRequests++;
                String fileId = query.substring("fileId=".length());
                StoredFile file = mFiles.get(fileId);
                if (file != null) {
                    JSONObject info = new JSONObject().put("fieldId", fileId).put("ver", String.valueOf(file.ver))
                            .put("fileName", "data_" + fileId + ".bin")
                            .put("downloadUrl", "https://" + host() + "/files/" + fileId)
                            .put("digest", digest(file.bytes, file.isDigestWrong ? file.ver + 1 : file.ver));
                    reply(exchange, 200, info.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (path.startsWith("/files/") && mFiles.containsKey(path.substring("/files/".length()))) {
                mDownloads++;
                reply(exchange, 200, mFiles.get(path.substring("/files/".length())).bytes);
                return;
            }
            reply(exchange, 404, new byte[0]);
        } catch (Exception e) {
            reply(exchange, 500, new byte[0]);
        }
    }
}
