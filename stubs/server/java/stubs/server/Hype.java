/*
 * Stand-in for the maker's backend, hype part: limited releases (first-come RTB, raffle DRAW,
 * invite-only CGS, SURPRISE), their stock, preorders (create/update/submit/cancel/query, captcha,
 * second chance, purchase limits), golden tickets and pieces, the tarot quiz, and the gateway's
 * events (groups, detail, participate, leave, voucher). Releases and events come from seed.json.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Hype {
    private static final String HYPE_API = "/api/external";
    private final StubServer srv;
    private final Map<String, JsonObject> hypes = new LinkedHashMap<>();
    private final List<JsonObject> preorders = new ArrayList<>();
    private final Map<String, List<String>> groups = new HashMap<>();        // CGS hype -> member user ids
    private final Map<String, JsonObject> tarotAnswers = new HashMap<>();    // user|tarot -> answer
    private final Map<String, JsonObject> reservations = new HashMap<>();    // user|event -> reservation

    Hype(StubServer srv) {
        this.srv = srv;
        for (JsonObject h : list(srv.seed.getAsJsonArray("hypes"))) hypes.put(getString(h, "id"), h);
        srv.on("GET", HYPE_API + "/public/hypes/([^/]+)", r -> view(hype(r.pathGroup(1))));
        srv.on("GET", HYPE_API + "/public/hypes", r -> {
            String type = r.queryParam("filter") == null ? null : getString(JsonParser.parseString(r.queryParam("filter")), "type");
            return objectOf("data", listed(srv.userOrNull(r), type == null ? null : List.of(type)));
        });
        srv.on("GET", HYPE_API + "/hypes/cgs", r -> metaPage(listed(srv.user(r), List.of("CGS"))));
        srv.on("GET", HYPE_API + "/hypes/exclusive", r -> metaPage(listed(srv.user(r), Arrays.asList(r.queryParam("types").split(",")))));
        srv.on("GET", HYPE_API + "/hypes/surprise", r -> metaPage(listed(srv.user(r), List.of("SURPRISE"))));
        srv.on("GET", HYPE_API + "/hypes/(?:cgs|surprise)/([^/]+)", r -> view(hype(r.pathGroup(1))));
        srv.on("DELETE", HYPE_API + "/hypes/surprise/([^/]+)/eligibility", r -> {
            arr(srv.user(r), "declinedHypes").add(getString(hype(r.pathGroup(1)), "id"));
            return data(new JsonObject());
        });
        srv.on("GET", HYPE_API + "/public/flags", r -> objectOf("hypeStatus", objectOf("cgs", !listed(srv.userOrNull(r), List.of("CGS")).isEmpty(),
                "surprise", !listed(srv.userOrNull(r), List.of("SURPRISE")).isEmpty())));
        srv.on("POST", HYPE_API + "/hypes/cgs/([^/]+)/user-group", r -> {
            JsonObject u = srv.user(r), h = hype(r.pathGroup(1));
            List<String> members = groups.computeIfAbsent(getString(h, "id"), k -> new ArrayList<>());
            if (!members.contains(getString(u, "id"))) {
                if (capped(h)) throw fail(3005, "the invite group is full");
                members.add(getString(u, "id"));
            }
            return data(view(h));
        });
        srv.on("GET", HYPE_API + "/hypes/cgs/([^/]+)/user-group/status", r -> {
            srv.user(r);
            return data(objectOf("isCapped", capped(hype(r.pathGroup(1)))));
        });
        srv.on("GET", HYPE_API + "/public/products/([^/]+)/stocks", r -> {
            JsonObject p = srv.shop.product(r.pathGroup(1)), byState = new JsonObject();
            Map<String, JsonArray> byReverse = new LinkedHashMap<>();
            for (JsonObject k : list(p.getAsJsonArray("skuList"))) {
                String state = getInt(k, "stock") > 0 ? "AVAIL" : "SOLD_OUT";
                byState.addProperty(getString(k, "skuId"), state);
                byReverse.computeIfAbsent(String.valueOf(getString(k, "reverseCode")), c -> new JsonArray()).add(objectOf("skuId", getString(k, "skuId"), "state", state));
            }
            JsonArray groupsOut = new JsonArray();
            byReverse.forEach((c, l) -> groupsOut.add(objectOf("reverseCode", c, "skuList", l)));
            return objectOf("data", byState, "dataByReverse", groupsOut);
        });
        srv.on("GET", HYPE_API + "/public/products/([^/]+)/golden-ticket-stocks", r -> {
            JsonObject p = srv.shop.product(r.pathGroup(1)), out = new JsonObject();
            JsonObject quota = has(p, "goldenTicketQuota") ? p.getAsJsonObject("goldenTicketQuota") : new JsonObject();
            for (var e : quota.entrySet()) {
                long used = preorders.stream().filter(x -> has(x, "goldenTicketId") && Shop.contains(x.getAsJsonArray("skuIds"), e.getKey())).count();
                JsonObject[] ps = srv.shop.sku(e.getKey());
                long avail = Math.min(e.getValue().getAsLong() - used, ps == null ? 0 : getInt(ps[1], "stock"));
                out.add(e.getKey(), objectOf("available", Math.max(0, avail), "supply", e.getValue().getAsLong()));
            }
            return out;
        });
        // preorders
        srv.on("POST", HYPE_API + "/preorders/captcha", r -> data(objectOf("gt", null, "challenge", srv.id("CH"), "newCaptcha", false,
                "mode", "none", "token", srv.id("CAPTCHA"), "seccode", null, "validate", null)));
        srv.on("POST", HYPE_API + "/preorders/create", r -> data(objectOf("id", getString(create(srv.user(r), r.body(), false), "id"))));
        srv.on("POST", HYPE_API + "/preorders/draw", r -> data(objectOf("id", getString(create(srv.user(r), r.body(), true), "id"))));
        srv.on("POST", HYPE_API + "/preorders/update", r -> {
            JsonObject b = r.body(), pre = preorder(srv.user(r), getString(b, "id"));
            if (!"pending".equals(getString(pre, "status")) || has(pre, "submittedAt")) throw fail(2021, "preorder is no longer pending");
            if (has(b, "deliver")) pre.add("deliver", b.get("deliver"));
            if (has(b, "inventoryIds")) setInventories(pre, srv.shop.product(getString(pre, "productId")), b.getAsJsonArray("inventoryIds"));
            pre.add("goldenTicketId", b.get("goldenTicketId"));
            pre.addProperty("updatedAt", now());
            return data("ok");
        });
        srv.on("POST", HYPE_API + "/preorders/submit", r -> {
            JsonObject b = r.body(), pre = preorder(srv.user(r), getString(b, "id"));
            if (has(pre, "submittedAt")) throw fail(2010, "preorder already submitted");
            JsonObject h = hype(getString(pre, "hypeId"));
            open(h);
            if (has(b, "inventoryIds") && b.getAsJsonArray("inventoryIds").size() > 0)
                setInventories(pre, srv.shop.product(getString(pre, "productId")), b.getAsJsonArray("inventoryIds"));
            pre.addProperty("submittedAt", now());
            if (!"DRAW".equals(getString(h, "type"))) decide(pre);
            return data("ok");
        });
        srv.on("POST", HYPE_API + "/preorders/cancel", r -> {
            JsonObject pre = preorder(srv.user(r), r.formField("id"));
            if (!Arrays.asList("pending", "rolling").contains(getString(pre, "status"))) throw fail(2021, "preorder can't be cancelled now");
            pre.addProperty("status", "canceled");
            pre.addProperty("updatedAt", now());
            return data("ok");
        });
        srv.on("GET", HYPE_API + "/preorders/query", r -> {
            JsonObject u = srv.user(r), pre = r.queryParam("id") != null ? preorder(u, r.queryParam("id")) : latest(u, r.queryParam("hypeId"), null, null);
            if (pre == null) throw new ApiError(404, 2101, "no preorder");
            JsonObject h = hype(getString(pre, "hypeId"));
            if ("DRAW".equals(getString(h, "type")) && ms(getString(h.getAsJsonObject("draw"), "drawStartTime")) <= System.currentTimeMillis()) settleDraw(getString(h, "id"));
            return objectOf("meta", objectOf("nextQueryAt", System.currentTimeMillis() + 3000), "data", objectOf("status", getString(pre, "status"),
                    "orderId", getString(pre, "orderId"), "inventoryId", first(pre, "inventoryIds"), "deliverId", getString(pre, "id"),
                    "isPaused", getBool(h, "isPaused"), "goldenTicketId", getString(pre, "goldenTicketId")));
        });
        srv.on("GET", HYPE_API + "/preorders", r -> {
            JsonObject u = srv.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject pre : preorders)
                if (getString(u, "id").equals(getString(pre, "userId")) && String.valueOf(r.queryParam("hypeId")).equals(getString(pre, "hypeId"))
                        && (r.queryParam("productId") == null || matchesProduct(pre, r.queryParam("productId")))) out.add(preorderView(pre));
            return data(out);
        });
        srv.on("GET", HYPE_API + "/products/([^/]+)/second-chance", r -> {
            JsonObject pre = latest(srv.user(r), null, r.pathGroup(1), "rejected");
            if (pre == null || getInt(srv.shop.sku(first(pre, "skuIds"))[1], "stock") <= 0) throw new ApiError(404, 2101, "no second chance");
            return data(objectOf("deliver", pre.get("deliver"), "inventoryId", first(pre, "inventoryIds"), "skuId", first(pre, "skuIds"),
                    "inventoryIds", pre.get("inventoryIds"), "skuIds", pre.get("skuIds")));
        });
        srv.on("GET", HYPE_API + "/public/inventory/([^/]+)/progress", r -> {
            JsonObject[] ps = srv.shop.sku(r.pathGroup(1));
            if (ps == null) throw new ApiError(404, 404, "no such inventory");
            long entries = preorders.stream().filter(x -> Shop.contains(x.getAsJsonArray("skuIds"), getString(ps[1], "skuId")) && has(x, "submittedAt")).count();
            return objectOf("progress", Math.min(100, entries * 100 / Math.max(1, getInt(ps[1], "stock") + entries)));
        });
        srv.on("GET", HYPE_API + "/hypes/([^/]+)/purchase-limit", r -> {
            checkLimit(srv.user(r), hype(r.pathGroup(1)), r.queryParam("productId"));
            return data(new JsonObject());
        });
        srv.on("POST", HYPE_API + "/hypes/([^/]+)/create-order", r -> {
            JsonObject u = srv.user(r), h = hype(r.pathGroup(1)), b = r.body();
            open(h);
            checkLimit(u, h, getString(b, "productId"));
            JsonObject order = srv.orders.place(u, arrayOf(objectOf("skuId", skuOf(getString(b, "inventoryId")), "quantity", 1)), address(b.getAsJsonObject("deliver")),
                    objectOf("hypeId", getString(h, "id"), "hypeType", getString(h, "type")), true);
            return data(objectOf("id", getString(order, "platformOrderId"), "preorderId", "", "hypeId", getString(h, "id"), "inventoryId", getString(b, "inventoryId"),
                    "merchantOrderNum", getString(order, "merchantOrderNum"), "status", "created", "createdAt", getString(order, "createdAt"),
                    "updatedAt", getString(order, "createdAt"), "expiredAt", getString(order, "cutoffAt")));
        });
        // golden tickets
        srv.on("GET", HYPE_API + "/golden-tickets", r -> {
            JsonObject pg = r.queryParam("page") == null ? objectOf("offset", 0, "limit", 100) : JsonParser.parseString(r.queryParam("page")).getAsJsonObject();
            List<JsonObject> all = list(arr(srv.user(r), "goldenTickets"));
            int from = Math.min(all.size(), getInt(pg, "offset")), to = Math.min(all.size(), from + Math.max(0, getInt(pg, "limit")));
            JsonObject page = metaPage(all.subList(from, to));
            page.getAsJsonObject("meta").addProperty("total", all.size());
            return page;
        });
        srv.on("GET", HYPE_API + "/golden-ticket-pieces", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(srv.user(r), "goldenTicketPieces")) out.add(objectOf("id", id.getAsString()));
            return metaPage(out);
        });
        srv.on("POST", HYPE_API + "/golden-ticket-pieces/redeem", r -> {
            JsonObject u = srv.user(r);
            JsonArray pieces = arr(u, "goldenTicketPieces"), used = new JsonArray();
            if (pieces.size() < 6) throw fail(7003, "six pieces are needed");
            for (int k = 0; k < 6; k++) used.add(pieces.remove(0));
            long now = System.currentTimeMillis();
            JsonObject gt = objectOf("id", srv.id("GT"), "hypeId", null, "userId", getString(u, "id"), "crmMemberId", getString(u, "memberId"), "productId", null,
                    "effectiveAt", iso(now), "expiredAt", iso(now + 30 * 86400_000L), "createdAt", iso(now), "updatedAt", iso(now),
                    "articleId", null, "state", "available", "redeemInfo", null);
            arr(u, "goldenTickets").add(gt);
            return data(objectOf("exchangedPieceIds", used, "exchangedGoldenTicketId", getString(gt, "id")));
        });
        srv.on("GET", HYPE_API + "/public/golden-ticket-products", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : hypes.values()) {
                JsonArray ids = new JsonArray();
                for (JsonElement id : h.getAsJsonArray("products"))
                    if (has(srv.shop.product(id.getAsString()), "goldenTicketQuota")) ids.add(objectOf("articleId", id.getAsString()));
                if (ids.size() > 0) out.add(objectOf("hypeId", getString(h, "id"), "products", ids));
            }
            return data(out);
        });
        // tarot quiz (second hype host)
        srv.on("GET", HYPE_API + "/public/tarots/([^/]+)", r -> {
            JsonObject t = tarot(r.pathGroup(1)), u = srv.userOrNull(r);
            return data(objectOf("disabled", getBool(t, "disabled") || (u != null && tarotAnswers.containsKey(getString(u, "id") + "|" + r.pathGroup(1)))));
        });
        srv.on("POST", HYPE_API + "/tarots/([^/]+)/answer", r -> {
            JsonObject t = tarot(r.pathGroup(1)), u = srv.user(r);
            if (getBool(t, "disabled") || tarotAnswers.containsKey(getString(u, "id") + "|" + r.pathGroup(1))) throw fail(4003, "already answered");
            tarotAnswers.put(getString(u, "id") + "|" + r.pathGroup(1), r.body());
            boolean right = String.valueOf(getString(t, "answer")).equalsIgnoreCase(String.valueOf(getString(r.body(), "answer")).trim());
            return data(objectOf("winnerDeeplink", right ? getString(t, "winnerDeeplink") : null));
        });
        // gateway events
        srv.on("GET", "/events/event-groups/([^/]+)", r -> {
            JsonObject g = find(srv.seed.getAsJsonArray("eventGroups"), "id", r.pathGroup(1));
            if (g == null) throw new ApiError(404, 404, "no such event group");
            JsonObject out = copy(g);
            JsonArray evs = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("events")) evs.add(eventView(srv.userOrNull(r), event(id.getAsString())));
            out.remove("events");
            out.add("_embedded", objectOf("events", evs));
            return out;
        });
        srv.on("GET", "/events/participations", r -> {
            JsonObject u = srv.user(r);
            String from = r.queryParam("fromDate"), to = r.queryParam("toDate");
            JsonArray evs = new JsonArray();
            for (JsonObject e : list(srv.seed.getAsJsonArray("events")))
                if (reservations.containsKey(getString(u, "id") + "|" + getString(e, "id"))
                        && (from == null || ms(getString(e, "eventStartDate")) >= ms(from)) && (to == null || ms(getString(e, "eventStartDate")) <= ms(to)))
                    evs.add(eventView(u, e));
            return objectOf("_embedded", objectOf("events", evs));
        });
        srv.on("GET", "/events/(\\d+)", r -> eventView(srv.userOrNull(r), event(r.pathGroup(1))));
        srv.on("POST", "/events/(\\d+)/participate", this::participate);
        srv.on("DELETE", "/events/(\\d+)/leave", r -> {
            if (reservations.remove(getString(srv.user(r), "id") + "|" + getString(event(r.pathGroup(1)), "id")) == null) throw fail(404, "not signed up");
            return new JsonObject();
        });
        srv.on("GET", "/events/(\\d+)/voucher", r -> {
            JsonObject u = srv.user(r), e = event(r.pathGroup(1)), res = reservations.get(getString(u, "id") + "|" + getString(e, "id"));
            if (res == null || getInt(res, "status") != 100) throw new ApiError(404, 404, "no voucher");
            return objectOf("token", getString(res, "voucher"), "type", 1, "_links", objectOf("self", objectOf("href", r.base() + r.path)));
        });
    }

    // ---------------------------------------------------------------- releases

    JsonObject hype(String id) {
        JsonObject h = id == null ? null : hypes.get(id);
        if (h == null) throw new ApiError(404, 3001, "no such hype " + id);
        return h;
    }

    private JsonObject view(JsonObject h) {
        JsonObject v = copy(h);
        JsonArray products = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("products")) products.add(srv.shop.view(srv.shop.product(id.getAsString())));
        v.add("products", products);
        v.remove("userGroupCap");
        return v;
    }

    private long[] window(JsonObject h) {
        if ("DRAW".equals(getString(h, "type"))) {
            JsonObject d = h.getAsJsonObject("draw");
            return new long[]{ms(getString(d, "registerStartTime")), ms(getString(d, "registerEndTime"))};
        }
        return new long[]{ms(getString(h, "rtbPurchaseEnabledTime")), ms(getString(h, "rtbPurchaseEndedTime"))};
    }

    private void open(JsonObject h) {
        long now = System.currentTimeMillis();
        if (now < window(h)[0]) throw fail(3002, "not started yet");
        if (now > window(h)[1] || getBool(h, "isStopped")) throw fail(3003, "already ended");
    }

    /** Releases of these types (all when null) that have not ended, minus surprises the user declined. */
    private List<JsonObject> listed(JsonObject u, List<String> types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : hypes.values()) {
            if (types != null && !types.contains(getString(h, "type"))) continue;
            if (window(h)[1] < System.currentTimeMillis()) continue;
            if (u != null && Shop.contains(u.getAsJsonArray("declinedHypes"), getString(h, "id"))) continue;
            out.add(view(h));
        }
        return out;
    }

    private boolean capped(JsonObject h) {
        return has(h, "userGroupCap") && groups.getOrDefault(getString(h, "id"), List.of()).size() >= getInt(h, "userGroupCap");
    }

    private void checkLimit(JsonObject u, JsonObject h, String productId) {
        if (!has(h, "purchaseLimit")) return;
        int event = 0, product = 0;
        for (JsonObject order : srv.orders.orders) {
            if (!getString(u, "id").equals(getString(order, "userId")) || !getString(h, "id").equals(getString(order, "hypeId")) || "CANCEL".equals(srv.orders.status(order))) continue;
            event++;
            for (JsonObject l : list(order.getAsJsonArray("lines")))
                if (productId != null && srv.shop.product(productId) == srv.shop.sku(getString(l, "skuId"))[0]) product++;
        }
        JsonObject lim = h.getAsJsonObject("purchaseLimit");
        if (event >= getInt(lim, "event")) throw fail(3500, "event purchase limit reached");
        if (product >= Math.min(getInt(lim, "product"), getInt(lim, "event"))) throw fail(3501, "product purchase limit reached");
    }

    // ---------------------------------------------------------------- preorders

    private JsonObject create(JsonObject u, JsonObject b, boolean secondChance) {
        JsonObject item = b.getAsJsonArray("products").get(0).getAsJsonObject();
        JsonObject p = srv.shop.product(getString(item, "id"));
        JsonObject h = hype(has(b, "hype") ? getString(b.get("hype"), "id") : getString(p, "hypeId"));
        if (!Shop.contains(h.getAsJsonArray("products"), getString(p, "articleId"))) throw fail(3001, "product is not in this hype");
        if (secondChance) {
            if (latest(u, getString(h, "id"), getString(p, "articleId"), "rejected") == null) throw new ApiError(404, 2101, "no second chance");
        } else {
            open(h);
            checkLimit(u, h, getString(p, "articleId"));
            for (JsonObject x : preorders)
                if (getString(u, "id").equals(getString(x, "userId")) && getString(h, "id").equals(getString(x, "hypeId")) && matchesProduct(x, getString(p, "articleId"))
                        && Arrays.asList("pending", "rolling").contains(getString(x, "status"))) throw fail(2010, "already entered");
        }
        String gt = getString(b, "goldenTicketId");
        if (gt != null) {
            JsonObject ticket = find(arr(u, "goldenTickets"), "id", gt);
            if (ticket == null) throw fail(7002, "no such golden ticket");
            if (!"available".equalsIgnoreCase(getString(ticket, "state"))) throw fail(7003, "golden ticket is not available");
        }
        long now = System.currentTimeMillis();
        JsonObject pre = objectOf("id", srv.id("PRE"), "userId", getString(u, "id"), "memberId", getString(u, "memberId"), "hypeId", getString(h, "id"),
                "productId", has(p, "id") ? getString(p, "id") : getString(p, "articleId"), "articleId", getString(p, "articleId"), "quantity", Math.max(1, getInt(item, "quantity")),
                "deliver", b.get("deliver"), "status", "pending", "createdAt", iso(now), "updatedAt", iso(now), "goldenTicketId", gt);
        setInventories(pre, p, has(item, "inventoryIds") ? item.getAsJsonArray("inventoryIds") : new JsonArray());
        preorders.add(pre);
        if (gt != null) {
            JsonObject ticket = find(arr(u, "goldenTickets"), "id", gt);
            ticket.addProperty("state", "registered");
            ticket.add("redeemInfo", objectOf("preorderId", getString(pre, "id"), "articleId", getString(p, "articleId"), "hypeId", getString(h, "id"),
                    "inventoryId", first(pre, "inventoryIds"), "productId", getString(pre, "productId")));
        }
        if (secondChance) {
            pre.addProperty("submittedAt", now());
            decide(pre);
        }
        return pre;
    }

    private void setInventories(JsonObject pre, JsonObject p, JsonArray inventoryIds) {
        JsonArray inv = new JsonArray(), skus = new JsonArray();
        for (JsonElement id : inventoryIds) {
            JsonObject[] ps = srv.shop.sku(id.getAsString());
            if (ps == null || ps[0] != p) throw fail(2011, "inventory " + id.getAsString() + " is not part of the product");
            inv.add(has(ps[1], "id") ? getString(ps[1], "id") : getString(ps[1], "skuId"));
            skus.add(getString(ps[1], "skuId"));
        }
        pre.add("inventoryIds", inv);
        pre.add("skuIds", skus);
    }

    /** Wins the entry if its size is still in stock (placing the order), else rejects it. */
    private void decide(JsonObject pre) {
        JsonObject u = srv.users.get(getString(pre, "userId")), h = hype(getString(pre, "hypeId"));
        JsonArray skus = pre.getAsJsonArray("skuIds");
        if (u == null || skus.size() == 0) {
            pre.addProperty("status", "rejected");
            return;
        }
        JsonArray prefs = new JsonArray();
        for (int k = 1; k < skus.size(); k++) prefs.add(skus.get(k));
        try {
            JsonObject order = srv.orders.place(u, arrayOf(objectOf("skuId", skus.get(0).getAsString(), "quantity", getInt(pre, "quantity"),
                    "virtualSkuIdList", prefs.size() == 0 ? null : prefs)), address(pre.getAsJsonObject("deliver")),
                    objectOf("hypeId", getString(h, "id"), "hypeType", getString(h, "type"), "preOrderId", getString(pre, "id")), true);
            pre.addProperty("status", "accepted");
            pre.addProperty("orderId", getString(order, "platformOrderId"));
            if (has(pre, "goldenTicketId")) find(arr(u, "goldenTickets"), "id", getString(pre, "goldenTicketId")).addProperty("state", "redeemed");
        } catch (ApiError e) {
            pre.addProperty("status", "rejected");
        }
        pre.addProperty("updatedAt", now());
    }

    void settleDraw(String hypeId) {
        hype(hypeId);
        for (JsonObject pre : new ArrayList<>(preorders))
            if (hypeId.equals(getString(pre, "hypeId")) && "pending".equals(getString(pre, "status")) && has(pre, "submittedAt")) decide(pre);
    }

    private JsonObject preorder(JsonObject u, String id) {
        for (JsonObject pre : preorders) if (getString(pre, "id").equals(id) && getString(u, "id").equals(getString(pre, "userId"))) return pre;
        throw new ApiError(404, 2101, "no such preorder " + id);
    }

    private JsonObject latest(JsonObject u, String hypeId, String productId, String status) {
        JsonObject found = null;
        for (JsonObject pre : preorders)
            if (getString(u, "id").equals(getString(pre, "userId")) && (hypeId == null || hypeId.equals(getString(pre, "hypeId")))
                    && (productId == null || matchesProduct(pre, productId)) && (status == null || status.equals(getString(pre, "status")))) found = pre;
        return found;
    }

    private boolean matchesProduct(JsonObject pre, String productId) {
        return productId.equalsIgnoreCase(getString(pre, "productId")) || productId.equalsIgnoreCase(getString(pre, "articleId"));
    }

    private static String first(JsonObject pre, String k) {
        return has(pre, k) && pre.getAsJsonArray(k).size() > 0 ? pre.getAsJsonArray(k).get(0).getAsString() : null;
    }

    private String skuOf(String inventoryId) {
        JsonObject[] ps = srv.shop.sku(inventoryId);
        if (ps == null) throw fail(2011, "no such inventory " + inventoryId);
        return getString(ps[1], "skuId");
    }

    private JsonObject preorderView(JsonObject pre) {
        return objectOf("id", getString(pre, "id"), "hypeId", getString(pre, "hypeId"), "productId", getString(pre, "productId"), "articleId", getString(pre, "articleId"),
                "inventoryId", first(pre, "inventoryIds"), "skuId", first(pre, "skuIds"), "deliver", pre.get("deliver"),
                "userId", getString(pre, "userId"), "memberId", getString(pre, "memberId"), "status", getString(pre, "status"), "createdAt", getString(pre, "createdAt"),
                "updatedAt", getString(pre, "updatedAt"), "goldenTicketId", getString(pre, "goldenTicketId"), "inventoryIds", pre.get("inventoryIds"),
                "skuIds", pre.get("skuIds"));
    }

    /** A preorder's delivery (recipient and region) as an address-book entry. */
    private static JsonObject address(JsonObject d) {
        if (d == null) throw fail(2011, "a delivery address is needed");
        return objectOf("addressId", null, "consigneeName", getString(d, "recipientName"), "mobilePhone", getString(d, "recipientPhone"),
                "provinceIdNew", getString(d, "provinceId"), "provinceNameNew", getString(d, "provinceName"), "cityIdNew", getString(d, "cityId"),
                "cityNameNew", getString(d, "cityName"), "areaIdNew", getString(d, "areaId"), "areaNameNew", getString(d, "areaName"),
                "detailAddress", getString(d, "detail"), "postCode", null, "defaultFlag", 0);
    }

    private JsonObject tarot(String id) {
        JsonObject t = srv.seed.getAsJsonObject("tarots").getAsJsonObject(id);
        if (t == null) throw new ApiError(404, 404, "no such tarot");
        return t;
    }

    // ---------------------------------------------------------------- gateway events

    private JsonObject event(String id) {
        JsonObject e = find(srv.seed.getAsJsonArray("events"), "id", id);
        if (e == null) throw new ApiError(404, 404, "no such event " + id);
        return e;
    }

    private JsonObject eventView(JsonObject u, JsonObject e) {
        JsonObject v = copy(e), res = u == null ? null : reservations.get(getString(u, "id") + "|" + getString(e, "id"));
        JsonObject shown = res == null ? objectOf("eventId", e.get("id"), "status", -10) : copy(res);
        shown.remove("voucher");
        v.add("reservation", shown);
        return v;
    }

    private Object participate(Req r) {
        JsonObject u = srv.user(r), e = event(r.pathGroup(1)), b = r.body();
        if (reservations.containsKey(getString(u, "id") + "|" + getString(e, "id"))) throw fail(409, "already signed up");
        long now = System.currentTimeMillis();
        if (now < ms(getString(e, "signUpStartDate")) || (has(e, "signUpDeadlineDate") && now > ms(getString(e, "signUpDeadlineDate"))))
            throw fail(403, "sign-up is closed");
        JsonObject alloc = null;
        for (JsonObject al : list(e.getAsJsonObject("_embedded").getAsJsonArray("allocations")))
            if (getString(al, "id").equals(getString(b, "allocationId"))) alloc = al;
        if (alloc == null) throw fail(404, "no such allocation");
        long taken = reservations.values().stream().filter(x -> getString(x, "allocationId").equals(getString(b, "allocationId")) && getInt(x, "status") == 100).count();
        int status;
        if (getInt(e, "type") == 0) status = 0;                                  // a raffle: signed up, drawn later
        else if (taken < getInt(alloc, "slots")) status = 100;                   // first come: won while slots last
        else if (getBool(b, "waitingList")) status = 30;
        else throw fail(410, "the event is full");
        JsonObject res = objectOf("eventId", e.get("id"), "allocationId", alloc.get("id"), "status", status, "timeUtc", now(),
                "voucher", status == 100 ? srv.id("V") : null);
        reservations.put(getString(u, "id") + "|" + getString(e, "id"), res);
        JsonObject shown = copy(res);
        shown.remove("voucher");
        return shown;
    }
}
