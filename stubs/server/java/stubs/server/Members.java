/*
 * Stand-in for the maker's backend, members part: sign-in (SMS code, one-tap, WeChat, employee),
 * token refresh, logout, account deletion, member profile and quota, the address book, privacy
 * terms, push-device registration, back-in-stock subscriptions and feedback surveys.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers member handlers on the shared StubServer and keeps all their state in memory: profile,
 * quota, addresses and subscriptions live on the user objects in the server's user map, while
 * privacy records, push devices, surveys and article feedback live in this class's maps. A code
 * saved by a send request is removed by the first matching check, so each code works once. Phone
 * sign-in creates the user on first use before the server issues tokens, and a refresh token is
 * removed before it is checked. One-tap only checks that its three fields are non-empty and
 * returns the server's fixed carrierPhone.
 */
final class Members {
    private final StubServer srv;
    private final Map<String, JsonObject> privacy = new HashMap<>();   // who|tcCode -> record
    private final Map<String, JsonObject> devices = new HashMap<>();   // push client id -> registration
    private final Map<String, JsonArray> surveys = new HashMap<>();    // who -> surveys and answers
    private final Map<String, JsonArray> articleFeedback = new HashMap<>(); // who|article -> blocks

    Members(StubServer srv) {
        this.srv = srv;
        // sign-in (auth host, /ana)
        srv.on("GET", "/v1/sms/otp/send", r -> sendCode(r.queryParam("phone")));
        srv.on("POST", "/v2/users/login/sms", r -> signIn(checkCode(r.formField("phone"), r.formField("smsOtp"))));
        srv.on("POST", "/v2/users/login/onetap", r -> signIn(oneTapPhone(r)));
        srv.on("POST", "/v2/users/login/wechat", this::wechatLogin);
        srv.on("POST", "/v2/users/register/wechat", this::bindWechat);
        srv.on("POST", "/v1/users/employee/login", this::employeeLogin);
        srv.on("POST", "/v1/users/refreshToken", this::refresh);
        srv.on("POST", "/v2/users/logout", r -> {
            srv.accessTokens.remove(getString(r.body(), "token"));
            srv.refreshTokens.remove(getString(r.body(), "refreshToken"));
            return new JsonObject();
        });
        srv.on("GET", "/v1/users/exist/([^/]+)", r -> {
            JsonObject u = byPhone(r.pathGroup(1));
            return data(objectOf("existed", u != null, "firstLogin", u == null, "matched", u == null ? 0 : 1));
        });
        srv.on("GET", "/secure/v1/users/unregisterSendOtp", r -> sendCode(getString(srv.user(r), "phone")));
        srv.on("POST", "/secure/v1/users/unregister", r -> {
            JsonObject u = srv.user(r);
            checkCode(getString(u, "phone"), r.formField("smsOtp"));
            srv.users.remove(getString(u, "id"));
            srv.accessTokens.values().removeIf(t -> t[0].equals(getString(u, "id")));
            srv.refreshTokens.values().removeIf(t -> t[0].equals(getString(u, "id")));
            return data(objectOf("success", true));
        });
        // member profile (CRM host) and quota
        srv.on("GET", "/member/query/Trilogy", r -> myInfo(srv.user(r)));
        srv.on("PUT", "/member/update", r -> {
            JsonObject u = srv.user(r), b = r.body();
            for (String k : new String[]{"fullName", "genderCode", "birthdate"}) if (has(b, k)) u.add(k, b.get(k));
            return ok();
        });
        srv.on("GET", "/o2vip/v1/user-quota/info", r -> {
            JsonObject u = srv.user(r), q = has(u, "quota") ? copy(u.get("quota")) : new JsonObject();
            q.addProperty("memberId", getString(u, "memberId"));
            q.addProperty("mobile", getString(u, "phone"));
            q.addProperty("chineseName", getString(u, "fullName"));
            q.addProperty("employeeNumber", getString(u, "employeeId"));
            return q;
        });
        // address book
        srv.on("GET", "/o2vip/v1/receiving/address", r -> arr(srv.user(r), "addresses"));
        srv.on("POST", "/o2vip/v1/receiving/address", r -> saveAddress(srv.user(r), r.body(), true));
        srv.on("PUT", "/o2vip/v1/receiving/address", r -> saveAddress(srv.user(r), r.body(), false));
        srv.on("DELETE", "/o2vip/v1/receiving/address/([^/]+)", r -> {
            JsonArray book = arr(srv.user(r), "addresses");
            JsonObject a = find(book, "addressId", r.pathGroup(1));
            if (a == null) throw new ApiError(404, 404, "no such address");
            book.remove(a);
            if (getInt(a, "defaultFlag") == 1 && book.size() > 0) book.get(0).getAsJsonObject().addProperty("defaultFlag", 1);
            return ok();
        });
        // privacy terms, signed per user or per device
        srv.on("GET", "/o2vip/v1/pub/0/tc/sign-info", r -> {
            JsonObject rec = privacy.get(srv.who(r) + "|" + r.queryParam("tcCode"));
            if (rec == null && r.header("x-client-device-id") != null) rec = privacy.get("d:" + r.header("x-client-device-id") + "|" + r.queryParam("tcCode"));
            return rec != null ? rec : objectOf("signFlag", 0, "recordTime", null);
        });
        srv.on("POST", "/o2vip/v1/pub/0/tc/sign-record", r -> {
            JsonObject rec = objectOf("signFlag", getInt(r.body(), "signFlag"), "tcVersion", getString(r.body(), "tcVersion"), "recordTime", now());
            privacy.put(srv.who(r) + "|" + getString(r.body(), "tcCode"), rec);
            if (r.header("x-client-device-id") != null) privacy.put("d:" + r.header("x-client-device-id") + "|" + getString(r.body(), "tcCode"), rec);
            return objectOf("success", true);
        });
        // push devices
        srv.on("PUT", "/api/storyline/external/devices/([^/]+)", r -> {
            JsonObject reg = copy(r.body());
            JsonObject u = srv.userOrNull(r);
            reg.addProperty("userId", u == null ? null : getString(u, "id"));
            devices.put(r.pathGroup(1), reg);
            return reg;
        });
        srv.on("DELETE", "/api/storyline/external/devices/([^/]+)", r -> {
            if (devices.remove(r.pathGroup(1)) == null) throw new ApiError(404, 404, "no such device");
            return new JsonObject();
        });
        // back-in-stock subscriptions (member host)
        srv.on("POST", "/v1/pub/subscription/getSubscriptionResult", r -> {
            JsonArray mine = arr(srv.user(r), "subscriptions"), out = new JsonArray();
            for (JsonObject asked : list(r.json().getAsJsonArray()))
                for (JsonObject sub : list(mine))
                    if (same(asked, sub, "type") && same(asked, sub, "key") && same(asked, sub, "value")) out.add(sub);
            return out;
        });
        srv.on("POST", "/v2/pub/customer/notice-subscribe", r -> {
            JsonArray mine = arr(srv.user(r), "subscriptions");
            for (JsonObject sub : list(r.body().getAsJsonArray("data"))) {
                sub.addProperty("date", now());
                mine.add(sub);
            }
            return ok();
        });
        // feedback surveys
        srv.on("GET", "/o2vip/v1/pub/0/surveys/valid", r -> objectOf("writtenFlag", answered(srv.who(r), r.queryParam("surveyType"), "survey") ? 1 : 0));
        srv.on("GET", "/o2vip/v1/pub/0/surveys/show", r -> objectOf("showFlag",
                answered(srv.who(r), r.queryParam("surveyType"), "time-record") || answered(srv.who(r), r.queryParam("surveyType"), "answer") ? 0 : 1));
        srv.on("POST", "/o2vip/v1/pub/0/surveys", r -> record(r, getString(r.body(), "surveyType"), "survey"));
        srv.on("PUT", "/o2vip/v1/pub/0/surveys/submit-answer", r -> record(r, surveyType(getString(r.body(), "surveyCode")), "answer"));
        srv.on("PUT", "/o2vip/v1/pub/0/surveys/time-record", r -> record(r, getString(r.body(), "surveyType"), "time-record"));
        srv.on("POST", "/o2wl/v1/favorite/article/like/feedback", r -> {
            articleFeedback.put(srv.who(r) + "|" + getString(r.body(), "articleCode"), r.body().getAsJsonArray("layoutBlockInfo"));
            return ok();
        });
        srv.on("POST", "/o2wl/v1/favorite/article/text/feedback", r -> record(r, "articleText", "survey"));
        srv.on("GET", "/o2wl/v1/favorite/article/like/feedback",
                r -> articleFeedback.getOrDefault(srv.who(r) + "|" + r.queryParam("articleCode"), new JsonArray()));
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject sendCode(String phone) {
        if (phone == null || phone.isEmpty()) throw fail(4000022, "phone is empty");
        if (!phone.matches("1\\d{10}")) throw fail(4000023, "phone format is wrong");
        srv.smsCodes.put(phone, code6());
        return data(objectOf("success", true));
    }

    /** Checks the code last sent to the phone; a code is good for one use. */
    private String checkCode(String phone, String code) {
        if (phone == null || code == null || phone.isEmpty() || code.isEmpty()) throw fail(4000043, "phone or code is empty");
        if (!code.equals(srv.smsCodes.get(phone))) throw fail(4000063, "invalid sms code");
        srv.smsCodes.remove(phone);
        return phone;
    }

    private String oneTapPhone(Req r) {
        for (String k : new String[]{"processId", "token", "authcode"})
            if (r.formField(k) == null || r.formField(k).isEmpty()) throw fail(4000068, "invalid one-tap parameters");
        return srv.carrierPhone;
    }

    JsonObject byPhone(String phone) {
        for (JsonObject u : srv.users.values()) if (phone != null && phone.equals(getString(u, "phone"))) return u;
        return null;
    }

    /** Signs the phone in, registering it first when it is new. */
    private JsonObject signIn(String phone) {
        JsonObject u = byPhone(phone);
        boolean isNew = u == null;
        if (isNew) {
            String id = srv.id("U");
            u = objectOf("id", id, "memberId", srv.id("M"), "phone", phone, "fullName", null, "genderCode", 0, "birthdate", null,
                    "memberTier", "普通会员", "points", 0, "amountToNextLevel", 1000, "roles", arrayOf());
            srv.users.put(id, u);
        }
        if (getBool(u, "disabled")) throw fail(4000066, "account disabled");
        return srv.issueTokens(u, isNew);
    }

    private JsonObject wechatLogin(Req r) {
        String code = r.formField("accessCode");
        if (code == null || code.isEmpty()) throw fail(4000041, "no WeChat code");
        for (JsonObject u : srv.users.values())
            if (code.equals(getString(u, "wechat"))) return srv.issueTokens(u, false);
        throw fail(4000062, "no user is bound to this WeChat account");
    }

    /** Binds a WeChat account to a phone proven by SMS code, or by one-tap when processId is sent. */
    private JsonObject bindWechat(Req r) {
        String code = r.formField("accessCode");
        if (code == null || code.isEmpty()) throw fail(4000041, "no WeChat code");
        String phone = r.formField("processId") != null ? oneTapPhone(r) : checkCode(r.formField("phone"), r.formField("smsOtp"));
        JsonObject existing = byPhone(phone);
        if (existing != null && getString(existing, "wechat") != null && !code.equals(getString(existing, "wechat")))
            throw fail(4000048, "phone already bound to another WeChat account");
        JsonObject tokens = signIn(phone);
        byPhone(phone).addProperty("wechat", code);
        return tokens;
    }

    private JsonObject employeeLogin(Req r) {
        for (JsonObject u : srv.users.values())
            if (r.formField("employeeId") != null && r.formField("employeeId").equals(getString(u, "employeeId"))) {
                if (!String.valueOf(r.formField("password")).equals(getString(u, "password"))) break;
                return srv.issueTokens(u, false);
            }
        throw fail(4000068, "wrong employee id or password");
    }

    private JsonObject refresh(Req r) {
        String rt = r.formField("refreshToken");
        if (rt == null || rt.isEmpty()) throw fail(4000072, "refresh token is empty");
        String[] t = srv.refreshTokens.remove(rt);
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis() || !srv.users.containsKey(t[0]))
            throw fail(4000071, "refresh token is invalid");
        return srv.issueTokens(srv.users.get(t[0]), false);
    }

