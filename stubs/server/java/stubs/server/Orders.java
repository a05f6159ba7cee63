/*
 * Stand-in for the maker's backend, orders part: checkout settlements, order submission, payment
 * types and the payment request (orders stay unpaid unless a test calls StubServer.markPaid), order
 * list/detail/cancel, and after-sale: returns, exchanges, reasons, carriers, SF pick-ups and uploads.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    private static final long PAY_WINDOW = 30 * 60_000L;
    private final StubServer srv;
    private final Map<String, JsonObject> settlements = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> afterSales = new ArrayList<>();

    Orders(StubServer srv) {
        this.srv = srv;
        // checkout (gateway host)
        srv.on("POST", "/o2ckt/v1/order-settlements", this::settle);
        srv.on("PUT", "/o2ckt/v1/order-settlements/update-order", r -> {
            JsonObject st = settlement(srv.user(r), getString(r.body(), "settlementCode")), b = r.body();
            if (has(b, "addressInfo")) st.add("address", b.get("addressInfo"));
            if (has(b, "paymentTypeInfo")) {
                st.addProperty("paymentTypeCode", getString(b.get("paymentTypeInfo"), "paymentTypeCode"));
                st.add("fenQiNum", b.getAsJsonObject("paymentTypeInfo").get("fenQiNum"));
            }
            if (b.has("invoiceInfo")) st.add("invoice", b.get("invoiceInfo"));
            JsonObject out = settlementView(st);
            out.remove("invoiceInfo");
            return out;
        });
        srv.on("POST", "/o2ckt/v1/order-settlements/submit-order", this::submit);
        // payment
        srv.on("GET", "/o2ord/v1/order-trades/payment-type/([^/]+)", r -> {
            JsonObject order = order(srv.user(r), r.pathGroup(1));
            JsonArray out = new JsonArray();
            for (JsonObject t : list(srv.seed.getAsJsonArray("paymentTypes")))
                out.add(objectOf("paymentTypeCode", getString(t, "paymentTypeCode"), "paymentTypeName", getString(t, "paymentTypeName"),
                        "defaultFlag", getString(t, "paymentTypeCode").equals(getString(order, "paymentTypeCode")) ? 1 : 0, "huabeiFenQiInfo", null));
            return out;
        });
        srv.on("PUT", "/o2ord/v1/order-trades/payment-type", r -> {
            JsonObject order = unpaid(order(srv.user(r), getString(r.body(), "platformOrderId")));
            order.addProperty("paymentTypeCode", paymentType(getString(r.body(), "paymentTypeCode")));
            return ok();
        });
        srv.on("POST", "/o2ord/v1/order-trades/pay", r -> {
            JsonObject b = r.body(), order = unpaid(order(srv.user(r), getString(b, "platformOrderId")));
            // A real payment can't complete here: the answer carries the pay-SDK parameters only.
            return objectOf("platformOrderId", getString(order, "platformOrderId"), "merchantOrderNum", getString(order, "merchantOrderNum"),
                    "sign", srv.id("SIGN"), "signType", "RSA2", "prepayId", srv.id("PREPAY"), "nonceStr", code6(),
                    "tradeType", "APP", "appId", null, "mchId", null, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "partnerId", null,
                    // Alipay's own checkout (no mini program) takes a signed order string.
                    "code", "alipay".equalsIgnoreCase(getString(b, "paymentWay")) && "0".equals(getString(b, "paymentMode"))
                            ? "out_trade_no=" + getString(order, "merchantOrderNum") + "&sign=" + srv.id("SIGN") : null,
                    "paymentMode", b.get("paymentMode"), "orderUnionId", srv.id("UNION"),
                    "paymentWay", getString(b, "paymentWay"));
        });
        srv.on("GET", "/o2ord/v1/order-trades/query/([^/]+)", r -> {
            JsonObject order = order(srv.user(r), r.pathGroup(1));
            return objectOf("platformOrderCode", getString(order, "platformOrderId"), "paidFlag", has(order, "paidAt") ? 1 : 0);
        });
        // orders
        srv.on("GET", "/o2ord/v1/orders", r -> {
            JsonObject u = srv.user(r);
            String status = r.queryParam("orderStatusCode");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : orders)
                if (getString(u, "id").equals(getString(order, "userId")) && (status == null || status.isEmpty() || status.equals(status(order))))
                    mine.add(0, view(order));
            return ecpPage(mine, r.queryInt("page", 1), r.queryInt("pageSize", 10));
        });
        srv.on("GET", "/o2ord/v1/orders/detail-with-refund/([^/]+)", r -> view(order(srv.user(r), r.pathGroup(1))));
        srv.on("GET", "/o2ord/v1/orders/([^/]+)", r -> view(order(srv.user(r), r.pathGroup(1))));
        srv.on("PUT", "/o2ord/v1/order-trades/cancel-order", r -> {
            JsonObject order = order(srv.user(r), getString(r.body(), "platformOrderId"));
            if (!"TO_BE_PAY".equals(status(order))) throw fail(40100, "order can no longer be cancelled");
            cancel(order, getString(r.body(), "cancelReasonCode"));
            return ok();
        });
        // after-sale (gateway host)
        srv.on("GET", "/o2cs/v1/refund/refundReason", r -> {
            JsonObject reasons = srv.seed.getAsJsonObject("afterSaleReasons");
            String type = r.queryParam("refundTypeCode");
            return objectOf("refundTypeCode", type, "refundReason", reasons.get("EXCHANGE".equals(type) ? "EXCHANGE" : "REFUND_AND_RETURN"));
        });
        srv.on("GET", "/o2cs/v1/refund/carrier", r -> srv.seed.get("carriers"));
        srv.on("POST", "/o2cs/v1/refund/apply", r -> apply(r, false));
        srv.on("POST", "/o2cs/v1/refund/apply-exchange", r -> apply(r, true));
        srv.on("GET", "/o2cs/v1/refund", r -> afterSalePage(r, "refund"));
        srv.on("GET", "/o2cs/v1/exchange", r -> afterSalePage(r, "exchange"));
        srv.on("GET", "/o2cs/v1/refund/detail/([^/]+)", r -> afterSaleView(afterSale(srv.user(r), r.pathGroup(1))));
        srv.on("GET", "/o2cs/v1/exchange/detail/([^/]+)", r -> afterSaleView(afterSale(srv.user(r), r.pathGroup(1))));
        srv.on("GET", "/o2cs/v1/exchange/order/apply", this::exchangeApply);
        srv.on("PUT", "/o2cs/v1/refund/cancel-exchange/([^/]+)", r -> {
            JsonObject x = afterSale(srv.user(r), r.pathGroup(1));
            if (!Arrays.asList("BEING_REVIEWED_BY_CUSTOMER_SERVICE", "REVIEWED_SUCCESS").contains(getString(x, "currentStep")))
                throw fail(40122, "exchange can no longer be cancelled");
            x.addProperty("currentStep", "EXCHANGE_CLOSED");
            x.addProperty("exchStatus", "41");
            touch(x);
            return objectOf("success", 1, "message", null);
        });
        srv.on("PUT", "/o2cs/v1/refund/modify", r -> carrier(r, "platformRefundCode"));
        srv.on("PUT", "/o2cs/v1/refund/exchange/modify", r -> carrier(r, "platformExchangeCode"));
        srv.on("GET", "/o2cs/v1/refund/queryPickupInfo/([^/]+)", r -> {
            JsonObject x = afterSale(srv.user(r), r.pathGroup(1));
            return objectOf("paymentMethod", "COD", "pickUpEndTime", iso(System.currentTimeMillis() + 3 * 86400_000L),
                    "originDeliveryAddress", order(srv.user(r), getString(x, "orderId")).get("address"));
        });
        srv.on("GET", "/o2cs/v1/refund/queryCombinable/([^/]+)", r -> {
            JsonObject u = srv.user(r), me = afterSale(u, r.pathGroup(1));
            JsonArray out = new JsonArray();
            for (JsonObject x : afterSales)
                if (x != me && getString(u, "id").equals(getString(x, "userId")) && "TO_BE_PICKED".equals(getString(x, "currentStep")))
                    out.add(objectOf("logisticsCode", getString(x, "logisticsCode"), "paymentMethod", "COD", "pickUpAddress", x.get("pickUpAddress"),
                            "pickUpCode", getString(x, "pickUpCode"), "pickUpStartTime", getString(x, "pickUpStartTime"), "pickUpEndTime", getString(x, "pickUpEndTime")));
            return out;
        });
        srv.on("POST", "/o2cs/v1/refund/createPickupOrder", r -> {
            JsonObject b = r.body(), x = afterSale(srv.user(r), getString(b, "platformRefundCode"));
            if ("TO_BE_PICKED".equals(getString(x, "currentStep")) || has(x, "logisticsCode")) throw fail(40178, "pick-up already applied");
            if (!Arrays.asList("WAITING_FOR_RETURN", "REVIEWED_SUCCESS").contains(getString(x, "currentStep"))) throw fail(40177, "pick-up not supported now");
            x.addProperty("stepBeforePickup", getString(x, "currentStep"));
            x.addProperty("currentStep", "TO_BE_PICKED");
            for (String k : new String[]{"pickUpStartTime", "pickUpEndTime"}) x.add(k, b.get(k));
            x.add("pickUpAddress", b.get("pickUpAddress"));
            x.addProperty("pickUpCode", code6());
            x.addProperty("carrierName", "SF");
            x.addProperty("logisticsCode", srv.id("SF"));
            touch(x);
            return ok();
        });
        srv.on("PUT", "/o2cs/v1/refund/cancelPickupOrder", r -> {
            JsonObject x = afterSale(srv.user(r), getString(r.body(), "platformRefundCode"));
            if (!"TO_BE_PICKED".equals(getString(x, "currentStep"))) throw fail(40180, "no pick-up to cancel");
            x.addProperty("currentStep", getString(x, "stepBeforePickup"));
            for (String k : new String[]{"pickUpCode", "logisticsCode", "carrierName", "pickUpAddress"}) x.remove(k);
            touch(x);
            return ok();
        });
        // uploads: the ECP media endpoint and the app host's blob store
        srv.on("POST", "/o2file/v1/media/upload", r -> {
            byte[] file = filePart(r);
            if (file.length == 0) throw fail(1007, "no image in the upload");
            String id = srv.id("IMG") + ".jpg";
            srv.media.put(id, file);
            return objectOf("mediaUrl", r.base() + "/media/" + id);
        });
        srv.on("POST", "/api/media/blobs/uploadUrl", r -> {
            String name = getString(r.body(), "name");
            return objectOf("type", "single", "method", "PUT", "headers", objectOf("x-bucket-name", r.header("x-bucket-name")),
                    "url", r.base() + "/api/media/blobs/" + enc(name) + "/content");
        });
        srv.on("PUT", "/api/media/blobs/([^/]+)/content", r -> {
            srv.media.put(r.pathGroup(1), r.raw);
            return ok();
        });
        srv.on("GET", "/api/media/blobs/([^/]+)", r -> {
            byte[] b = srv.media.get(r.pathGroup(1));
            if (b == null) throw new ApiError(404, 404, "no such blob");
            return objectOf("id", r.pathGroup(1), "name", r.pathGroup(1), "bucketId", r.header("x-bucket-name"), "bucketName", r.header("x-bucket-name"),
                    "url", r.base() + "/media/" + enc(r.pathGroup(1)), "urlDigest", Integer.toHexString(Arrays.hashCode(b)),
                    "meta", objectOf("size", b.length, "mimeType", "image/jpeg"));
        });
        for (JsonObject seedOrder : list(srv.seed.getAsJsonArray("orders"))) {
            JsonObject u = srv.users.get(getString(seedOrder, "userId"));
            JsonObject order = place(u, seedOrder.getAsJsonArray("items"), Members.defaultAddress(u), objectOf(), true);
            order.addProperty("platformOrderId", getString(seedOrder, "platformOrderId"));
            setStatus(getString(order, "platformOrderId"), getString(seedOrder, "status"));
            for (String k : new String[]{"createdAt", "paidAt", "shippedAt"}) if (has(seedOrder, k)) order.add(k, seedOrder.get(k));
            // A line may ship in its own parcel.
            for (int n = 0; n < order.getAsJsonArray("lines").size(); n++)
                if (has(seedOrder.getAsJsonArray("items").get(n).getAsJsonObject(), "transCode"))
                    order.getAsJsonArray("lines").get(n).getAsJsonObject().add("transCode", seedOrder.getAsJsonArray("items").get(n).getAsJsonObject().get("transCode"));
        }
        // Returns already under way; "line" is the index of the order line they return.
        for (JsonObject seedX : list(srv.seed.getAsJsonArray("afterSales"))) {
            JsonObject x = seedX.deepCopy(), order = anyOrder(getString(x, "orderId"));
            x.addProperty("entryId", getString(order.getAsJsonArray("lines").get(getInt(x, "line")).getAsJsonObject(), "entryId"));
            x.add("pickUpAddress", order.get("address"));
            touch(x);
            afterSales.add(x);
        }
    }

    // ---------------------------------------------------------------- placing orders

    /**
     * Creates an order for the user from lines [{skuId, quantity, virtualSkuIdList}], taking the stock.
     * extra may carry hypeId, hypeType, preOrderId, paymentTypeCode, invoice.
     */
    JsonObject place(JsonObject u, JsonArray items, JsonObject address, JsonObject extra, boolean viaHype) {
        JsonArray lines = new JsonArray();
        for (JsonObject it : list(items)) {
            JsonObject[] ps = srv.shop.checkBuyable(getString(it, "skuId"), getInt(it, "quantity"), viaHype);
            lines.add(objectOf("entryId", srv.id("E"), "skuId", getString(ps[1], "skuId"), "articleId", getString(ps[0], "articleId"),
                    "quantity", getInt(it, "quantity"), "unitPrice", Shop.price(ps[0]), "virtualSkuIdList", it.get("virtualSkuIdList")));
        }
        for (JsonObject l : list(lines)) {
            JsonObject k = srv.shop.sku(getString(l, "skuId"))[1];
            k.addProperty("stock", getInt(k, "stock") - getInt(l, "quantity"));
        }
        long now = System.currentTimeMillis();
        JsonObject order = objectOf("platformOrderId", srv.id("PO"), "userId", getString(u, "id"), "status", "TO_BE_PAY", "createdAt", iso(now),
                "cutoffAt", iso(now + PAY_WINDOW), "merchantOrderNum", srv.id("MO"), "paymentTypeCode", "6",
                "address", address, "lines", lines);
        for (var e : extra.entrySet()) order.add(e.getKey(), e.getValue());
        orders.add(order);
        return order;
    }

    private Object settle(Req r) {
        JsonObject u = srv.user(r), b = r.body();
        JsonArray items = new JsonArray();
        for (JsonObject it : list(b.getAsJsonArray("items"))) {
            if (has(it, "cartEntryCode")) {
                JsonObject e = find(srv.shop.cart(u, getString(b, "activityId"), getString(b, "activityType")), "cartEntryCode", getString(it, "cartEntryCode"));
                if (e == null) throw fail(40003, "cart entry not found");
                items.add(objectOf("skuId", getString(e, "skuId"), "quantity", getInt(e, "quantity"), "cartEntryCode", getString(e, "cartEntryCode")));
            } else {
                // a mystery box names no sku of its own: the box is the product of its first preferred size
                JsonArray prefs = it.get("virtualSkuIdList") instanceof JsonArray v ? v : null;
                String sku = (getString(it, "skuId") == null || getString(it, "skuId").isEmpty()) && prefs != null && prefs.size() > 0 ? prefs.get(0).getAsString() : getString(it, "skuId");
                items.add(objectOf("skuId", sku, "quantity", has(it, "quantity") ? getInt(it, "quantity") : 1,
                        "virtualSkuIdList", it.get("virtualSkuIdList")));
            }
        }
        if (items.size() == 0) throw fail(40003, "nothing to settle");
        // Cart items that can't be ordered are answered together, each with its sku, title and stock.
        JsonArray failed = new JsonArray();
        for (JsonObject it : list(items)) {
            try {
                srv.shop.checkBuyable(getString(it, "skuId"), getInt(it, "quantity"), false);
            } catch (ApiError e) {
                if (!has(it, "cartEntryCode")) throw e;
                JsonObject[] ps = srv.shop.sku(getString(it, "skuId"));
                failed.add(objectOf("skuId", getString(it, "skuId"), "skuTitle", ps == null ? "" : getString(ps[0], "articleName"),
                        "limitQuantity", ps == null ? "0" : String.valueOf(getInt(ps[1], "stock"))));
            }
        }
        if (failed.size() > 0) {
            ApiError e = fail(30001, "some cart items can't be ordered");
            e.data = GSON.toJson(failed);
            throw e;
        }
        JsonObject st = objectOf("settlementCode", srv.id("ST"), "userId", getString(u, "id"), "action", getString(b, "action"), "items", items,
                "activityId", getString(b, "activityId"), "activityType", getString(b, "activityType"), "address", Members.defaultAddress(u),
                "paymentTypeCode", "6", "invoice", null);
        settlements.put(getString(st, "settlementCode"), st);
        return settlementView(st);
    }

    private JsonObject settlement(JsonObject u, String code) {
        JsonObject st = settlements.get(code);
        if (st == null || !getString(u, "id").equals(getString(st, "userId"))) throw fail(40003, "no such settlement");
        return st;
    }

    private JsonObject settlementView(JsonObject st) {
        JsonArray entries = new JsonArray();
        double total = 0, paid = 0;
        for (JsonObject it : list(st.getAsJsonArray("items"))) {
            JsonObject line = objectOf("entryId", "", "skuId", getString(it, "skuId"), "quantity", getInt(it, "quantity"),
                    "unitPrice", Shop.price(srv.shop.sku(getString(it, "skuId"))[0]), "virtualSkuIdList", it.get("virtualSkuIdList"));
            JsonObject e = entryView(st, line, "TO_BE_PAY");
            entries.add(e);
            total += getDouble(e, "subSaleTotalAmount");
            paid += getDouble(e, "paidAmount");
        }
        JsonObject pay = paymentTypeInfo(getString(st, "paymentTypeCode"));
        pay.add("fenQiNum", st.get("fenQiNum"));
        JsonArray types = new JsonArray();
        for (JsonObject t : list(srv.seed.getAsJsonArray("paymentTypes"))) types.add(paymentTypeInfo(getString(t, "paymentTypeCode")));
        JsonObject temp = objectOf("paidAmount", round(paid), "discountAmount", round(total - paid), "totalAmount", round(total),
                "actualFreightAmount", 0.0, "defaultPaymentTypeInfo", pay, "paymentTypeInfo", types, "addressInfo", st.get("address"),
                "tempTradeOrderEntries", entries, "expectedPoint", Math.floor(paid), "invoiceInfo", st.get("invoice"));
        return objectOf("settlementCode", getString(st, "settlementCode"), "tempOrderType", "NORMAL", "tempOrderCat", getString(st, "action"),
                "tempOrder", temp, "invoiceInfo", st.get("invoice"));
    }

    private JsonObject paymentTypeInfo(String code) {
        JsonObject t = find(srv.seed.getAsJsonArray("paymentTypes"), "paymentTypeCode", code);
        return objectOf("paymentTypeCode", code, "paymentTypeMeaning", getString(t, "paymentTypeMeaning"), "huabeiFenQiInfo", null);
    }

    private String paymentType(String code) {
        if (find(srv.seed.getAsJsonArray("paymentTypes"), "paymentTypeCode", code) == null) throw fail(40003, "unknown payment type");
        return code;
    }

    private Object submit(Req r) {
        JsonObject u = srv.user(r), st = settlement(u, getString(r.body(), "settlementCode"));
        if (!has(st, "address")) throw fail(40003, "a delivery address is needed");
        JsonObject order = place(u, st.getAsJsonArray("items"), st.getAsJsonObject("address"),
                objectOf("paymentTypeCode", getString(st, "paymentTypeCode"), "invoice", st.get("invoice")), false);
        settlements.remove(getString(st, "settlementCode"));
        JsonArray cart = srv.shop.cart(u, getString(st, "activityId"), getString(st, "activityType"));
        for (JsonObject it : list(st.getAsJsonArray("items"))) {
            JsonObject e = find(cart, "cartEntryCode", getString(it, "cartEntryCode"));
            if (e != null) cart.remove(e);
        }
        return objectOf("platformOrderId", getString(order, "platformOrderId"), "paidAmount", getDouble(view(order), "paidAmount"),
                "merchantOrderNum", getString(order, "merchantOrderNum"), "orderCreationTime", getString(order, "createdAt"));
    }

    // ---------------------------------------------------------------- order state

    JsonObject order(JsonObject u, String id) {
        for (JsonObject order : orders)
            if (order.get("platformOrderId").getAsString().equals(id) && getString(u, "id").equals(getString(order, "userId"))) return order;
        throw new ApiError(404, 40110, "no such order " + id);
    }

    private JsonObject anyOrder(String id) {
        for (JsonObject order : orders) if (order.get("platformOrderId").getAsString().equals(id)) return order;
        throw new IllegalArgumentException("no such order " + id);
    }

    /** The status, cancelling an unpaid order whose payment window has passed. */
    String status(JsonObject order) {
        if ("TO_BE_PAY".equals(getString(order, "status")) && ms(getString(order, "cutoffAt")) < System.currentTimeMillis()) cancel(order, "TIMEOUT");
        return getString(order, "status");
    }

    private JsonObject unpaid(JsonObject order) {
        if (!"TO_BE_PAY".equals(status(order))) throw fail(40102, "order is not waiting for payment");
        return order;
    }

    private void cancel(JsonObject order, String reason) {
        order.addProperty("status", "CANCEL");
        order.addProperty("cancelReasonCode", reason);
        for (JsonObject l : list(order.getAsJsonArray("lines"))) {
            JsonObject[] ps = srv.shop.sku(getString(l, "skuId"));
            if (ps != null) ps[1].addProperty("stock", getInt(ps[1], "stock") + getInt(l, "quantity"));
        }
    }

    void markPaid(String id) {
        JsonObject order = anyOrder(id);
        if (!"TO_BE_PAY".equals(status(order))) throw new IllegalStateException("order " + id + " is " + getString(order, "status"));
        order.addProperty("status", "TO_BE_DELIVERED");
        order.addProperty("paidAt", now());
    }

    void setStatus(String id, String status) {
        JsonObject order = anyOrder(id);
        order.addProperty("status", status);
        if (!status.startsWith("TO_BE_PAY") && !status.equals("CANCEL") && !has(order, "paidAt")) order.addProperty("paidAt", now());
        if (status.equals("TO_BE_RECEIVED") || status.equals("COMPLETED") || status.equals("TO_BE_RATE")) {
            if (!has(order, "transCode")) order.addProperty("transCode", srv.id("SF"));
            if (!has(order, "shippedAt")) order.addProperty("shippedAt", now());
        }
    }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String str(JsonObject o, String k) { return has(o, k) ? getString(o, k) : ""; }

    /** An order line as EcpOrderProduct; holder is the order (or settlement). */
    private JsonObject entryView(JsonObject holder, JsonObject line, String status) {
        JsonObject[] ps = srv.shop.sku(getString(line, "skuId"));
        JsonObject p = ps[0], k = ps[1];
        int q = getInt(line, "quantity"), left = q - claimed(line);
        boolean received = Arrays.asList("TO_BE_RECEIVED", "COMPLETED", "TO_BE_RATE").contains(status);
        double unit = getDouble(line, "unitPrice"), sale = getDouble(p, "salePrice");
        JsonArray refunds = new JsonArray();
        for (JsonObject x : afterSales)
            if (getString(line, "entryId").equals(getString(x, "entryId")))
                refunds.add(objectOf("refundOrderCode", getString(x, "code"), "refundOrderStatus", getString(x, "currentStep"),
                        "refundOrderType", "exchange".equals(getString(x, "kind")) ? "EXCHANGE" : "REFUND_AND_RETURN", "logisticsCode", getString(x, "logisticsCode")));
        JsonArray prefer = new JsonArray();
        if (has(line, "virtualSkuIdList"))
            for (JsonElement v : line.getAsJsonArray("virtualSkuIdList")) {
                JsonObject[] vs = srv.shop.sku(v.getAsString());
                if (vs != null) prefer.add(objectOf("categoryCode", getString(vs[1], "reverseCode"), "size", getString(vs[1], "sizeName")));
            }
        return objectOf("skuTitle", getString(p, "articleName"), "mediaUrl", getString(p, "colorImageUrl"), "quantity", q, "salePrice", sale,
                "discountPrice", unit, "subSaleTotalAmount", round(sale * q), "subDiscountAmount", round((sale - unit) * q),
                "sizeDescription", getString(k, "sizeName"), "colorDescription", getString(p, "colorDisplay"), "discountAmount", round((sale - unit) * q),
                "paidAmount", round(unit * q), "actualPaidAmount", round(unit * q), "actualPaidUnitPrice", unit,
                "hypeProduct", getInt(p, "hypeFlag"), "hypeLevel", getString(p, "hypeLevel"), "skuId", getString(k, "skuId"), "articleId", getString(p, "articleId"),
                "actualPaidPrice", round(unit * q), "canBeExchanged", received && left > 0 && getInt(p, "exchangeFlag") == 1 ? 1 : 0,
                "canBeReturned", received && left > 0 && getInt(p, "returnFlag") == 1 ? 1 : 0, "getPointFlag", getInt(p, "pointFlag"),
                "canCancel", "TO_BE_PAY".equals(status) ? 1 : 0, "commentFlag", 0, "coverImageUrl", getString(p, "colorImageUrl"),
                "embellishmentFlag", 0, "giftFlag", 0, "itemId", getString(p, "itemId"), "orderEntryStatusCode", status,
                "platformOrderEntryId", getString(line, "entryId"), "subTotalAmount", round(unit * q), "refundOrderInfos", refunds,
                "transCode", has(line, "transCode") ? getString(line, "transCode") : str(holder, "transCode"), "remainQuantity", left, "mysteryPreferSize", prefer.size() == 0 ? null : prefer);
    }

    /** Quantity of the line already taken by returns or exchanges that are not closed. */
    private int claimed(JsonObject line) {
        int n = 0;
        for (JsonObject x : afterSales)
            if (getString(line, "entryId").equals(getString(x, "entryId")) && !Arrays.asList("CANCELED_TO_RETURN", "CLOSED_TO_RETURN",
                    "REFUSED_TO_RETURN", "REFUSED_TO_EXCHANGE", "EXCHANGE_CLOSED").contains(getString(x, "currentStep"))) n += getInt(x, "quantity");
        return n;
    }

    /** The order as EcpOrderInfo. */
    JsonObject view(JsonObject order) {
        String status = status(order);
        JsonArray entries = new JsonArray();
        double total = 0, paid = 0;
        int count = 0;
        boolean returnable = false, mystery = false;
        for (JsonObject l : list(order.getAsJsonArray("lines"))) {
            JsonObject e = entryView(order, l, status);
            entries.add(e);
            total += getDouble(e, "subSaleTotalAmount");
            paid += getDouble(e, "paidAmount");
            count += getInt(e, "quantity");
            returnable |= getInt(e, "canBeReturned") == 1;
            mystery |= has(e, "mysteryPreferSize");
        }
        JsonObject first = entries.get(0).getAsJsonObject();
        JsonArray logistics = new JsonArray();
        List<String> parcels = new ArrayList<>();
        for (JsonObject l : list(order.getAsJsonArray("lines"))) {
            String tc = has(l, "transCode") ? getString(l, "transCode") : str(order, "transCode");
            if (!tc.isEmpty() && !parcels.contains(tc)) parcels.add(tc);
        }
        if (has(order, "transCode"))
            for (String tc : parcels)
                logistics.add(objectOf("providerName", "SF Express", "transCode", tc, "logisticsInfoBarRecordSubViewCommandList",
                        arrayOf(objectOf("barScanDate", getString(order, "shippedAt"), "remark", "Parcel handed to the carrier"))));
        return objectOf("platformOrderId", getString(order, "platformOrderId"), "orderStatusCode", status, "cancelable", "TO_BE_PAY".equals(status) ? 1 : 0,
                "returnable", returnable ? 1 : 0, "totalAmount", round(total), "paidAmount", round(paid), "discountAmount", round(total - paid),
                "actualFreightAmount", 0.0, "hypeId", getString(order, "hypeId"), "preOrderId", str(order, "preOrderId"), "hypeType", getString(order, "hypeType"),
                "transCode", str(order, "transCode"), "providerName", has(order, "transCode") ? "SF Express" : "",
                "mediaUrl", getString(first, "mediaUrl"), "skuTitle", getString(first, "skuTitle"), "quantity", String.valueOf(count),
                "cesStatus", 0, "paymentCutoffMinutes", getString(order, "cutoffAt"), "orderEntries", entries,
                "platformCreatedTime", getString(order, "createdAt"), "addressInfo", order.get("address"),
                "payInfos", arrayOf(objectOf("merchantOrderNum", getString(order, "merchantOrderNum"), "payAmount", round(paid),
                        "paymentTypeCode", getString(order, "paymentTypeCode"), "payTime", getString(order, "paidAt"), "huabeiFenQiInfo", null)),
                "logistics", logistics, "virtualOrderType", mystery ? "mysteryOrder" : null, "invoiceInfo", order.get("invoice"));
    }

    // ---------------------------------------------------------------- after-sale

    private Object apply(Req r, boolean exchange) {
        JsonObject u = srv.user(r);
        String first = null;
        for (JsonObject b : list(r.json().getAsJsonArray())) {
            JsonObject entry = b.getAsJsonObject(exchange ? "tradeExchangeEntryVO" : "tradeRefundEntryVO");
            JsonObject order = order(u, getString(b, "platformOrderCode"));
            JsonObject line = find(order.getAsJsonArray("lines"), "entryId", getString(entry, "platformOrderEntryId"));
            if (line == null) throw fail(40003, "no such order entry");
            JsonObject e = entryView(order, line, status(order));
            if (getInt(e, exchange ? "canBeExchanged" : "canBeReturned") != 1) throw fail(exchange ? 40127 : 40003, "entry can't be " + (exchange ? "exchanged" : "returned"));
            if (getInt(entry, "quantity") > getInt(e, "remainQuantity")) throw fail(40123, "quantity over what is left");
            if (exchange) {
                JsonObject[] target = srv.shop.sku(getString(entry, "targetSkuId"));
                if (target == null || getInt(target[1], "stock") < getInt(entry, "quantity")) throw fail(40125, "target size out of stock");
            }
            JsonObject x = objectOf("code", srv.id(exchange ? "EX" : "RF"), "kind", exchange ? "exchange" : "refund", "userId", getString(u, "id"),
                    "orderId", getString(order, "platformOrderId"), "entryId", getString(line, "entryId"), "quantity", getInt(entry, "quantity"),
                    "reasonCode", getString(b, "refundReasonCode"), "detailCode", getString(b, "reasonDetailCode"),
                    "note", getString(b, exchange ? "exchangeNote" : "refundNote"), "pics", b.get(exchange ? "exchangeApplyPicPaths" : "refundApplyPicPaths"),
                    "targetSkuId", getString(entry, "targetSkuId"), "targetAddress", b.get("targetAddressInfo"),
                    "currentStep", "BEING_REVIEWED_BY_CUSTOMER_SERVICE", "createdAt", now());
            touch(x);
            afterSales.add(x);
            if (first == null) first = getString(x, "code");
        }
        if (first == null) throw fail(40003, "nothing to apply for");
        return objectOf("platformRefundCode", first);
    }

    private JsonObject afterSale(JsonObject u, String code) {
        for (JsonObject x : afterSales) if (getString(x, "code").equals(code) && getString(u, "id").equals(getString(x, "userId"))) return x;
        throw new ApiError(404, 40164, "no such after-sale order " + code);
    }

    void setAfterSaleStep(String code, String step) {
        for (JsonObject x : afterSales)
            if (getString(x, "code").equals(code)) {
                x.addProperty("currentStep", step);
                touch(x);
                return;
            }
        throw new IllegalArgumentException("no such after-sale order " + code);
    }

    private static void touch(JsonObject x) { x.addProperty("updatedAt", now()); }

    private Object afterSalePage(Req r, String kind) {
        JsonObject u = srv.user(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : afterSales) if (kind.equals(getString(x, "kind")) && getString(u, "id").equals(getString(x, "userId"))) mine.add(0, afterSaleView(x));
        return ecpPage(mine, r.queryInt("page", 1), r.queryInt("pageSize", 10));
    }

    private String reasonText(String code, String detail, boolean exchange) {
        for (JsonObject rs : list(srv.seed.getAsJsonObject("afterSaleReasons").getAsJsonArray(exchange ? "EXCHANGE" : "REFUND_AND_RETURN"))) {
            if (detail == null && String.valueOf(code).equals(getString(rs, "refundReasonCode"))) return getString(rs, "refundReasonMeaning");
            JsonObject d = find(rs.getAsJsonArray("reasonDetail"), "reasonDetailCode", detail);
            if (detail != null && d != null) return getString(d, "reasonDetailMeaning");
        }
        return "";
    }

    /** A return or exchange as EcpReturnOrderInfo. */
    private JsonObject afterSaleView(JsonObject x) {
        boolean ex = "exchange".equals(getString(x, "kind"));
        JsonObject order = anyOrder(getString(x, "orderId"));
        JsonObject line = find(order.getAsJsonArray("lines"), "entryId", getString(x, "entryId"));
        JsonObject[] ps = srv.shop.sku(getString(line, "skuId"));
        JsonObject[] target = ex ? srv.shop.sku(getString(x, "targetSkuId")) : null;
        double unit = getDouble(line, "unitPrice");
        int q = getInt(x, "quantity");
        JsonObject product = objectOf("platformOrderEntryId", getString(line, "entryId"), "actualPaidUnitPrice", unit, "articleId", getString(ps[0], "articleId"),
                "skuTitle", getString(ps[0], "articleName"), "mediaUrl", getString(ps[0], "colorImageUrl"), "sizeDescription", getString(ps[1], "sizeName"),
                "targetSizeDescription", target == null ? "" : getString(target[1], "sizeName"), "productTotalAmount", round(unit * q),
                "exchangeQuantity", ex ? q : null, "refundQuantity", ex ? null : q);
        JsonArray pics = new JsonArray();
        if (has(x, "pics")) for (JsonObject p : list(x.getAsJsonArray("pics"))) pics.add(objectOf("mediaUrl", getString(p, "mediaUrl")));
        JsonArray track = new JsonArray();
        if (has(x, "logisticsCode")) track.add(objectOf("barScanDate", getString(x, "updatedAt"), "remark", "Carrier " + getString(x, "carrierName") + " " + getString(x, "logisticsCode")));
        return objectOf("platformRefundCode", ex ? null : getString(x, "code"), "platformExchangeCode", ex ? getString(x, "code") : null,
                "platformOrderCode", getString(x, "orderId"), "currentStep", getString(x, "currentStep"), "exchStatus", getString(x, "exchStatus"),
                "refundReasonCode", getString(x, "reasonCode"), "refundReasonMeaning", reasonText(getString(x, "reasonCode"), null, ex),
                "reasonDetailCode", getString(x, "detailCode"), "reasonDetailMeaning", reasonText(getString(x, "reasonCode"), getString(x, "detailCode"), ex),
                "exchangeNote", ex ? getString(x, "note") : null, "refundNote", ex ? null : getString(x, "note"),
                "refundApplyPicPaths", ex ? null : pics, "exchangeApplyPicPaths", ex ? pics : null,
                "refundOrderEntryList", ex ? null : arrayOf(product), "exchangeOrderEntryList", ex ? arrayOf(product) : null,
                "targetAddressInfo", x.get("targetAddress"), "addressInfo", srv.seed.get("returnAddress"), "platformUpdateTime", getString(x, "updatedAt"),
                "carrierName", getString(x, "carrierName"), "logisticsCode", getString(x, "logisticsCode"), "targetCarrierName", null,
                "targetLogisticsCode", null, "canModifyLogistics", has(x, "logisticsCode") && !has(x, "pickUpCode") ? 1 : 0,
                "actualAmount", ex ? 0.0 : round(unit * q), "canapply", 0, "refuseNote", getString(x, "refuseNote"),
                "pickUpFlag", Arrays.asList("WAITING_FOR_RETURN", "REVIEWED_SUCCESS").contains(getString(x, "currentStep")) && !has(x, "logisticsCode") ? 1 : 0,
                "refRefundOrderList", null, "logisticsInfoList", track, "cesStatus", 0,
                "refundOrderType", has(line, "virtualSkuIdList") ? "MysteryBox" : null, "mysteryPreferSize", null);
    }

    private Object exchangeApply(Req r) {
        JsonObject u = srv.user(r), order = order(u, r.queryParam("platformOrderCode"));
        JsonObject line = find(order.getAsJsonArray("lines"), "entryId", r.queryParam("platformOrderEntryId"));
        if (line == null) throw fail(40003, "no such order entry");
        JsonObject e = entryView(order, line, status(order));
        JsonObject[] ps = srv.shop.sku(getString(line, "skuId"));
        JsonArray sizes = new JsonArray();
        for (JsonObject k : list(ps[0].getAsJsonArray("skuList")))
            sizes.add(objectOf("sizeDescription", getString(k, "sizeName"), "skuId", getString(k, "skuId"), "stockLevel", getInt(k, "stock")));
        return objectOf("addressAddable", 1, "articleId", getString(ps[0], "articleId"), "availableAddress", arr(u, "addresses"),
                "colorDescription", getString(ps[0], "colorDisplay"), "exchangeProducts", sizes, "mediaUrl", getString(ps[0], "colorImageUrl"),
                "originDeliveryAddress", order.get("address"), "platformOrderCode", getString(order, "platformOrderId"),
                "platformOrderEntryId", getString(line, "entryId"), "refundReason", srv.seed.getAsJsonObject("afterSaleReasons").get("EXCHANGE"),
                "remainQuantity", getInt(e, "remainQuantity"), "salePrice", getDouble(line, "unitPrice"), "sizeDescription", getString(ps[1], "sizeName"),
                "skuId", getString(ps[1], "skuId"), "skuTitle", getString(ps[0], "articleName"));
    }

    /** Records the carrier and tracking number the user posted (or a pick-up joined by its code). */
    private Object carrier(Req r, String codeKey) {
        JsonObject b = r.body(), x = afterSale(srv.user(r), getString(b, codeKey));
        if (!Arrays.asList("WAITING_FOR_RETURN", "REVIEWED_SUCCESS", "WAITING_FOR_SEND").contains(getString(x, "currentStep")))
            throw fail(40003, "no parcel is expected now");
        x.addProperty("carrierName", getString(b, "carrierName"));
        x.addProperty("logisticsCode", getString(b, "expressNum"));
        if (getInt(b, "isPickUpFlag") == 1) {
            x.addProperty("stepBeforePickup", getString(x, "currentStep"));
            x.addProperty("currentStep", "TO_BE_PICKED");
            x.addProperty("pickUpCode", getString(b, "pickUpCode"));
        } else if ("exchange".equals(getString(x, "kind"))) {
            x.addProperty("currentStep", "WAITING_FOR_RECEIVING");
        }
        touch(x);
        return ok();
    }

    /** The file part of a multipart upload (the part that has a filename). */
    private static byte[] filePart(Req r) {
        String ct = String.valueOf(r.header("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return r.raw;
        byte[] sep = ("--" + ct.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(r.raw, StandardCharsets.ISO_8859_1), s = new String(sep, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(s))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String body = part.substring(head + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            return body.getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }
}
