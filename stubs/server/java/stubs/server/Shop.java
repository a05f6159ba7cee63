/*
 * Stand-in for the maker's backend, shop part: the product catalogue (detail, description,
 * personalised price, stock, size tables), search and listing pages, categories and series, the
 * cart, and product/article favourites. Products come from seed.json and stock changes with orders.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Shop {
    private final StubServer srv;
    final Map<String, JsonObject> products = new LinkedHashMap<>();   // articleId (lower case) -> product

    Shop(StubServer srv) {
        this.srv = srv;
        for (JsonObject p : list(srv.seed.getAsJsonArray("products"))) products.put(getString(p, "articleId").toLowerCase(Locale.ROOT), p);
        // product detail page
        srv.on("GET", "/o2pcm/v1/pub/platform-products/detail", r -> view(product(r.queryParam("articleId"))));
        srv.on("GET", "/o2pcm/v1/pub/platform-products/description/([^/]+)", r -> description(product(r.pathGroup(1))));
        srv.on("GET", "/o2pcm/v1/pub/personalization-info", r -> {
            JsonObject p = product(r.queryParam("articleId")), u = srv.userOrNull(r);
            JsonObject quota = u == null ? null : u.getAsJsonObject("quota");
            boolean eligible = quota != null && has(quota, "totalQuotaDiscount") && getDouble(quota, "availableAmount") > 0;
            return objectOf("eligible", eligible ? 1 : 0, "discountPrice",
                    eligible ? Math.round(getDouble(p, "salePrice") * getDouble(quota, "totalQuotaDiscount") * 100) / 100.0 : null);
        });
        srv.on("GET", "/o2inv/v1/pub/inv-query/batch/article-shop-inv", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.queryParam("articleIdList").split(",")) {
                JsonObject p = products.get(id.trim().toLowerCase(Locale.ROOT));
                if (p == null) continue;
                JsonArray skus = new JsonArray();
                for (JsonObject k : list(p.getAsJsonArray("skuList")))
                    skus.add(objectOf("skuId", getString(k, "skuId"), "available", getInt(k, "stock"), "sizeName", getString(k, "sizeName"),
                            "sizeAlias", getString(k, "sizeAlias"), "sizeRemark", getString(k, "sizeRemark"),
                            "skuReverse", getString(k, "reverseCode"), "skuReverseCode", getString(k, "reverseCode")));
                out.add(objectOf("articleId", getString(p, "articleId"), "articleStockSkuVOList", skus));
            }
            return out;
        });
        srv.on("GET", "/o2pcm/v1/pub/size-table-info", r -> Reply.text(r.base() + "/size-chart?sizeTable="
                + enc(String.join("||", String.valueOf(r.queryParam("sizeTable")).split(","))), "text/plain; charset=utf-8"));
        srv.on("GET", "/size-chart", r -> Reply.text("<html><body><h1>Size chart " + r.queryParam("sizeTable").replace("<", "")
                + "</h1></body></html>", "text/html; charset=utf-8"));
        // listing, search, categories
        srv.on("GET", "/o2srh/v1/pub/platform-products/search", this::search);
        srv.on("GET", "/o2srh/v1/pub/hot-word", r -> objectOf("hotWordList", srv.seed.get("hotWords")));
        srv.on("GET", "/o2pcm/v1/pub/category/all-enable-front", r -> srv.seed.get("categories"));
        srv.on("GET", "/o2pcm/v1/pub/product-series", r -> srv.seed.get("series"));
        // cart
        srv.on("GET", "/o2cart/v1/carts", r -> cartInfo(cart(srv.user(r), r.queryParam("activityId"), r.queryParam("activityType"))));
        srv.on("POST", "/o2cart/v1/carts", this::addToCart);
        srv.on("PUT", "/o2cart/v1/carts/skuAndQuantity", this::updateCart);
        srv.on("DELETE", "/o2cart/v1/carts", r -> {
            JsonObject b = r.body();
            JsonArray cart = cart(srv.user(r), getString(b, "activityId"), getString(b, "activityType"));
            List<String> codes = new ArrayList<>();
            arr(b, "cartEntryCodes").forEach(e -> codes.add(e.getAsString()));
            for (JsonObject e : list(cart)) if (codes.contains(getString(e, "cartEntryCode"))) cart.remove(e);
            return ok();
        });
        // favourites
        srv.on("GET", "/o2wl/v1/favorite/product/exist", r -> objectOf("isInProductWishlist",
                contains(arr(srv.user(r), "productLikes"), String.valueOf(r.queryParam("articleId")).toLowerCase(Locale.ROOT)) ? 1 : 0));
        srv.on("POST", "/o2wl/v1/favorite/product", r -> {
            JsonArray likes = arr(srv.user(r), "productLikes");
            String id = getString(product(getString(r.body(), "articleId")), "articleId").toLowerCase(Locale.ROOT);
            if (!contains(likes, id)) likes.add(id);
            return ok();
        });
        srv.on("DELETE", "/o2wl/v1/favorite/product/([^/]+)", r -> {
            arr(srv.user(r), "productLikes").remove(toJson(r.pathGroup(1).toLowerCase(Locale.ROOT)));
            return ok();
        });
        srv.on("GET", "/o2wl/v1/favorite/product", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(srv.user(r), "productLikes")) {
                JsonObject p = products.get(id.getAsString());
                if (p != null) out.add(0, objectOf("articleId", getString(p, "articleId"), "articleName", getString(p, "articleName"),
                        "subTitle", getString(p, "subTitle"), "gender", getString(p, "gender"), "brandName", getString(p, "brandName"),
                        "category", getString(p, "articleAbbreviation"), "salePrice", getDouble(p, "salePrice"), "discountPrice", p.get("discountPrice"),
                        "imageUrl", getString(p, "plpImageUrl"), "colorImageUrl", getString(p, "colorImageUrl")));
            }
            return ecpPage(out, r.queryInt("page", 1), r.queryInt("pageSize", 20));
        });
        srv.on("GET", "/o2wl/v1/favorite/article/exist", r -> objectOf("isInArticleWishlist",
                find(arr(srv.user(r), "articleLikes"), "articleCode", r.queryParam("articleCode")) != null ? 1 : 0));
        srv.on("POST", "/o2wl/v1/favorite/article", r -> {
            JsonArray likes = arr(srv.user(r), "articleLikes");
            JsonObject old = find(likes, "articleCode", getString(r.body(), "articleCode"));
            if (old != null) likes.remove(old);
            likes.add(r.body());
            return ok();
        });
        srv.on("DELETE", "/o2wl/v1/favorite/article", r -> {
            JsonArray likes = arr(srv.user(r), "articleLikes");
            JsonObject old = find(likes, "articleCode", getString(r.body(), "articleCode"));
            if (old != null) likes.remove(old);
            return ok();
        });
        srv.on("GET", "/o2wl/v1/favorite/article", r -> {
            List<JsonObject> out = list(arr(srv.user(r), "articleLikes"));
            java.util.Collections.reverse(out);
            return ecpPage(out, r.queryInt("page", 1), r.queryInt("pageSize", 20));
        });
    }

    // ---------------------------------------------------------------- catalogue

    /** The product with this article id or hype product id, or a 404. */
    JsonObject product(String id) {
        JsonObject p = id == null ? null : products.get(id.toLowerCase(Locale.ROOT));
        if (p == null) for (JsonObject x : products.values()) if (id != null && id.equals(getString(x, "id"))) p = x;
        if (p == null) throw new ApiError(404, 404, "no such product " + id);
        return p;
    }

    /** {product, sku} for a sku id or hype inventory id, or null. */
    JsonObject[] sku(String id) {
        for (JsonObject p : products.values())
            for (JsonObject k : list(p.getAsJsonArray("skuList")))
                if (id != null && (id.equals(getString(k, "skuId")) || id.equals(getString(k, "id")))) return new JsonObject[]{p, k};
        return null;
    }

    static int stock(JsonObject p) {
        int n = 0;
        for (JsonObject k : list(p.getAsJsonArray("skuList"))) n += getInt(k, "stock");
        return n;
    }

    static double price(JsonObject p) { return has(p, "discountPrice") ? getDouble(p, "discountPrice") : getDouble(p, "salePrice"); }

    boolean released(JsonObject p) { return ms(getString(p, "sourceReleaseTime")) <= System.currentTimeMillis(); }

    /** The product as the detail endpoint answers it (ProductInfoEcp), with live stock flags. */
    JsonObject view(JsonObject p) {
        JsonObject v = copy(p);
        v.remove("categoryCodes");
        v.remove("description");
        for (JsonObject k : list(v.getAsJsonArray("skuList"))) {
            k.addProperty("skuPurchaseFlag", getInt(k, "stock") > 0 ? 1 : 0);
            k.remove("stock");
        }
        v.addProperty("soldOut", stock(p) == 0);
        v.addProperty("stockFlag", stock(p) > 0 ? 1 : 0);
        if (has(p, "hypeId")) v.addProperty("hypeType", getString(srv.hype.hype(getString(p, "hypeId")), "type"));
        return v;
    }

    private static JsonObject description(JsonObject p) {
        JsonArray els = new JsonArray();
        JsonArray lines = has(p, "description") ? p.getAsJsonArray("description") : new JsonArray();
        for (JsonElement line : lines)
            els.add(objectOf("componentType", "Text", "text", objectOf("font", objectOf("type", "regular", "size", 14, "color", "#000000", "spacing", 0),
                    "margin", objectOf("start", 0, "end", 0, "bottom", 8, "top", 0), "text", line.getAsString(), "zindex", 0)));
        return objectOf("id", getString(p, "articleId"), "elements", els);
    }

    /** A listing entry (EcpPlpProduct). */
    JsonObject plpItem(JsonObject p) {
        JsonObject h = has(p, "hypeId") ? srv.hype.hype(getString(p, "hypeId")) : null;
        return objectOf("articleId", getString(p, "articleId"), "articleName", getString(p, "articleName"), "brandName", getString(p, "brandName"),
                "category", getString(p, "articleAbbreviation"), "salePrice", getDouble(p, "salePrice"), "discountPrice", p.get("discountPrice"),
                "sourceCollection", getString(p, "sourceCollection"), "sourceReleaseTime", getString(p, "sourceReleaseTime"),
                "purchaseFlag", has(p, "purchaseFlag") ? getInt(p, "purchaseFlag") : 1, "hypeFlag", getInt(p, "hypeFlag"),
                "articleAbbreviation", getString(p, "articleAbbreviation"), "hypeLevel", getString(p, "hypeLevel"), "hypeId", getString(p, "hypeId"),
                "hype", h == null ? null : objectOf("type", getString(h, "type"), "purchaseEnabledTime", getString(h, "rtbPurchaseEnabledTime"),
                        "purchaseEndedTime", getString(h, "rtbPurchaseEndedTime"), "draw", h.get("draw")),
                "backgroundColor", getString(p, "backgroundColor"), "imageUrl", getString(p, "plpImageUrl"), "colorImageUrl", getString(p, "colorImageUrl"),
                "modelNo", getString(p, "modelNo"), "genderShow", getString(p, "gender"),
                "labelList", stock(p) == 0 ? arrayOf(objectOf("labelText", "售罄")) : arrayOf());
    }

    private Object search(Req r) {
        String keyword = r.queryParam("keyword"), filter = r.queryParam("filter"), cat = r.queryParam("categoryCode"), saleFlag = r.queryParam("saleFlag");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!"ON".equals(getString(p, "shelfStatusCode"))) continue;
            boolean match;
            if (keyword != null) {
                String k = keyword.toLowerCase(Locale.ROOT), text = (getString(p, "articleName") + " " + getString(p, "articleId") + " "
                        + getString(p, "modelNo") + " " + getString(p, "sourceCollection")).toLowerCase(Locale.ROOT);
                match = !k.isBlank() && text.contains(k.trim());
            } else if (filter != null && filter.startsWith("[sourceCollectionCode]")) {
                match = filter.substring(22).equals(getString(p, "sourceCollectionCode"));
            } else if ("tip".equals(cat)) {
                match = released(p) == "1".equals(saleFlag);
            } else {
                match = cat != null && contains(p.getAsJsonArray("categoryCodes"), cat);
            }
            if (match) hits.add(p);
        }
        Comparator<JsonObject> byRelease = Comparator.comparingLong(p -> ms(getString(p, "sourceReleaseTime")));
        hits.sort("releaseNear".equals(r.queryParam("sort")) ? byRelease : byRelease.reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : hits) items.add(plpItem(p));
        JsonObject page = ecpPage(items, r.queryInt("page", 1), r.queryInt("pageSize", 20));
        JsonObject redirects = srv.seed.getAsJsonObject("searchRedirects");
        boolean redirect = keyword != null && redirects.has(keyword.trim());
        page.addProperty("deepLink", redirect ? redirects.get(keyword.trim()).getAsString() : null);
        page.addProperty("plpType", redirect ? "deepLink" : cat != null ? "category" : filter != null ? "collection" : "search");
        return page;
    }

    // ---------------------------------------------------------------- cart

    JsonArray cart(JsonObject u, String activityId, String activityType) {
        return arr(obj(u, "carts"), activityId + "|" + (activityType == null ? "cfmCart" : activityType));
    }

    private JsonObject cartInfo(JsonArray cart) {
        JsonArray entries = new JsonArray();
        double total = 0;
        for (JsonObject e : list(cart)) {
            JsonObject[] ps = sku(getString(e, "skuId"));
            if (ps == null) continue;
            JsonObject p = ps[0], k = ps[1];
            int q = getInt(e, "quantity"), stock = getInt(k, "stock");
            int status = !"ON".equals(getString(p, "shelfStatusCode")) ? 3 : stock >= q ? 1 : stock > 0 ? 2 : 4;
            double sub = Math.round(price(p) * q * 100) / 100.0;
            if (status == 1) total += sub;
            entries.add(objectOf("cartEntryCode", getString(e, "cartEntryCode"), "skuId", getString(k, "skuId"), "articleName", getString(p, "articleName"),
                    "articleId", getString(p, "articleId"), "salePrice", getDouble(p, "salePrice"), "discountPrice", price(p), "quantity", q,
                    "mediaUrl", getString(p, "colorImageUrl"), "statusCode", status, "stock", stock, "purchaseLimit", p.get("purchaseLimitNum"),
                    "subTotalAmount", sub, "sizeName", getString(k, "sizeName"), "sizeAlias", getString(k, "sizeAlias"),
                    "sizeDescription", getString(k, "sizeName")));
        }
        return objectOf("cartEntryList", entries, "expectedAmount", Math.round(total * 100) / 100.0);
    }

    /** Checks that quantity q of the sku may be bought now; returns {product, sku}. */
    JsonObject[] checkBuyable(String skuId, int q, boolean viaHype) {
        JsonObject[] ps = sku(skuId);
        if (ps == null || !"ON".equals(getString(ps[0], "shelfStatusCode"))) throw fail(30000, "product is off the shelf");
        if (q <= 0) throw fail(30006, "quantity must be greater than zero");
        if (!viaHype && getInt(ps[0], "hypeFlag") == 1) throw fail(30151, "hype products are bought through their event");
        if (!viaHype && !released(ps[0])) throw fail(30063, "sale has not started");
        if (getInt(ps[1], "stock") < q) throw fail(30001, "out of stock");
        if (has(ps[0], "purchaseLimitNum") && q > getInt(ps[0], "purchaseLimitNum")) throw fail(30002, "over the purchase limit");
        return ps;
    }

    private JsonObject addToCart(Req r) {
        JsonObject b = r.body();
        JsonArray cart = cart(srv.user(r), getString(b, "activityId"), getString(b, "activityType"));
        JsonObject e = find(cart, "skuId", getString(b, "skuId"));
        int q = getInt(b, "quantity") + (e == null ? 0 : getInt(e, "quantity"));
        if (getInt(b, "quantity") <= 0) throw fail(30006, "quantity must be greater than zero");
        checkBuyable(getString(b, "skuId"), q, false);
        if (e == null) cart.add(e = objectOf("cartEntryCode", srv.id("CE"), "skuId", getString(b, "skuId"), "addedAt", now()));
        e.addProperty("quantity", q);
        return objectOf("quantity", q, "cartEntryCode", getString(e, "cartEntryCode"));
    }

    private JsonObject updateCart(Req r) {
        JsonObject b = r.body();
        JsonObject e = find(cart(srv.user(r), getString(b, "activityId"), getString(b, "activityType")), "cartEntryCode", getString(b, "cartEntryCode"));
        if (e == null) throw new ApiError(404, 404, "no such cart entry");
        String sku = has(b, "targetSkuId") && !getString(b, "targetSkuId").isEmpty() ? getString(b, "targetSkuId") : getString(e, "skuId");
        checkBuyable(sku, getInt(b, "quantity"), false);
        e.addProperty("skuId", sku);
        e.addProperty("quantity", getInt(b, "quantity"));
        return ok();
    }

    static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }
}