    // ---------------------------------------------------------------- profile and addresses

    private static JsonObject myInfo(JsonObject u) {
        String tier = getString(u, "memberTier");
        String next = switch (tier == null ? "" : tier) {
            case "普通会员" -> "铜牌会员"; case "铜牌会员" -> "银牌会员"; case "银牌会员" -> "金牌会员"; default -> null;
        };
        return objectOf("memberTier", tier, "fullName", getString(u, "fullName"), "nextTier", next, "amountToNextLevel", getDouble(u, "amountToNextLevel"),
                "points", getDouble(u, "points"), "memberId", getString(u, "memberId"), "genderCode", getInt(u, "genderCode"),
                "birthdate", getString(u, "birthdate"), "mobilephone", getString(u, "phone"));
    }

    private JsonObject saveAddress(JsonObject u, JsonObject a, boolean create) {
        JsonArray book = arr(u, "addresses");
        JsonObject old = create ? null : find(book, "addressId", getString(a, "addressId"));
        if (!create && old == null) throw new ApiError(404, 404, "no such address");
        if (create) a.addProperty("addressId", Long.parseLong(srv.id("")));
        if (book.size() == 0) a.addProperty("defaultFlag", 1);
        if (getInt(a, "defaultFlag") == 1) for (JsonObject x : list(book)) x.addProperty("defaultFlag", 0);
        if (old != null) book.set(indexOf(book, old), a); else book.add(a);
        return a;
    }

