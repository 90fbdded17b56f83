/* Part of the backend stand-in (see StubServer): the server's in-memory state, seeded from stubs/server/seed.json. */
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    private final Map<String, Object> seed;
    private final Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> bags = new ConcurrentHashMap<>();
    /** account -> user */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** session token -> account */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    @SuppressWarnings("unchecked")
    State() {
        try {
            String file = System.getProperty("stub.seed", "stubs/server/seed.json");
            seed = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed data", e);
        }
        for (Map<String, Object> user : list("users")) {
            users.put(String.valueOf(user.get("account")), user);
        }
    }

    public Map<String, Object> seed() {
        return seed;
    }

    /** A live, mutable list, copied from the seed key of the same name on first use (empty if none). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        return lists.computeIfAbsent(key, k -> {
            Object v = seed.get(k);
            return v == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) Json.parse(Json.text(v)));
        });
    }

    /** A live map for any state a part keeps. */
    public Map<String, Object> bag(String key) {
        return bags.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
    }

    /** A live map kept per user. */
    public Map<String, Object> userBag(Map<String, Object> user, String key) {
        return bag(key + "@" + user.get("account"));
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Opens a session for the user and returns its token. */
    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(user.get("account")));
        return token;
    }

    public Map<String, Object> userForToken(String token) {
        String account = token == null ? null : tokens.get(token);
        return account == null ? null : users.get(account);
    }

    /** The seeded item whose stock_code is code, or null. */
    public Map<String, Object> item(String code) {
        for (Map<String, Object> item : list("items")) {
            if (String.valueOf(item.get("stock_code")).equals(code)) {
                return item;
            }
        }
        return null;
    }
}
