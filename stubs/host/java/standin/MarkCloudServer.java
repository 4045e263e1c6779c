package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the number-mark cloud: answers POST /HarassingCallQueryJson with the JSON that
 * HarassCallQueryClient sends. An upload (is_upload true) adds each call's new_marked_type to its
 * peer number's tally; a query answers, for each call id, a record whose phone_attr cusmarks list
 * that number's tallied types, most first. A number never marked gets a record without marks.
 */
public class MarkCloudServer extends StubHttpsServer {
    private final Map<String, Map<String, Integer>> mTallies = new HashMap<>();
    private int mRequests;

    public MarkCloudServer() throws Exception {
        super();
    }

    /**
     * A copy of the number's tally: mark type to count.
     */
    public synchronized Map<String, Integer> tally(String number) {
        return new HashMap<>(mTallies.getOrDefault(number, new HashMap<>()));
    }

    public synchronized int requests() {
        return mRequests;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())
                || !"/HarassingCallQueryJson".equals(exchange.getRequestURI().getPath())) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        try {
            JSONObject request = new JSONObject(new String(readBody(exchange), StandardCharsets.UTF_8));
            reply(exchange, 200, answer(request).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(exchange, 400, new byte[0]);
        }
    }

    private synchronized JSONObject answer(JSONObject request) throws Exception {
        mRequests++;
        JSONObject upload = request.getJSONObject("upload_request");
        JSONArray calls = upload.getJSONArray("calls");
        JSONObject response = new JSONObject().put("code", 0);
        if (upload.optBoolean("is_upload")) {
            for (int i = 0; i < calls.length(); i++) {
                JSONObject call = calls.getJSONObject(i);
                if (call.has("new_marked_type")) {
                    mTallies.computeIfAbsent(number(call), k -> new HashMap<>())
                            .merge(call.getString("new_marked_type"), 1, Integer::sum);
                }
            }
            return response;
        }
        JSONArray records = new JSONArray();
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            JSONObject info = new JSONObject();
            Map<String, Integer> tally = mTallies.get(number(call));
            if (tally != null) {
                List<Map.Entry<String, Integer>> marks = new ArrayList<>(tally.entrySet());
                marks.sort((a, b) -> b.getValue() - a.getValue());
                JSONArray cusMarks = new JSONArray();
                for (Map.Entry<String, Integer> mark : marks) {
                    cusMarks.put(new JSONObject().put("type", mark.getKey()).put("count", mark.getValue()));
                }
                info.put("phone_attr", new JSONObject().put("cusmarks", cusMarks));
            }
            records.put(new JSONObject().put("id", call.getInt("id")).put("info", info));
        }
        return response.put("result", new JSONObject().put("call", records));
    }

    private static String number(JSONObject call) throws Exception {
        return call.getJSONObject("peer_phone_num_md5").getString("raw_text");
    }
}
