/*
 * Stand-in for the app's backend (tests and local runs only): the endpoints, with the paths and
 * fields the app's code sends and reads. Every reply is computed from the request, the data files (stubs/server/data) and the stored state. rc: 0 ok,
 * 1 failure with a Chinese rd, 101 unknown user, 900 malformed (StubServer). Billing is not rebuilt:
 * orders are created unpaid and nothing here ever marks one paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * Routes POST paths to handlers that read request fields, change the shared Store and return a
 * model, which post wraps in an envelope. get serves stored files, pages and generated media. A
 * handler reports failure by throwing ApiError, which carries rc and message, or replies with
 * bytes by throwing RawReply. Handlers run while holding the store's monitor unless their path is
 * in outsideLock.
 */
final class Api {
    /**
     * A handler returns the model of a success reply and ends every other outcome by throwing;
     * post turns the exception into the reply.
     */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A failure reply: rc, a Chinese rd and an optional model. */
    static final class ApiError extends Exception {
        /**
         * The code post puts in the envelope instead of 0: 1 for ordinary failures and 101 for an
         * unknown uid. The exception message becomes rd.
         */
        final int rc;
        /**
         * Sent as the envelope's model beside the failure. upload uses it to report ismax and
         * issupported; null sends no model.
         */
        final JsonElement model;

        ApiError(int rc, String rd) {
            this(rc, rd, null);
        }

        ApiError(int rc, String rd, JsonElement model) {
            super(rd);
            this.rc = rc;
            this.model = model;
        }
    }

    /** Thrown by handlers that answer with bytes instead of an envelope. */
    private static final class RawReply extends Exception {
        final Raw raw;

        RawReply(Raw raw) {
            // Passes no message and no cause, turns suppression off and skips the stack trace. The
            // exception exists only to carry raw back to post, which catches it.
            super(null, null, false, false);
            this.raw = raw;
        }
    }

    /**
     * Milliseconds, like every time stored or compared here.
     */
    private static final long MINUTE = 60_000L;
    /**
     * 24 × 60 × 60,000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * MINUTE;
    /**
     * 20 << 20 = 20,971,520 bytes. An upload over this fails.
     */
    private static final long MAX_UPLOAD = 20L << 20;
    /**
     * Matched against the lowercased extension of the decoded upload name.
     */
    private static final Set<String> AUDIO = Set.of("mp3", "wav", "m4a", "aac");
    private static final Set<String> IMAGES = Set.of("png", "jpg", "jpeg", "webp");

    private final StubServer server;
    private final Store store;
    private final Media media;
    /**
     * These six values are parsed once, in the constructor. A change to a data file is seen only
     * by a new Api.
     */
    private final JsonObject config;
    private final JsonObject speakers;
    private final JsonArray bgmusic;
    private final JsonArray reportTags;
    private final JsonObject faq;
    private final JsonObject pages;
    /**
     * One pair per line of sensitive_words.txt: the word lowercased, then its label. A line "abc"
     * without a tab gives {"abc", "other"}.
     */
    private final List<String[]> words = new ArrayList<>();
    /**
     * Keys are paths without the prefix before "/v2" and without a leading slash, as post derives
     * them.
     */
    private final Map<String, Handler> posts = new HashMap<>();
    /**
     * post runs the handlers listed here without synchronizing on store. The three added in the
     * constructor are upload, tts/sync and bgmusic/list, which write files or synthesize audio.
     */
    private final Set<String> outsideLock = new HashSet<>();
    /**
     * Source of uids, work and file ids, SMS codes, order-number digits and nonces.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * Needs server.store, server.media and server.dataDir to be set already. A missing data file,
     * or one whose top-level JSON kind differs from the cast, makes construction throw.
     */
    Api(StubServer server) throws Exception {
        this.server = server;
        this.store = server.store;
        this.media = server.media;
        config = read("config.json").getAsJsonObject();
        speakers = read("speakers.json").getAsJsonObject();
        bgmusic = read("bgmusic.json").getAsJsonArray();
        reportTags = read("report_tags.json").getAsJsonArray();
        faq = read("service_faq.json").getAsJsonObject();
        pages = read("pages.json").getAsJsonObject();
        // The split keeps a label only when a tab is present. A line whose word is empty is
        // stored, but checkText never matches it.
        for (String line : Media.lines(server.dataDir.resolve("sensitive_words.txt"))) {
            String[] parts = line.split("\t");
            words.add(new String[] {parts[0].trim().toLowerCase(Locale.ROOT), parts.length > 1 ? parts[1].trim() : "other"});
        }
        // common
        on("v2base/common/bootup", this::bootup);
        on("v2base/common/deviceinfo", this::deviceInfo);
        on("v2base/common/updateinfo", this::updateInfo);
        on("v2base/common/osssign", this::ossSign);
        on("v2base/common/upload", this::upload);
        outsideLock.add("v2base/common/upload");
        on("v2base/common/report", this::report);
        on("v2base/common/addsuggest", this::addSuggest);
        // checks
        on("v2base/check/text", this::checkText);
        on("v2base/check/image", this::checkImage);
        on("v2base/check/reportsensitive", this::reportSensitive);
        // users
        on("v2base/user/imgcode", this::imgCode);
        on("v2base/user/smscode", this::smsCode);
        on("v2base/user/bindphone", this::bindPhone);
        on("v2base/user/loginwechat", this::loginWechat);
        on("v2base/user/update", this::updateUser);
        on("v2base/user/cancel", this::cancelUser);
        // Runs user(r) first, so an unknown uid gets rc 101 instead of a VIP state.
        on("v2base/user/rich", r -> rich(user(r)));
        // VIP, orders, coupons
        on("v2base/vip/pricelist", this::priceList);
        on("v2base/vip/order", this::order);
        on("v2base/vip/qryorder", this::queryOrder);
        on("v2base/vip/orderlist", this::orderList);
        on("v2base/coupon/offer", this::couponOffer);
        on("v2base/coupon/list", this::couponList);
        on("v2base/coupon/claim", this::couponClaim);
        // service
        on("v2base/service/message", this::serviceMessage);
        on("v2base/service/reporttags", this::reportTagList);
        on("v2base/service/refundmsgs", this::refundMessages);
        on("v2base/service/sendrefundmsg", this::sendRefundMessage);
        // speech and works
        on("v2app/peiyin/tts/zhubo", this::speakerList);
        on("v2app/peiyin/tts/sync", this::syncTts);
        outsideLock.add("v2app/peiyin/tts/sync");
        on("v2app/peiyin/bgmusic/list", this::bgMusicList);
        outsideLock.add("v2app/peiyin/bgmusic/list");
        on("v2app/peiyin/work/crtwork", this::createWork);
        on("v2app/peiyin/work/list", this::workList);
        on("v2app/peiyin/work/status", this::workStatus);
    }

    /**
     * Registering a path twice keeps the later handler.
     */
    private void on(String path, Handler h) {
        posts.put(path, h);
    }