    static JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> book = list(arr(u, "addresses"));
        for (JsonObject a : book) if (getInt(a, "defaultFlag") == 1) return a;
        return book.isEmpty() ? null : book.get(0);
    }

    private static int indexOf(JsonArray a, JsonObject x) {
        for (int k = 0; k < a.size(); k++) if (a.get(k) == x) return k;
        return -1;
    }

    private static boolean same(JsonObject x, JsonObject y, String k) { return String.valueOf(getString(x, k)).equals(String.valueOf(getString(y, k))); }

    // ---------------------------------------------------------------- surveys

    private JsonObject record(Req r, String type, String kind) {
        JsonObject entry = copy(r.body());
        entry.addProperty("kind", kind);
        entry.addProperty("surveyType", type);
        entry.addProperty("recordedAt", now());
        surveys.computeIfAbsent(srv.who(r), k -> new JsonArray()).add(entry);
        return ok();
    }

    /** Every survey answer received, from any caller. */
    List<JsonObject> answers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonArray a : surveys.values()) for (JsonObject e : list(a)) if ("answer".equals(getString(e, "kind"))) out.add(e);
        return out;
    }

    /** The type of the survey file (CES/NPS) that carries this survey code. */
    private String surveyType(String surveyCode) {
        for (var e : srv.seed.getAsJsonObject("files").entrySet())
            if (e.getValue().isJsonObject() && surveyCode != null && surveyCode.equals(getString(e.getValue(), "surveyCode")))
                return getString(e.getValue(), "surveyType");
        return surveyCode;
    }

    private boolean answered(String who, String type, String kind) {
        List<JsonObject> mine = new ArrayList<>(list(surveys.get(who)));
        for (JsonObject e : mine) if (kind.equals(getString(e, "kind")) && String.valueOf(type).equalsIgnoreCase(getString(e, "surveyType"))) return true;
        return false;
    }
}
