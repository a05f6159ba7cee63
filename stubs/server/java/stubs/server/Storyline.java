/*
 * Stand-in for the maker's backend, storyline part: events and endorsers, chat conversations that
 * follow the scripts in seed.json (each posted choice moves the script on and adds experience),
 * rewards and their redemption, invite-code unlock, and stories triggered by product views.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Storyline {
    private static final String STORYLINE_API = "/api/storyline/external";
    private final StubServer srv;
    private final JsonObject script;

    Storyline(StubServer srv) {
        this.srv = srv;
        this.script = srv.seed.getAsJsonObject("storyline");
        srv.on("GET", STORYLINE_API + "/events", r -> {
            srv.user(r);
            return data(script.get("events"));
        });
        srv.on("GET", STORYLINE_API + "/events/([^/]+)/endorsers", r -> {
            JsonObject u = srv.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject e : list(script.getAsJsonArray("endorsers"))) if (r.pathGroup(1).equals(getString(e, "eventId"))) out.add(endorser(u, e));
            return data(out);
        });
        srv.on("GET", STORYLINE_API + "/endorsers/([^/]+)", r -> data(endorser(srv.user(r), endorserSeed(r.pathGroup(1)))));
        srv.on("GET", STORYLINE_API + "/conversations", r -> {
            JsonObject u = srv.user(r), e = endorserSeed(r.queryParam("endorserId"));
            if (r.queryParam("cursor") != null) return previous(u, getString(e, "id"), r.queryParam("cursor"));
            JsonObject conv = current(u, getString(e, "id"));
            if (conv == null) throw new ApiError(404, 404, "no story for this endorser yet");
            conv.addProperty("read", true);
            return data(convView(u, conv));
        });
        srv.on("POST", STORYLINE_API + "/conversations/([^/]+)", this::choose);
        srv.on("GET", STORYLINE_API + "/rewards/([^/]+)", r -> data(reward(srv.user(r), r.pathGroup(1))));
        srv.on("POST", STORYLINE_API + "/rewards/([^/]+)/redeem", r -> {
            JsonObject u = srv.user(r), rw = rewardSeed(r.pathGroup(1)), mine = obj(obj(state(u), "rewards"), r.pathGroup(1));
            if (has(mine, "redeemedAt")) throw fail(7003, "reward already redeemed");
            if (getInt(rw, "stock") <= 0) throw fail(7002, "reward is out of stock");
            if (getBool(rw, "fillAddress") && !has(r.body(), "address")) throw fail(4000, "an address is needed");
            rw.addProperty("stock", getInt(rw, "stock") - 1);
            mine.addProperty("messageId", getString(r.body(), "messageId"));
            mine.add("address", r.body().get("address"));
            mine.addProperty("redeemedAt", now());
            if ("UNLOCK_CODE".equals(getString(rw, "rewardType"))) {
                // The code unlocks the storyline for the friend it is shared with (eight letters or digits, as typed).
                String code = "UC" + code6();
                script.getAsJsonArray("inviteCodes").add(code);
                mine.add("codes", arrayOf(code));
            }
            return data(reward(u, r.pathGroup(1)));
        });
        srv.on("GET", STORYLINE_API + "/invite-codes/unlock", r -> {
            if (!getBool(state(srv.user(r)), "unlocked")) throw new ApiError(403, 4030, "storyline is locked");
            return data(objectOf("unlocked", true));
        });
        srv.on("POST", STORYLINE_API + "/invite-codes/unlock", r -> {
            JsonObject u = srv.user(r);
            if (!Shop.contains(script.getAsJsonArray("inviteCodes"), String.valueOf(getString(r.body(), "inviteCode")).trim()))
                throw fail(2001, "invalid invite code");
            state(u).addProperty("unlocked", true);
            return data(objectOf("unlocked", true));
        });
        srv.on("POST", STORYLINE_API + "/stories/trigger", r -> {
            JsonObject u = srv.user(r), b = r.body();
            JsonArray triggered = arr(state(u), "triggered");
            for (JsonObject story : list(script.getAsJsonArray("stories"))) {
                JsonObject t = story.getAsJsonObject("trigger");
                if (t != null && String.valueOf(getString(b, "event")).equalsIgnoreCase(getString(t, "event"))
                        && String.valueOf(getString(b, "articleId")).equalsIgnoreCase(getString(t, "articleId")) && !Shop.contains(triggered, getString(story, "id")))
                    triggered.add(getString(story, "id"));
            }
            return ok();
        });
    }

    private static JsonObject state(JsonObject u) { return obj(u, "storyline"); }

    private JsonObject endorserSeed(String id) {
        JsonObject e = find(script.getAsJsonArray("endorsers"), "id", id);
        if (e == null) throw new ApiError(404, 404, "no such endorser " + id);
        return e;
    }

    private JsonObject endorser(JsonObject u, JsonObject e) {
        JsonObject conv = current(u, getString(e, "id"));
        return objectOf("id", getString(e, "id"), "name", getString(e, "name"), "description", getString(e, "description"), "profileImage", e.get("profileImage"),
                "maxExp", getInt(e, "maxExp"), "currentExp", getInt(obj(state(u), "exp"), getString(e, "id")), "isUnread", conv != null && !getBool(conv, "read"));
    }

    /** The endorser's open conversation, starting the next available story when the last one ended. */
    private JsonObject current(JsonObject u, String endorserId) {
        JsonArray convs = arr(obj(state(u), "conversations"), endorserId);
        JsonObject last = convs.size() == 0 ? null : convs.get(convs.size() - 1).getAsJsonObject();
        if (last != null && !getBool(last, "finished")) return last;
        JsonArray triggered = arr(state(u), "triggered");
        for (JsonObject story : list(script.getAsJsonArray("stories"))) {
            if (!endorserId.equals(getString(story, "endorserId")) || find(convs, "storyId", getString(story, "id")) != null) continue;
            if (has(story, "trigger") && !Shop.contains(triggered, getString(story, "id"))) continue;
            JsonObject conv = objectOf("id", srv.id("CONV"), "storyId", getString(story, "id"), "endorserId", endorserId, "createdAt", now(),
                    "messages", new JsonArray(), "read", false);
            convs.add(conv);
            play(u, conv, story, getString(story, "start"));
            return conv;
        }
        return last;
    }

    private JsonObject story(String id) { return find(script.getAsJsonArray("stories"), "id", id); }

    /** Appends the endorser's messages from node onwards, stopping at a choice or at the end; returns them. */
    private JsonArray play(JsonObject u, JsonObject conv, JsonObject story, String node) {
        JsonArray added = new JsonArray();
        while (node != null) {
            JsonObject n = story.getAsJsonObject("messages").getAsJsonObject(node);
            String body = "reward".equals(getString(n, "contentType")) ? GSON.toJson(reward(u, getString(n, "reward"))) : getString(n, "body");
            JsonObject m = message("endorser", getString(n, "contentType"), body, node);
            if (has(n, "options")) {
                JsonArray opts = new JsonArray();
                for (JsonObject op : list(n.getAsJsonArray("options")))
                    opts.add(objectOf("ruleId", getString(op, "ruleId"), "dynamic", false, "body", getString(op, "body"), "contentType", "text", "initiator", "consumer"));
                m.add("options", opts);
                conv.addProperty("pending", node);
                node = null;
            } else {
                node = getString(n, "next");
                if (node == null) {
                    m.addProperty("isLeaf", true);
                    conv.addProperty("finished", true);
                    conv.remove("pending");
                }
            }
            conv.getAsJsonArray("messages").add(m);
            added.add(m);
        }
        conv.addProperty("updatedAt", now());
        return added;
    }

    private JsonObject message(String initiator, String type, String body, String ruleId) {
        return objectOf("id", srv.id("MSG"), "createdAt", now(), "updatedAt", now(), "ruleId", ruleId, "dynamic", false, "body", body,
                "contentType", type, "initiator", initiator, "isLeaf", false, "options", null);
    }

    private Object choose(Req r) {
        JsonObject u = srv.user(r), conv = null;
        for (var e : obj(state(u), "conversations").entrySet())
            for (JsonObject c : list(e.getValue().getAsJsonArray())) if (r.pathGroup(1).equals(getString(c, "id"))) conv = c;
        if (conv == null) throw new ApiError(404, 404, "no such conversation");
        JsonObject story = story(getString(conv, "storyId"));
        JsonObject node = has(conv, "pending") ? story.getAsJsonObject("messages").getAsJsonObject(getString(conv, "pending")) : null;
        JsonObject option = node == null ? null : find(node.getAsJsonArray("options"), "ruleId", getString(r.body(), "ruleId"));
        if (option == null) throw fail(4001, "this choice is not open");
        conv.getAsJsonArray("messages").add(message("consumer", "text", getString(option, "body"), getString(option, "ruleId")));
        conv.remove("pending");
        JsonObject e = endorserSeed(getString(conv, "endorserId")), exp = obj(state(u), "exp");
        int gained = Math.max(0, Math.min(getInt(option, "exp"), getInt(e, "maxExp") - getInt(exp, getString(e, "id"))));
        exp.addProperty(getString(e, "id"), getInt(exp, getString(e, "id")) + gained);
        conv.addProperty("accExp", getInt(conv, "accExp") + gained);
        JsonArray added = play(u, conv, story, getString(option, "next"));
        if (!has(option, "next")) conv.addProperty("finished", true);
        return data(objectOf("messages", added, "expGained", gained));
    }

    private JsonObject convView(JsonObject u, JsonObject conv) {
        return objectOf("createdAt", getString(conv, "createdAt"), "updatedAt", getString(conv, "updatedAt"), "messages", conv.get("messages"),
                "id", getString(conv, "id"), "storyId", getString(conv, "storyId"), "endorserId", getString(conv, "endorserId"), "userId", getString(u, "id"),
                "accExp", getInt(conv, "accExp"));
    }

    /** The conversation before the cursor, or an empty answer when there is none. */
    private Object previous(JsonObject u, String endorserId, String cursor) {
        List<JsonObject> convs = list(arr(obj(state(u), "conversations"), endorserId));
        for (int k = 1; k < convs.size(); k++) if (cursor.equals(getString(convs.get(k), "id"))) return data(convView(u, convs.get(k - 1)));
        return new JsonObject();
    }

    private JsonObject rewardSeed(String id) {
        JsonObject rw = script.getAsJsonObject("rewards").getAsJsonObject(id);
        if (rw == null) throw new ApiError(404, 404, "no such reward " + id);
        return rw;
    }

    /** The reward as EndorserReward, with this user's redemption. */
    private JsonObject reward(JsonObject u, String id) {
        JsonObject rw = rewardSeed(id), mine = obj(state(u), "rewards").getAsJsonObject(id);
        boolean picked = mine != null && has(mine, "redeemedAt");
        JsonElement addr = picked ? mine.get("address") : null;
        return objectOf("id", id, "name", getString(rw, "name"), "description", getString(rw, "description"), "image", getString(rw, "image"), "stock", getInt(rw, "stock"),
                "isOutOfStock", getInt(rw, "stock") <= 0, "isPicked", picked, "address", addr, "fillAddress", getBool(rw, "fillAddress"),
                "rewardType", has(rw, "rewardType") ? getString(rw, "rewardType") : "COMMON",
                "redeemResult", picked && has(mine, "codes") ? objectOf("codes", mine.get("codes"), "expiredAt", iso(System.currentTimeMillis() + 30 * 86400_000L),
                        "effectedAt", getString(mine, "redeemedAt")) : null, "rewardBody", rw.get("rewardBody"));
    }
}