    /**
     * The whole file is read as UTF-8 and parsed. A parse error propagates to the constructor.
     */
    private JsonElement read(String name) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(server.dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dispatch

    /** A POST: the reply envelope, or Raw bytes. */
    Object post(Req r) {
        // Everything before the first "/v2" is dropped together with the slash. So
        // "/api/v2base/user/rich" and "/v2base/user/rich" both give "v2base/user/rich". A path
        // without "/v2" only loses its leading slash.
        int v2 = r.path.indexOf("/v2");
        String key = v2 >= 0 ? r.path.substring(v2 + 1) : r.path.replaceFirst("^/", "");
        // Trailing slashes are removed for the handler lookup, so "…/bootup/" reaches the same
        // handler.
        Handler h = posts.get(key.replaceAll("/+$", ""));
        if (h == null) {
            return new Raw(404, "text/plain; charset=utf-8", ("no endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        try {
            JsonElement model;
            // Handlers outside the set hold the store monitor for their whole read-change-save
            // sequence. Two requests therefore never interleave, for example two coupon claims by
            // one user.
            if (outsideLock.contains(key)) {
                model = h.handle(r);
            } else {
                synchronized (store) {
                    model = h.handle(r);
                }
            }
            // rc 0 with rd "ok"; model may be an object, an array or null.
            return StubServer.envelope(0, "ok", model);
        } catch (RawReply raw) {
            return raw.raw;
        } catch (ApiError e) {
            return StubServer.envelope(e.rc, e.getMessage(), e.model);
        } catch (Exception e) {
            System.err.println("[stub] " + key + ": " + e);
            return StubServer.envelope(1, "服务器处理失败：" + e.getMessage(), null);
        }
    }

    /** A GET: stored files, pages, share links, speaker samples, drawn pictures, the update package. */
    Raw get(String path, String base) throws Exception {
        // "/files/" is 7 characters. The rest is resolved under the state folder's files
        // directory.
        if (path.startsWith("/files/")) {
            Path root = server.stateDir.resolve("files").normalize();
            Path file = root.resolve(path.substring(7)).normalize();
            // After normalizing, a path whose ".." segments lead outside the files root gets 404,
            // the same as a missing file.
            return file.startsWith(root) && Files.isRegularFile(file) ? file(file) : notFound(path);
        }
        if (path.startsWith("/page/")) {
            // "/page/" is 6 characters, and a trailing ".html" is optional. Thus "/page/x" and
            // "/page/x.html" read the same pages.json entry. An unknown name gives null here and
            // then 404.
            JsonObject page = pages.getAsJsonObject(path.substring(6).replaceAll("\\.html$", ""));
            if (page == null) {
                return notFound(path);
            }
            // The title is inserted as stored. Only the body goes through fill, so "{base}" in the
            // body becomes this server's address.
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width\"><title>" + page.get("title").getAsString() + "</title></head><body><h2>"
                    + page.get("title").getAsString() + "</h2>" + fill(page.get("body"), base).getAsString() + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/share/")) {
            JsonObject work;
            // get runs outside post's lock, so the read of works takes the store monitor itself.
            synchronized (store) {
                work = obj(store.map("works"), path.substring(7));
            }
            // Only a musicpath that localFile maps into the files folder is served. Any other URL,
            // or a work that does not exist, gives 404.
            Path audio = work == null ? null : localFile(Media.str(work, "musicpath", ""));
            return audio != null && Files.isRegularFile(audio) ? file(audio) : notFound(path);
        }
        if (path.startsWith("/tts/sample/")) {
            // "/tts/sample/" is 12 characters. The rest is a zbid looked up through every
            // category.
            JsonObject speaker = speaker(path.substring(12));
            if (speaker == null) {
                return notFound(path);
            }
            // Falls back to speakers.json's top-level sample text when the speaker has none. Each
            // "{name}" is replaced by the speaker name.
            String text = Media.str(speaker, "sample", speakers.get("sample").getAsString()).replace("{name}", Media.str(speaker, "speakername", ""));
            // Synthesized on every request with the speaker's configured speed and pitch, volume
            // 50 and sample rate "24K". speak's returned file is sent.
            return file(media.speak(text, Media.voiceFor(speaker, null, text, num(speaker, "speed"), num(speaker, "pitch"), 50, "24K")));
        }
        // A picture is generated for any name under these prefixes. For "/img/u100001.png",
        // placeholder gets "u100001" and "png". With no dot the whole name is used and the type is
        // png.
        if (path.startsWith("/img/") || path.startsWith("/speecher/cover/") || path.startsWith("/static/resourcev1/pyyzbtx/")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "png" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            byte[] img = media.placeholder(dot < 0 ? name : name.substring(0, dot), ext);
            // jpg and jpeg are sent as image/jpeg. Every other extension is labelled image/png.
            return new Raw(200, "jpg".equals(ext) || "jpeg".equals(ext) ? "image/jpeg" : "image/png", img);
        }
        // "/download/" is 10 characters. Only the exact apkname from config's update entry is
        // served; its bytes are built from versionName.
        if (path.startsWith("/download/")) {
            JsonObject update = config.getAsJsonObject("update");
            if (!path.substring(10).equals(update.get("apkname").getAsString())) {
                return notFound(path);
            }
            return new Raw(200, "application/vnd.android.package-archive", media.updatePackage(update.get("versionName").getAsString()));
        }
        return notFound(path);
    }

    private static Raw notFound(String path) {
        return new Raw(404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The type comes from the lowercased extension, and anything unlisted is sent as
     * application/octet-stream. For a name without a dot, lastIndexOf gives -1, so the whole name
     * counts as the extension.
     */
    private static Raw file(Path file) throws Exception {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = Map.of("mp3", "audio/mpeg", "wav", "audio/wav", "m4a", "audio/mp4", "aac", "audio/aac",
                "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "webp", "image/webp").getOrDefault(ext, "application/octet-stream");
        return new Raw(200, type, Files.readAllBytes(file));
    }

    /** The stored file behind a URL this server gave out (path /files/...), or null. */
    private Path localFile(String url) {
        try {
            // Only the URL's path counts here; scheme and host are not compared. checkImage tests
            // the host separately.
            String p = URI.create(url.trim()).getPath();
            if (p == null || !p.startsWith("/files/")) {
                return null;
            }
            Path root = server.stateDir.resolve("files").normalize();
            Path file = root.resolve(p.substring(7)).normalize();
            // As in get, a normalized path that leaves the files root yields null.
            return file.startsWith(root) ? file : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- common

    private JsonElement bootup(Req r) {
        // Finds the device record, or creates one, before counting the boot.
        JsonObject device = device(r);
        // A missing active value is counted as "0".
        String active = r.s("active").isEmpty() ? "0" : r.s("active");
        JsonObject counts = device.has("actives") ? device.getAsJsonObject("actives") : new JsonObject();
        // A count is kept per active value. The first boot with active=3 stores {"3":1}; the next
        // makes it {"3":2}.
        counts.addProperty(active, counts.has(active) ? counts.get(active).getAsInt() + 1 : 1);
        // Needed when counts was made new above, because only then is it not yet inside device.
        device.add("actives", counts);
        device.addProperty("lastboot", System.currentTimeMillis());
        store.save();
        // The bootup model is a filled copy of config's bootup entry. appcfg and viplist are added
        // as JSON text inside string fields, not as nested objects.
        JsonObject model = fill(config.get("bootup"), r.base).getAsJsonObject();
        model.addProperty("appcfg", fill(config.get("appcfg"), r.base).toString());
        model.addProperty("jbviplist", config.get("viplist").toString());
        // The prefix matches get's "/share/" branch, which serves a work's audio by wkid.
        model.addProperty("wkshareurlpre", r.base + "/share/");
        return model;
    }

    /** The device record of the request, made when first seen. */
    private JsonObject device(Req r) {
        // A known did returns its record unchanged. Otherwise a record is created.
        JsonObject devices = store.map("devices");
        String did = r.s("did");
        if (did.isEmpty() || !devices.has(did)) {
            String seed = r.s("bimei") + r.s("simei");
            // Without a did, the id is "d" plus the first 15 hex digits of sha1 over bimei+simei,
            // "|" and qd. The same identifiers and channel therefore get the same did again. With
            // no identifiers it is "d" plus 16 random hex digits. A did that was sent but is
            // unknown is kept as given.
            did = did.isEmpty() ? "d" + (seed.isEmpty() ? hex(8) : Media.sha1(seed + "|" + r.s("qd")).substring(0, 15)) : did;
            if (!devices.has(did)) {
                JsonObject d = new JsonObject();
                d.addProperty("did", did);
                d.addProperty("bimei", r.s("bimei"));
                d.addProperty("simei", r.s("simei"));
                d.addProperty("qd", r.s("qd"));
                d.addProperty("ctime", System.currentTimeMillis());
                devices.add(did, d);
            }
        }
        return devices.getAsJsonObject(did);
    }

    /**
     * Lets the app learn the did the server derived. The new record is saved before the reply.
     */
    private JsonElement deviceInfo(Req r) {
        JsonObject device = device(r);
        store.save();
        JsonObject model = new JsonObject();
        model.addProperty("did", device.get("did").getAsString());
        return model;
    }

    private JsonElement updateInfo(Req r) {
        JsonObject update = config.getAsJsonObject("update");
        JsonObject model = new JsonObject();
        // Both versions are compared as integers. A missing or non-numeric ver counts as 0, so
        // with versionCode "120" and ver "118" or "" the update is offered.
        boolean newer = version(update.get("versionCode").getAsString()) > version(r.s("ver"));
        // When no newer version exists, all three fields are empty strings rather than absent.
        model.addProperty("uptype", newer ? update.get("uptype").getAsString() : "");
        model.addProperty("apkurl", newer ? r.base + "/download/" + update.get("apkname").getAsString() : "");
        model.addProperty("despimgurl", newer ? r.base + "/img/update-" + update.get("versionName").getAsString() + ".png" : "");
        return model;
    }

    /**
     * Trimmed before parsing. Non-numeric text gives 0.
     */
    private static long version(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonElement ossSign(Req r) throws Exception {
        String constr = r.s("constr");
        if (constr.isEmpty()) {
            throw new ApiError(1, "签名内容为空");
        }
        JsonObject oss = config.getAsJsonObject("oss");
        // HMAC-SHA1 over constr, keyed with the oss secret from config, then Base64-encoded.
        String signature = Base64.getEncoder().encodeToString(hmac("HmacSHA1", oss.get("secret").getAsString(), constr));
        JsonObject model = new JsonObject();
        // The entire "OSS akid:signature" string is form-URL-encoded. The space becomes '+', and
        // ':', '+', '/' and '=' become percent escapes.
        model.addProperty("sign", URLEncoder.encode("OSS " + oss.get("akid").getAsString() + ":" + signature, "UTF-8"));
        return model;
    }

    private JsonElement upload(Req r) throws Exception {
        // The multipart field must be named "file". An empty part counts as no file.
        StubServer.Part file = r.files.get("file");
        if (file == null || file.data.length == 0) {
            throw new ApiError(1, "请选择要上传的文件");
        }
        String name = StubServer.urlDecode(file.filename);
        // The extension after the last dot, lowercased. A name without a dot gets "", which is
        // unsupported.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        JsonObject model = new JsonObject();
        // Both flags are set before the checks, so the failure replies below carry them in their
        // model.
        model.addProperty("ismax", file.data.length > MAX_UPLOAD ? "1" : "0");
        model.addProperty("issupported", AUDIO.contains(ext) || IMAGES.contains(ext) ? "1" : "0");
        if (file.data.length > MAX_UPLOAD) {
            throw new ApiError(1, "文件不能超过20M", model);
        }
        if (!AUDIO.contains(ext) && !IMAGES.contains(ext)) {
            throw new ApiError(1, "不支持的文件格式", model);
        }
        // The stored name is 16 random hex digits plus the extension. The uploaded name appears
        // only in the log line.
        Path target = server.stateDir.resolve("files/up/" + hex(8) + "." + ext);
        Files.createDirectories(target.getParent());
        Files.write(target, file.data);
        model.addProperty("bgmusicurl", r.base + "/files/up/" + target.getFileName());
        model.addProperty("bgsize", file.data.length);
        // Duration in milliseconds from media, for audio only. Images report 0.
        model.addProperty("bgtimelen", AUDIO.contains(ext) ? media.durationMs(target) : 0);
        server.log(r.path, 0, "stored " + name + " (" + file.data.length + " bytes) as " + target.getFileName());
        return model;
    }

    private JsonElement report(Req r) throws ApiError {
        // Both the main tag and the sub-tag ids must be non-empty.
        if (r.s("btagid").isEmpty() || r.s("stagids").isEmpty()) {
            throw new ApiError(1, "请选择举报类型");
        }
        JsonObject report = pick(r, "wkid", "btagid", "stagids", "phone", "desp", "tpurls", "reporttype");
        // reportTagList matches on this owner and btagid to mark a tag as already used.
        report.addProperty("owner", owner(r));
        report.addProperty("ctime", now());
        store.list("reports").add(report);
        store.save();
        return new JsonObject();
    }

    private JsonElement addSuggest(Req r) throws ApiError {
        // Content that is whitespace only counts as empty.
        if (r.s("content").trim().isEmpty()) {
            throw new ApiError(1, "请填写反馈内容");
        }
        JsonObject feedback = pick(r, "uid", "did", "type", "content", "phone", "pic1", "pic2", "pic3");
        feedback.addProperty("ctime", now());
        store.list("feedback").add(feedback);
        store.save();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- checks

    private JsonElement checkText(Req r) {
        String text = r.s("text");
        // Words were lowercased when loaded, so matching is case-insensitive. Positions are taken
        // from the lowercased copy.
        String lower = text.toLowerCase(Locale.ROOT);
        JsonArray keywords = new JsonArray();
        JsonArray keywordList = new JsonArray();
        String firstLabel = "";
        for (String[] word : words) {
            JsonArray positions = new JsonArray();
            // Finds every occurrence, overlapping ones included, because the search resumes one
            // character after each hit: "aa" in "aaa" gives 0–2 and 1–3, with endpos exclusive.
            // The isEmpty test stops an empty word, which indexOf finds everywhere, from looping
            // without end.
            for (int at = lower.indexOf(word[0]); at >= 0 && !word[0].isEmpty(); at = lower.indexOf(word[0], at + 1)) {
                JsonObject pos = new JsonObject();
                pos.addProperty("startpos", at);
                pos.addProperty("endpos", at + word[0].length());
                positions.add(pos);
            }
            if (positions.size() > 0) {
                // The reported value is the original-case text of the first occurrence.
                String value = text.substring(positions.get(0).getAsJsonObject().get("startpos").getAsInt(),
                        positions.get(0).getAsJsonObject().get("endpos").getAsInt());
                JsonObject hit = new JsonObject();
                hit.addProperty("label", word[1]);
                hit.addProperty("value", value);
                hit.add("positions", positions);
                keywords.add(hit);
                keywordList.add(value);
                // The reply's label is the label of the first word in file order that matched.
                firstLabel = firstLabel.isEmpty() ? word[1] : firstLabel;
            }
        }
        server.log(r.path, 0, "application=" + r.s("application") + " function=" + r.s("function") + " isExamine="
                + r.s("isExamine") + " isUseThirdService=" + r.s("isUseThirdService") + " hits=" + keywordList);
        JsonObject model = new JsonObject();
        // Any hit blocks. With no hits the reply is pass with label normal.
        model.addProperty("suggestion", keywordList.size() == 0 ? "pass" : "block");
        model.addProperty("label", keywordList.size() == 0 ? "normal" : firstLabel);
        model.add("keywordlist", keywordList);
        model.add("keywords", keywords);
        return model;
    }

    private JsonElement checkImage(Req r) throws ApiError {
        String url = r.s("imgUrl");
        if (url.isEmpty()) {
            throw new ApiError(1, "图片地址为空");
        }
        String suggestion;
        URI uri;
        try {
            uri = URI.create(url.trim());
        } catch (IllegalArgumentException e) {
            throw new ApiError(1, "图片地址无效");
        }
        String authority = uri.getRawAuthority();
        Path local = localFile(url);
        // Only a URL on this server's own host, case-insensitively, whose path maps into the files
        // folder is examined. Anything else is answered "review" with an empty label.
        if (authority == null || r.host == null || !authority.equalsIgnoreCase(r.host) || local == null) {
            suggestion = "review"; // not fetched: only pictures stored here are looked at
        } else {
            try {
                // The stored file passes only if ImageIO can decode it. A missing or undecodable
                // file, or any read error, gives block with label "unreadable".
                suggestion = Files.isRegularFile(local) && ImageIO.read(local.toFile()) != null ? "pass" : "block";
            } catch (Exception e) {
                suggestion = "block";
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("suggestion", suggestion);
        model.addProperty("label", "pass".equals(suggestion) ? "normal" : "review".equals(suggestion) ? "" : "unreadable");
        return model;
    }

    private JsonElement reportSensitive(Req r) {
        // Accepts the list under either field name, "list" first.
        JsonElement list = r.p.has("list") ? r.p.get("list") : r.p.get("sensitiveListRequest");
        if (list != null && list.isJsonPrimitive()) {
            try {
                // A list sent as a string is parsed as JSON. If parsing fails, it is stored as
                // that string.
                list = JsonParser.parseString(list.getAsString());
            } catch (RuntimeException e) {
                // kept as the text it was
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("owner", owner(r));
        record.addProperty("beforetext", r.s("beforetext"));
        // When neither field was sent, an empty array is stored.
        record.add("list", list == null ? new JsonArray() : list);
        record.addProperty("ctime", now());
        store.list("sensitiveReports").add(record);
        store.save();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- users

    private JsonElement imgCode(Req r) throws Exception {
        // Runs under the store lock like other handlers, so code and time are saved before the
        // picture goes out.
        String code = media.captchaText();
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("time", System.currentTimeMillis());
        // Stored under the request's key. smsCode looks the code up by phone number, so the key
        // must be the phone for the code to count there.
        store.map("imgcodes").add(r.s("key"), entry);
        store.save();
        // Throwing is how this handler replies with the PNG instead of an envelope. post catches
        // RawReply and sends its bytes.
        throw new RawReply(new Raw(200, "image/png", media.captcha(code)));
    }

    /**
     * Sends a six-digit code (valid five minutes) to the log and sms.log. From the third request for
     * one phone within ten minutes on, the last image code drawn for that phone must come along.
     */
    private JsonElement smsCode(Req r) throws Exception {
        String phone = r.s("phone").trim();
        // Eleven digits: a 1, then 3–9, then nine more.
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new ApiError(1, "请输入正确的手机号");
        }
        JsonObject sms = store.map("sms");
        JsonObject entry = obj(sms, phone) == null ? new JsonObject() : obj(sms, phone);
        long now = System.currentTimeMillis();
        // Only sends from the last ten minutes are kept. Older ones are dropped from the stored
        // list as well.
        JsonArray sends = new JsonArray();
        if (entry.has("sends")) {
            for (JsonElement t : entry.getAsJsonArray("sends")) {
                if (now - t.getAsLong() < 10 * MINUTE) {
                    sends.add(t);
                }
            }
        }
        // With sends at 0:00 and 0:03, a request at 0:05 sees two and needs the image code. At
        // 0:11 the 0:00 send has aged out, so one remains and none is needed.
        if (sends.size() >= 2) {
            JsonObject img = obj(store.map("imgcodes"), phone);
            // The image code must match case-insensitively after trimming and must be under ten
            // minutes old.
            if (img == null || !img.get("code").getAsString().equalsIgnoreCase(r.s("imgcode").trim())
                    || now - img.get("time").getAsLong() > 10 * MINUTE) {
                throw new ApiError(1, "请输入正确的图片验证码");
            }
            // Consumed on success, so each later send in the window needs a new picture.
            store.map("imgcodes").remove(phone);
        }
        // Uniform from 0 to 999999, zero-padded to six digits, e.g. 4821 gives "004821".
        String code = String.format("%06d", random.nextInt(1_000_000));
        sends.add(now);
        entry.add("sends", sends);
        entry.addProperty("code", code);
        entry.addProperty("opsrc", r.s("opsrc"));
        entry.addProperty("expires", now + 5 * MINUTE);
        sms.add(phone, entry);
        store.save();
        String line = now() + " to " + phone + " code " + code + " (opsrc " + r.s("opsrc") + ")";
        System.out.println("[stub] SMS " + line);
        // Appended to sms.log in the state folder; the file is created if missing.
        Files.write(server.stateDir.resolve("sms.log"), (line + "\n").getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        return new JsonObject();
    }

    private JsonElement bindPhone(Req r) throws ApiError {
        String phone = r.s("phone").trim();
        JsonObject entry = obj(store.map("sms"), phone);
        // The code must equal the stored one exactly after trimming the input. A phone with no
        // entry, or whose code was used, fails the same way.
        if (entry == null || !entry.has("code") || !entry.get("code").getAsString().equals(r.s("smscode").trim())) {
            throw new ApiError(1, "验证码错误");
        }
        // Expiry is checked only after the code matches. A stale but correct code gets the expiry
        // message.
        if (System.currentTimeMillis() > entry.get("expires").getAsLong()) {
            throw new ApiError(1, "验证码已过期，请重新获取");
        }
        JsonObject owner = find("phone", phone);
        JsonObject u;
        // isbind=1 attaches the phone to the requesting uid and fails when another account holds
        // it. Otherwise this is sign-in: the account holding the phone, or a new user whose
        // nickname ends with the phone's last four digits.
        if ("1".equals(r.s("isbind"))) {
            u = user(r);
            if (owner != null && owner != u) {
                throw new ApiError(1, "该手机号已绑定其他账号");
            }
        } else {
            u = owner != null ? owner : newUser(r, "用户" + phone.substring(phone.length() - 4));
        }
        // Removing the code makes it good for one bind only. The send history stays for the rate
        // check.
        entry.remove("code");
        u.addProperty("phone", phone);
        if (!r.s("did").isEmpty()) {
            u.addProperty("did", r.s("did"));
        }
        store.save();
        return login(u, r.base);
    }

    /**
     * The WeChat sign-in stand-in. A code names its WeChat account by the text before its last '-'
     * (the app-side stand-in sends "wxstandin-<account>-<nonce>"), so repeated sign-ins of one
     * account reach one user; openid = "wx_" + a hash of that account.
     */
    private JsonElement loginWechat(Req r) throws ApiError {
        String code = r.s("code").trim();
        JsonObject u;
        // An empty code signs in again as the requesting uid, which must exist.
        if (code.isEmpty()) {
            u = user(r);
        } else {
            // "wxstandin-a-7" gives account "wxstandin-a". A code without '-' is the account as a
            // whole.
            String account = code.contains("-") ? code.substring(0, code.lastIndexOf('-')) : code;
            String openid = "wx_" + Media.sha1("wechat|" + account).substring(0, 16);
            JsonObject owner = find("wechatopenid", openid);
            if ("1".equals(r.s("isbind"))) {
                u = user(r);
                if (owner != null && owner != u) {
                    throw new ApiError(1, "该微信已绑定其他账号");
                }
            } else {
                // A new user's nickname ends with characters 3–6 of the openid, the first four hex
                // digits of the hash.
                u = owner != null ? owner : newUser(r, "微信用户" + openid.substring(3, 7));
            }
            // Set also when binding, which replaces the "0" newUser stores for no account.
            u.addProperty("wechatopenid", openid);
        }
        if (!r.s("active").isEmpty()) {
            u.addProperty("active", r.s("active"));
        }
        if (!r.s("did").isEmpty()) {
            u.addProperty("did", r.s("did"));
        }
        store.save();
        return login(u, r.base);
    }

    private JsonElement updateUser(Req r) throws ApiError {
        JsonObject u = user(r);
        String nickname = r.s("nickname").trim();
        // Counted in code points, so a character outside the Basic Multilingual Plane counts once.
        // 1 to 20 are allowed after trimming.
        if (nickname.isEmpty() || nickname.codePointCount(0, nickname.length()) > 20) {
            throw new ApiError(1, "昵称需为1-20个字");
        }
        u.addProperty("nickname", nickname);
        store.save();
        JsonObject model = new JsonObject();
        model.addProperty("nickname", nickname);
        return model;
    }

    private JsonElement cancelUser(Req r) throws ApiError {
        JsonObject u = user(r);
        String uid = u.get("uid").getAsString();
        // Removes the user, the user's coupon states and works owned by the uid. Orders, reports,
        // SMS entries and works owned as "did:…" stay.
        store.map("users").remove(uid);
        store.map("coupons").remove(uid);
        JsonObject works = store.map("works");
        // Iterates over a copy of the keys so that removing from works while looping does not
        // disturb the iteration.
        for (String wkid : new ArrayList<>(works.keySet())) {
            if (uid.equals(Media.str(works.getAsJsonObject(wkid), "owner", ""))) {
                works.remove(wkid);
            }
        }
        store.save();
        return new JsonObject();
    }

    private JsonObject user(Req r) throws ApiError {
        // An empty or unknown uid gives rc 101, which asks the app to sign in again.
        JsonObject u = obj(store.map("users"), r.s("uid"));
        if (u == null) {
            throw new ApiError(101, "用户不存在，请重新登录");
        }
        return u;
    }

    private JsonObject find(String field, String value) {
        for (Map.Entry<String, JsonElement> e : store.map("users").entrySet()) {
            // Users lacking the field get null from Media.str, so they never match. The first
            // match in map order is returned.
            if (value.equals(Media.str(e.getValue().getAsJsonObject(), field, null))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject newUser(Req r, String nickname) {
        // The numeric id comes from the store counter "userId", with 100001 given as its start.
        long id = store.next("userId", 100001);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        // The uid, 16 random hex digits, is also the key in users.
        u.addProperty("uid", hex(8));
        u.addProperty("did", r.s("did"));
        u.addProperty("phone", "");
        u.addProperty("nickname", nickname);
        // Relative on purpose: login prefixes the request's base address to any avatar starting
        // with "/".
        u.addProperty("avatar", "/img/u" + id + ".png");
        u.addProperty("ctime", now());
        // "0" is stored where no openid is linked. A real openid is set by loginWechat.
        u.addProperty("wechatopenid", "0");
        u.addProperty("alipayunqid", "");
        u.addProperty("viptype", "0");
        u.addProperty("viptime", "");
        // The user is added but not saved here. Every caller saves afterwards.
        store.map("users").add(u.get("uid").getAsString(), u);
        return u;
    }

    private JsonObject login(JsonObject u, String base) {
        JsonObject info = new JsonObject();
        // A field missing on u is added as JSON null by Gson.
        for (String k : new String[] {"id", "uid", "did", "phone", "nickname", "avatar", "ctime", "wechatopenid", "alipayunqid"}) {
            info.add(k, u.get(k));
        }
        if (info.get("avatar").getAsString().startsWith("/")) {
            info.addProperty("avatar", base + info.get("avatar").getAsString());
        }
        JsonObject model = new JsonObject();
        model.add("userinfo", info);
        model.add("userrich", rich(u));
        return model;
    }

    /** VIP state: valid while viptime lies ahead ("4" = lifetime); the same for sviptime. */
    private JsonObject rich(JsonObject u) {
        // viptype defaults to "0" and viptime to "" when the user lacks them.
        JsonObject rich = new JsonObject();
        String viptype = Media.str(u, "viptype", "0");
        rich.addProperty("viptype", viptype);
        rich.addProperty("viptime", Media.str(u, "viptime", ""));
        // viptype "4" is valid whatever viptime holds. Other types are valid only while viptime is
        // later than now.
        rich.addProperty("isvalidvip", "4".equals(viptype) || ahead(Media.str(u, "viptime", "")) ? "1" : "0");
        rich.addProperty("isvalidsvip", ahead(Media.str(u, "sviptime", "")) ? "1" : "0");
        return rich;
    }

    private static boolean ahead(String time) {
        try {
            // The time is parsed in the JVM's default time zone with the pattern now() writes. An
            // empty or unparsable value counts as not ahead.
            return !time.isEmpty() && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).after(new Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private boolean isVip(JsonObject u) {
        JsonObject rich = rich(u);
        // Either a valid VIP or a valid SVIP counts.
        return "1".equals(rich.get("isvalidvip").getAsString()) || "1".equals(rich.get("isvalidsvip").getAsString());
    }

    // ---------------------------------------------------------------- VIP, orders, coupons

    private JsonElement priceList(Req r) {
        JsonObject model = new JsonObject();
        // Sent as JSON text, as bootup does.
        model.addProperty("jbviplist", config.get("viplist").toString());
        return model;
    }

    /** The entry of the config array whose key field has this value, or null. */
    private JsonObject entry(String array, String key, String value) {
        // Scans the named config array in order and compares the key field as a string. An element
        // lacking that field throws, and post answers rc 1.
        for (JsonElement e : config.getAsJsonArray(array)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Makes an unpaid order and the billing stand-in's payment parameters; payment never completes here. */
    private JsonElement order(Req r) throws Exception {
        JsonObject u = user(r);
        JsonObject price = entry("viplist", "viptype", r.s("viptype"));
        if (price == null) {
            throw new ApiError(1, "会员类型不存在");
        }
        String paytype = r.s("paytype");
        // Only "1" and "2" are accepted.
        if (!"1".equals(paytype) && !"2".equals(paytype)) {
            throw new ApiError(1, "不支持的支付方式");
        }
        double rmb = Double.parseDouble(price.get("rmb").getAsString());
        String yhqid = "";
        String ext = r.s("extdata").trim();
        // extdata is parsed only when it starts with "{". Malformed JSON then throws, and post
        // answers rc 1.
        if (ext.startsWith("{")) {
            yhqid = Media.str(JsonParser.parseString(ext).getAsJsonObject(), "yhqid", "");
        }
        if (!yhqid.isEmpty()) {
            JsonObject coupon = ownCoupon(u, yhqid);
            JsonObject offer = entry("coupons", "yhqid", yhqid);
            // The coupon must be one this user took, still listed in config, and not expired.
            if (coupon == null || offer == null || !"taken".equals(Media.str(coupon, "state", ""))
                    || coupon.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new ApiError(1, "优惠券不可用");
            }
            // The discount applies only when the price is strictly above the threshold rmbtj, with
            // a floor of 0.01. Price 30, threshold 20 and discount 5 give 25.00; price 30 with
            // threshold 30 stays 30.00.
            if (rmb > Double.parseDouble(offer.get("rmbtj").getAsString())) {
                rmb = Math.max(0.01, rmb - Double.parseDouble(offer.get("rmb").getAsString()));
            }
        }
        // "C", 14 timestamp digits and 4 random digits: 19 characters.
        String crgid = "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
        JsonObject shop = fill(config.get("shop"), r.base).getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("crgid", crgid);
        order.addProperty("owner", u.get("uid").getAsString());
        order.addProperty("status", "0");
        // The shop's order name, "-", and the plan's days followed by the day character.
        order.addProperty("ordername", shop.get("ordername").getAsString() + "-" + price.get("time").getAsString() + "天");
        // ROOT locale keeps '.' as the decimal separator, e.g. 25.0 becomes "25.00".
        order.addProperty("rmb", String.format(Locale.ROOT, "%.2f", rmb));
        order.addProperty("paytype", paytype);
        order.addProperty("viptype", r.s("viptype"));
        order.addProperty("sviptype", r.s("sviptype"));
        order.addProperty("jb", Media.str(price, "jb", ""));
        order.addProperty("extdata", ext);
        order.addProperty("ordertype", "1");
        order.addProperty("rctype", "1");
        order.addProperty("payid", "");
        order.addProperty("refundje", "");
        order.addProperty("ctime", now());
        order.addProperty("utime", now());
        // Stored with status "0". queryOrder grants VIP only once a status is "1".
        store.map("orders").add(crgid, order);
        store.save();

        JsonObject pay = config.getAsJsonObject("pay");
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", config.getAsJsonObject("bootup").get("wxappid").getAsString());
        wx.addProperty("partnerid", pay.get("partnerid").getAsString());
        wx.addProperty("prepayid", crgid);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", hex(8));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        // The six fields in ascending key order, each as k=v&, then "key=" and the pay key. An
        // HMAC-SHA256 of that string, keyed with the same key, is sent as uppercase hex.
        for (String k : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(k).append('=').append(wx.get(k).getAsString()).append('&');
        }
        wx.addProperty("sign", toHex(hmac("HmacSHA256", pay.get("key").getAsString(), signed + "key=" + pay.get("key").getAsString())).toUpperCase());
        // The subject is URL-encoded inside the string. The signature covers everything before
        // "&sign=" and is Base64, then URL-encoded.
        String alipay = "app_id=" + pay.get("alipayappid").getAsString() + "&method=alipay.trade.app.pay&out_trade_no=" + crgid
                + "&total_amount=" + order.get("rmb").getAsString() + "&subject=" + URLEncoder.encode(order.get("ordername").getAsString(), "UTF-8");
        alipay += "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(hmac("HmacSHA256", pay.get("key").getAsString(), alipay)), "UTF-8");
        JsonObject model = new JsonObject();
        model.addProperty("crgid", crgid);
        model.addProperty("orderstr4alipay", alipay);
        model.add("orderparams4webchat", wx);
        return model;
    }

    private JsonObject ownOrder(Req r) throws ApiError {
        JsonObject order = obj(store.map("orders"), r.s("crgid"));
        // An order belongs to the uid that placed it. A caller without a uid has owner "did:…" and
        // never matches.
        if (order == null || !Media.str(order, "owner", "").equals(owner(r))) {
            throw new ApiError(1, "订单不存在");
        }
        return order;
    }

    private JsonElement queryOrder(Req r) throws ApiError {
        JsonObject order = ownOrder(r);
        // The granted mark stops repeated queries from adding the plan's days again. Granting
        // needs the caller's user record.
        if ("1".equals(Media.str(order, "status", "")) && !order.has("granted")) {
            grantVip(user(r), order);
        }
        JsonObject model = new JsonObject();
        model.addProperty("crgid", order.get("crgid").getAsString());
        model.addProperty("status", order.get("status").getAsString());
        return model;
    }

    /** A paid order adds its plan's days to the owner's VIP time (from now, or from a time still ahead). */
    private void grantVip(JsonObject u, JsonObject order) {
        JsonObject price = entry("viplist", "viptype", Media.str(order, "viptype", ""));
        // If the plan is no longer in config, nothing is granted and the order stays unmarked.
        if (price == null) {
            return;
        }
        Date from = new Date();
        try {
            String viptime = Media.str(u, "viptime", "");
            // Unexpired VIP time is extended from its end: 10 days left plus a 30-day plan gives
            // 40 days from now. Otherwise the plan counts from now.
            if (ahead(viptime)) {
                from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(viptime);
            }
        } catch (java.text.ParseException e) {
            // an unreadable time counts from now
        }
        long days = Long.parseLong(price.get("time").getAsString());
        u.addProperty("viptype", Media.str(order, "viptype", ""));
        // days × 86,400,000 ms is added. viptype is replaced by the order's type.
        u.addProperty("viptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(from.getTime() + days * 86400000L)));
        order.addProperty("granted", now());
        store.save();
    }

    private JsonElement orderList(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject shop = fill(config.get("shop"), r.base).getAsJsonObject();
        List<JsonObject> orders = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.map("orders").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            // An empty status filter lists every order of the user. Otherwise only orders whose
            // status string equals it.
            if (u.get("uid").getAsString().equals(Media.str(o, "owner", ""))
                    && (r.s("status").isEmpty() || r.s("status").equals(Media.str(o, "status", "")))) {
                // A copy, so removing owner and adding shop fields leaves the stored order as it
                // was.
                JsonObject bean = o.deepCopy();
                bean.remove("owner");
                bean.addProperty("shname", shop.get("shname").getAsString());
                bean.addProperty("shicon", shop.get("shicon").getAsString());
                orders.add(bean);
            }
        }
        // ctime strings have a fixed width, so the text order is time order. The newest come
        // first.
        orders.sort(Comparator.comparing((JsonObject o) -> o.get("ctime").getAsString()).reversed());
        return page(orders, r.i("page", 1), r.i("rows", 10));
    }

    private JsonObject ownCoupon(JsonObject u, String yhqid) {
        JsonObject mine = obj(store.map("coupons"), u.get("uid").getAsString());
        return mine == null ? null : obj(mine, yhqid);
    }

    private JsonObject couponBean(JsonObject offer, long until) {
        JsonObject bean = new JsonObject();
        for (String k : new String[] {"yhqid", "yhqdesp", "desp", "rmb", "usedesp", "rmbtj", "cjsubtype"}) {
            bean.add(k, offer.get(k));
        }
        bean.addProperty("status", "1");
        // Whole seconds left, never below 0: an end 90.5 s away gives "90".
        bean.addProperty("mint", String.valueOf(Math.max(0, (until - System.currentTimeMillis()) / 1000)));
        return bean;
    }

    /** Offers from config.json the user has neither taken nor given up, each open 24 h from its first showing. */
    private JsonElement couponOffer(Req r) throws ApiError {
        JsonObject u = user(r);
        // A user without coupon state gets an empty object, which is stored at the end.
        JsonObject mine = store.map("coupons").has(u.get("uid").getAsString())
                ? store.map("coupons").getAsJsonObject(u.get("uid").getAsString()) : new JsonObject();
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : config.getAsJsonArray("coupons")) {
            JsonObject offer = e.getAsJsonObject();
            String yhqid = offer.get("yhqid").getAsString();
            // Offers flagged newuser are left out for a current VIP or SVIP, and no state is
            // recorded for them.
            if ("1".equals(Media.str(offer, "newuser", "0")) && isVip(u)) {
                continue;
            }
            JsonObject state = obj(mine, yhqid);
            // The first listing records when the offer was shown. Its window runs offerhours from
            // then on every later call; with 24 hours, it is listed until 24 h after the first
            // showing.
            if (state == null) {
                state = new JsonObject();
                state.addProperty("state", "shown");
                state.addProperty("shown", now);
                mine.add(yhqid, state);
            }
            long until = state.get("shown").getAsLong() + offer.get("offerhours").getAsLong() * 60 * MINUTE;
            // Taken or given-up offers, and those past their window, are left out, but their state
            // is kept.
            if ("shown".equals(state.get("state").getAsString()) && until > now) {
                list.add(couponBean(offer, until));
            }
        }
        // Stored on every call, because entries may have been created above.
        store.map("coupons").add(u.get("uid").getAsString(), mine);
        store.save();
        return list;
    }

    private JsonElement couponList(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonArray list = new JsonArray();
        JsonObject mine = obj(store.map("coupons"), u.get("uid").getAsString());
        if (mine != null) {
            for (Map.Entry<String, JsonElement> e : mine.entrySet()) {
                JsonObject state = e.getValue().getAsJsonObject();
                JsonObject offer = entry("coupons", "yhqid", e.getKey());
                if (offer != null && "taken".equals(state.get("state").getAsString())
                        && state.get("expires").getAsLong() > System.currentTimeMillis()) {
                    list.add(couponBean(offer, state.get("expires").getAsLong()));
                }
            }
        }
        return list;
    }

    private JsonElement couponClaim(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject offer = entry("coupons", "yhqid", r.s("yhqid"));
        if (offer == null) {
            throw new ApiError(1, "优惠券不存在");
        }
        JsonObject coupons = store.map("coupons");
        String uid = u.get("uid").getAsString();
        JsonObject mine = coupons.has(uid) ? coupons.getAsJsonObject(uid) : new JsonObject();
        JsonObject state = obj(mine, r.s("yhqid"));
        // Taken and given-up coupons cannot be claimed again. The message tells which case
        // applies.
        if (state != null && !"shown".equals(state.get("state").getAsString())) {
            throw new ApiError(1, "taken".equals(state.get("state").getAsString()) ? "优惠券已领取" : "优惠券已放弃");
        }
        state = state == null ? new JsonObject() : state;
        // A claim before any offer listing starts the shown time now.
        state.addProperty("shown", state.has("shown") ? state.get("shown").getAsLong() : System.currentTimeMillis());
        // opertype "1" takes the coupon, which expires validdays × 86,400,000 ms from now. Any
        // other value gives it up.
        if ("1".equals(r.s("opertype"))) {
            state.addProperty("state", "taken");
            state.addProperty("expires", System.currentTimeMillis() + offer.get("validdays").getAsLong() * DAY);
        } else {
            state.addProperty("state", "given");
        }
        mine.add(r.s("yhqid"), state);
        coupons.add(uid, mine);
        store.save();
        // Replies with the user's current coupon list, which includes a coupon just taken.
        return couponList(r);
    }

    // ---------------------------------------------------------------- service

    private JsonElement serviceMessage(Req r) {
        JsonArray out = new JsonArray();
        String text = r.s("message").trim();
        // Type "0" or an empty message opens the chat with the greeting and the list of questions.
        if ("0".equals(r.s("type")) || text.isEmpty()) {
            out.add(message("text", faq.get("greeting").getAsString()));
            out.add(problemList());
            return out;
        }
        // A message containing this keyword is answered with the human-service link. It is a JSON
        // text inside msgText, holding kfurl, the configured line and qyid.
        if (text.contains("人工")) {
            JsonObject appcfg = fill(config.get("appcfg"), r.base).getAsJsonObject();
            JsonObject kf = new JsonObject();
            kf.add("kfurl", appcfg.get("kfurl"));
            kf.addProperty("msg", faq.get("human").getAsString());
            kf.add("qyid", appcfg.get("qyid"));
            out.add(message("text", kf.toString()));
            return out;
        }
        for (JsonElement e : faq.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            // The first question in file order wins when the text equals it exactly or contains
            // any of its keywords. Only its answer is sent.
            boolean match = text.equals(q.get("q").getAsString());
            for (JsonElement k : q.getAsJsonArray("keywords")) {
                match |= text.contains(k.getAsString());
            }
            if (match) {
                out.add(message("text", q.get("a").getAsString()));
                return out;
            }
        }
        // Nothing matched: the fallback line, followed by the question list again.
        out.add(message("text", faq.get("fallback").getAsString()));
        out.add(problemList());
        return out;
    }

    private static JsonObject message(String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("msgType", type);
        m.addProperty("msgText", text);
        return m;
    }

    private JsonObject problemList() {
        JsonObject m = new JsonObject();
        m.addProperty("msgType", "problemList");
        JsonArray questions = new JsonArray();
        for (JsonElement e : faq.getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject().get("q"));
        }
        m.add("msgProblemList", questions);
        return m;
    }

    /** Report tags; submited is true where this user or device already reported under the tag. */
    private JsonElement reportTagList(Req r) {
        // fill returns a copy, so adding submited does not change the loaded tags.
        JsonArray tags = fill(reportTags, r.base).getAsJsonArray();
        String owner = owner(r);
        for (JsonElement e : tags) {
            boolean submitted = false;
            for (JsonElement rep : store.list("reports")) {
                JsonObject report = rep.getAsJsonObject();
                // Compares every stored report for each tag. A caller with neither uid nor did has
                // owner "", which matches reports stored with an empty owner.
                submitted |= owner.equals(Media.str(report, "owner", "")) && e.getAsJsonObject().get("btagid").getAsString()
                        .equals(Media.str(report, "btagid", ""));
            }
            e.getAsJsonObject().addProperty("submited", submitted);
        }
        return tags;
    }

    private JsonElement refundMessages(Req r) throws ApiError {
        // Throws unless the caller owns the order, before any thread is made.
        ownOrder(r);
        JsonObject threads = store.map("refundmsgs");
        // The thread holds the user's messages only: the app marks every one as its own and
        // adds the service's welcome line itself.
        if (!threads.has(r.s("crgid"))) {
            // An empty thread is created in memory. It is saved with the next store.save, such as
            // the one in sendRefundMessage.
            threads.add(r.s("crgid"), new JsonArray());
        }
        return threads.get(r.s("crgid"));
    }

    private JsonElement sendRefundMessage(Req r) throws ApiError {
        ownOrder(r);
        if (r.s("content").trim().isEmpty()) {
            throw new ApiError(1, "请输入内容");
        }
        // Called to ensure the thread exists. The ownership check runs a second time.
        refundMessages(r);
        JsonArray thread = store.map("refundmsgs").getAsJsonArray(r.s("crgid"));
        // "2" marks the user as sender. An empty msgtype becomes "1" in refundMessage.
        thread.add(refundMessage("2", r.s("msgtype"), r.s("content"), r.s("stagid"), r.s("stagname")));
        store.save();
        return new JsonObject();
    }

    private static JsonObject refundMessage(String sender, String msgtype, String content, String stagid, String stagname) {
        JsonObject m = new JsonObject();
        m.addProperty("sendmsgtype", sender);
        m.addProperty("msgtype", msgtype.isEmpty() ? "1" : msgtype);
        m.addProperty("content", content);
        m.addProperty("stagid", stagid);
        m.addProperty("stagname", stagname);
        m.addProperty("ctime", now());
        return m;
    }

    // ---------------------------------------------------------------- speech

    private JsonElement speakerList(Req r) {
        JsonArray defaults = new JsonArray();
        JsonArray all = new JsonArray();
        // A speaker listed in several categories appears once among the defaults, at its first
        // position.
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement c : speakers.getAsJsonArray("categories")) {
            JsonArray list = new JsonArray();
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("speakers")) {
                JsonObject bean = speakerBean(s.getAsJsonObject(), r.base);
                list.add(bean);
                // Every speaker goes into its category's list. Only isdefault "1" speakers are
                // also added to the defaults.
                if ("1".equals(Media.str(s.getAsJsonObject(), "isdefault", "0")) && seen.add(bean.get("zbid").getAsString())) {
                    defaults.add(bean);
                }
            }
            JsonObject cat = new JsonObject();
            cat.add("catname", c.getAsJsonObject().get("catname"));
            cat.add("zhuboList", list);
            all.add(cat);
        }
        JsonObject model = new JsonObject();
        model.add("defaultTtszhuboList", defaults);
        model.add("ttsZhuboAllList", all);
        return model;
    }

    private static JsonObject speakerBean(JsonObject s, String base) {
        JsonObject bean = new JsonObject();
        for (String k : new String[] {"zbid", "speakercode", "speakername", "zbdesp", "pause", "ispitch", "feature",
                "isemotion", "speed", "pitch", "zbstatus", "hot"}) {
            // Every field is sent as a string, and a missing one as "".
            bean.addProperty(k, Media.str(s, k, ""));
        }
        // The emotion array is sent as JSON text. A missing or empty array gives "".
        bean.addProperty("emotion", s.has("emotion") && s.getAsJsonArray("emotion").size() > 0 ? s.get("emotion").toString() : "");
        // The cover URL is served by get's placeholder branch and the sample URL by its
        // /tts/sample/ branch.
        bean.addProperty("zbcover", base + "/speecher/cover/" + s.get("speakercode").getAsString().toLowerCase(Locale.ROOT) + ".png");
        bean.addProperty("zbmusicurl", base + "/tts/sample/" + s.get("zbid").getAsString());
        return bean;
    }

    /**
     * The first speaker with this zbid in category order, or null.
     */
    private JsonObject speaker(String zbid) {
        for (JsonElement c : speakers.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("speakers")) {
                if (zbid.equals(s.getAsJsonObject().get("zbid").getAsString())) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonElement syncTts(Req r) throws Exception {
        String text = r.s("text").trim();
        if (text.isEmpty()) {
            throw new ApiError(1, "请输入要合成的文本");
        }
        // The limit counts UTF-16 units of the trimmed text.
        if (text.length() > 5000) {
            throw new ApiError(1, "文本不能超过5000字");
        }
        JsonObject speaker = speaker(r.s("zbid"));
        if (speaker == null) {
            throw new ApiError(1, "主播不存在");
        }
        // An unknown or empty emotion gives null, which is passed on to voiceFor.
        JsonObject emotion = speakers.getAsJsonObject("emotions").getAsJsonObject(r.s("emotion"));
        // Unsent speed and pitch default to 0 and volume to 50. samplerate is passed as sent.
        Media.Voice voice = Media.voiceFor(speaker, emotion, text, r.i("speed", 0), r.i("pitch", 0), r.i("volume", 50), r.s("samplerate"));
        Path mp3;
        try {
            mp3 = media.speak(text, voice);
        } catch (java.io.IOException e) {
            System.err.println("[stub] synthesis failed: " + e.getMessage());
            // Only I/O failures of synthesis get this message. Other exceptions reach post's
            // generic rc 1.
            throw new ApiError(1, "合成失败，请重试");
        }
        JsonObject model = new JsonObject();
        // The URL is built from the file name alone, under /files/tts/, where get serves it from
        // the state folder's files.
        model.addProperty("audiourl", r.base + "/files/tts/" + mp3.getFileName());
        // Rounded up to whole seconds: 1,250 ms gives 2.
        model.addProperty("ttstime", (int) Math.ceil(media.durationMs(mp3) / 1000.0));
        return model;
    }

    private JsonElement bgMusicList(Req r) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonElement c : bgmusic) {
            JsonArray list = new JsonArray();
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tracks")) {
                JsonObject track = t.getAsJsonObject();
                // Each track is produced by media.track from its id, lavfi source text and length
                // in seconds. The URL assumes the result lies under files/bgm.
                Path mp3 = media.track(track.get("id").getAsString(), track.get("lavfi").getAsString(), track.get("seconds").getAsInt());
                JsonObject bean = new JsonObject();
                bean.add("bgname", track.get("bgname"));
                bean.addProperty("bgmusicurl", r.base + "/files/bgm/" + mp3.getFileName());
                bean.addProperty("bgtimelen", media.durationMs(mp3));
                bean.add("bgstatus", track.get("bgstatus"));
                list.add(bean);
            }
            JsonObject cat = new JsonObject();
            cat.add("catsubname", c.getAsJsonObject().get("catsubname"));
            cat.add("bgmusicList", list);
            out.add(cat);
        }
        return out;
    }

    // ---------------------------------------------------------------- works

    private static final String[] WORK_FIELDS = {"wktype", "wkname", "headpath", "voiceauthor", "speakercode", "speechrate",
        "bgname", "bgmusic", "content", "textvolume", "bgvolume", "textdelaytime", "bgdelaytime", "musicpath", "exttype",
        "smpid", "isvip", "crgid", "zbid", "emotion", "volume", "feature", "pitch"};

    /** Creates a work (or updates the caller's own work oldwkid) from list[0] of a CrtWorkRequest. */
    private JsonElement createWork(Req r) throws ApiError {
        // Works belong to the uid, or to "did:" plus the device id when no uid is sent. A caller
        // with neither is refused.
        String owner = owner(r);
        if (owner.isEmpty()) {
            throw new ApiError(1, "该设备无法识别，请登录后再操作");
        }
        JsonElement list = r.p.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiError(1, "作品内容为空");
        }
        JsonObject item = list.getAsJsonArray().get(0).getAsJsonObject();
        if (Media.str(item, "musicpath", "").isEmpty()) {
            throw new ApiError(1, "作品音频缺失");
        }
        JsonObject works = store.map("works");
        // oldwkid updates a work only when the caller owns it. Otherwise, including for another
        // owner's wkid, a new work with a new wkid is made.
        JsonObject old = obj(works, Media.str(item, "oldwkid", ""));
        boolean update = old != null && owner.equals(Media.str(old, "owner", ""));
        JsonObject work = update ? old : new JsonObject();
        String wkid = update ? old.get("wkid").getAsString() : hex(8);
        // Every listed field is overwritten, so a field missing from the update item becomes "".
        for (String k : WORK_FIELDS) {
            work.addProperty(k, Media.str(item, k, ""));
        }
        if (work.get("wkname").getAsString().isEmpty()) {
            // With no name, the work is named by a fixed word followed by month, day, hour and
            // minute.
            work.addProperty("wkname", "作品" + new SimpleDateFormat("MMddHHmm").format(new Date()));
        }
        work.addProperty("wkid", wkid);
        work.addProperty("owner", owner);
        work.addProperty("uid", r.s("uid"));
        work.addProperty("did", r.s("did"));
        work.addProperty("status", "1");
        work.addProperty("crgstatus", "0");
        // Length of content in UTF-16 units.
        work.addProperty("txtnum", Media.str(item, "content", "").length());
        work.addProperty("utime", System.currentTimeMillis());
        // The id from the "workId" counter and ctime are set only on creation. An update keeps
        // both.
        if (!update) {
            work.addProperty("id", store.next("workId", 1));
            work.addProperty("ctime", System.currentTimeMillis());
            works.add(wkid, work);
        }
        store.save();
        JsonArray model = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("wkid", wkid);
        model.add(created);
        return model;
    }

    private JsonElement workList(Req r) throws ApiError {
        String owner = owner(r);
        if (owner.isEmpty()) {
            throw new ApiError(1, "该设备无法识别，请登录后再操作");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.map("works").entrySet()) {
            JsonObject w = e.getValue().getAsJsonObject();
            // Only works with status "1" are listed. workStatus can set another value, such as
            // "0".
            if (owner.equals(Media.str(w, "owner", "")) && "1".equals(Media.str(w, "status", ""))) {
                JsonObject bean = w.deepCopy();
                bean.remove("owner");
                bean.addProperty("shareurl", r.base + "/share/" + w.get("wkid").getAsString());
                for (String k : new String[] {"textdelaytime", "bgdelaytime"}) {
                    // Delay times are sent as integers truncated toward zero, e.g. "1.5" gives 1.
                    // Unparsable text gives 0.
                    bean.addProperty(k, (int) number(Media.str(w, k, "0")));
                }
                for (String k : new String[] {"textvolume", "bgvolume"}) {
                    // Empty volumes are sent as "0".
                    bean.addProperty(k, Media.str(w, k, "").isEmpty() ? "0" : Media.str(w, k, ""));
                }
                mine.add(bean);
            }
        }
        // Newest ctime first. ctime here is a millisecond number, unlike the orders' text times.
        mine.sort(Comparator.comparingLong((JsonObject w) -> w.get("ctime").getAsLong()).reversed());
        return page(mine, r.i("page", 1), r.i("rows", 10));
    }

    private JsonElement workStatus(Req r) throws ApiError {
        JsonObject work = obj(store.map("works"), r.s("wkid"));
        // a deleted work (status 0) is gone for its owner as well
        if (work == null || !owner(r).equals(Media.str(work, "owner", "")) || !"1".equals(Media.str(work, "status", ""))) {
            throw new ApiError(1, "作品不存在");
        }
        String name = r.s("wkname").trim();
        // The name limit counts UTF-16 units. An empty name leaves the old name.
        if (name.length() > 50) {
            throw new ApiError(1, "作品名称不能超过50个字");
        }
        if (!name.isEmpty()) {
            work.addProperty("wkname", name);
        }
        if (!r.s("status").isEmpty()) {
            // Any non-empty status is stored as sent.
            work.addProperty("status", r.s("status"));
        }
        work.addProperty("utime", System.currentTimeMillis());
        store.save();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /** Whose records these are: the user id, else "did:" + device id, else "". */
    private static String owner(Req r) {
        // uid "" and did "abc" give "did:abc". Both empty give "", which the work handlers refuse.
        return !r.s("uid").isEmpty() ? r.s("uid") : !r.s("did").isEmpty() ? "did:" + r.s("did") : "";
    }

    /** One page of rows (pages count from 1) with the paging fields the app's list beans read. */
    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        // Size and page are raised to at least 1, and an empty list still counts as one page.
        size = Math.max(1, size);
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        page = Math.max(1, page);
        JsonArray list = new JsonArray();
        // With 23 rows and size 10 there are 3 pages. Page 3 takes rows 20–22, with endRow 23 and
        // lastPage true. A page past the end gives an empty list with lastPage true.
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject model = new JsonObject();
        model.addProperty("total", rows.size());
        // curpage is sent as a string, the other counts as numbers.
        model.addProperty("curpage", String.valueOf(page));
        model.addProperty("pages", pages);
        model.addProperty("firstPage", page == 1);
        model.addProperty("lastPage", page >= pages);
        model.addProperty("endRow", Math.min(rows.size(), from + size));
        model.add("list", list);
        return model;
    }

    private static JsonObject pick(Req r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            // Every key is stored as r.s returns it, so fields that were not sent are stored with
            // that value too.
            o.addProperty(k, r.s(k));
        }
        return o;
    }

    private static JsonObject obj(JsonObject map, String key) {
        // A null or empty key gives null. A value that is not an object gives null too.
        JsonElement e = key == null || key.isEmpty() ? null : map.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A copy of a data-file value with "{base}" in every string replaced by this server's address. */
    private static JsonElement fill(JsonElement e, String base) {
        // Strings are copied with every "{base}" replaced. Arrays and objects are rebuilt element
        // by element.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(fill(x, base)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), fill(x.getValue(), base)));
            return out;
        }
        // Numbers, booleans and JSON null are copied unchanged.
        return e.deepCopy();
    }

    /**
     * Truncates toward zero. A missing or unparsable field gives 0.
     */
    private static int num(JsonObject o, String key) {
        return (int) number(Media.str(o, key, "0"));
    }

    /**
     * Trimmed first. Unparsable text gives 0.
     */
    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two hex digits per byte, so hex(8) gives 16 characters.
     */
    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // %02x on a Byte formats its unsigned value, so -1 gives "ff" and 10 gives "0a".
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] hmac(String algorithm, String key, String data) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        // Key and data are both taken as UTF-8 bytes.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        // Local time to the second, in the pattern ahead parses. Because of the fixed width, these
        // strings sort in time order.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
