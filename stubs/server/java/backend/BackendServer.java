/*
 * Serves each request on the loopback HTTP server through handle, which collapses repeated slashes
 * in the path, sends img/ names to the stored image bytes and every other path to answer, and
 * replies 404 when either gives null or throws. answer maps each endpoint onto SQL over a private
 * in-memory H2 database, so nothing outlives the process. update and query are synchronized and
 * bind every value as a string; query renames columns through the case-insensitive names map. The
 * constructor makes the tables that load then fills, and start must come before stop, which uses
 * the server that start makes.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Replacement for the app's backend (the real server can't be had): a small HTTP server on
 * 127.0.0.1 that keeps accounts, body-size records, images, feedback and notices in an H2 database
 * created at start, and answers each endpoint the app calls from what it has stored.
 * Paths are taken with or without a doubled slash; parameters come from the query, a form body or
 * a JSON body, a password from a body only. The SMS gateway is not rebuilt: sms/SendSMS only checks the number.
 *
 * Usage: BackendServer [--port N] [--accounts FILE] [--notices FILE]
 * An accounts file has one "name,password,telephone[,sex]" a line; a notices file "title|content".
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8765;

    /** The size fields of a record, each under the name that the app reads it by. */
    static final String[] SIZE_FIELDS = {"height", "weight", "Shoulder", "neck", "brachium", "chest1", "Bust",
            "chest2", "waise1", "waist", "waise2", "abdomen1", "abdomen", "abdomen2", "highhip", "Hipline", "lowerhip",
            "thigh1", "thigh", "thigh2", "arm1", "armc", "arm2", "legHight", "collar", "cervicalvertebra", "Lowwaist",
            "Frontwaist", "afterwaist", "shoulderHight", "breasLength", "breastWide", "UnderChestLength",
            "waistLenggth", "bellyWide", "crus", "crushwide", "gluteusWide", "thighwide", "Chin", "head", "pelvis",
            "lGluteus", "lPectoral", "lShldrBend", "lShldrTwist", "lThighBend", "lowerFaceRig", "abdomenLower",
            "lwaist", "volume", "frontLine", "sideLine"};
    private static final String[] RECORD_FIELDS = {"UsersizeID", "UserID", "GroupingID", "Fullname", "sex",
            "isdefault", "CreateTime", "ImgID"};

    private final Connection db;
    private final Map<String, String> names = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpServer http;

    public BackendServer() throws SQLException {
        db = new org.h2.Driver().connect("jdbc:h2:mem:", new Properties());
        StringBuilder sizes = new StringBuilder();
        for (String field : SIZE_FIELDS) {
            sizes.append(", ").append(field).append(" VARCHAR(100000) DEFAULT '0'");
        }
        try (Statement st = db.createStatement()) {
            st.execute("CREATE TABLE users (UserID INT AUTO_INCREMENT PRIMARY KEY, UserName VARCHAR(100),"
                    + " password VARCHAR(100), UserSex VARCHAR(10) DEFAULT '', Telephone VARCHAR(20),"
                    + " Email VARCHAR(100) DEFAULT '', ImgUrl VARCHAR(200) DEFAULT '', WeiXin VARCHAR(100), QQ VARCHAR(100))");
            st.execute("CREATE TABLE usersize (UsersizeID INT AUTO_INCREMENT PRIMARY KEY, UserID VARCHAR(20),"
                    + " GroupingID VARCHAR(10) DEFAULT '1', Fullname VARCHAR(100) DEFAULT '', sex BOOLEAN DEFAULT FALSE,"
                    + " isdefault VARCHAR(10) DEFAULT 'false', CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP(2),"
                    + " ImgID VARCHAR(100) DEFAULT ''" + sizes + ")");
            st.execute("CREATE TABLE images (ImgID INT AUTO_INCREMENT PRIMARY KEY, UserID VARCHAR(20),"
                    + " UsersizeID VARCHAR(20), ImgTypeID VARCHAR(10), ImgUrl VARCHAR(200), data BLOB)");
            st.execute("CREATE TABLE opinions (id INT AUTO_INCREMENT PRIMARY KEY, UserID VARCHAR(20), content VARCHAR(10000),"
                    + " CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP(2))");
            st.execute("CREATE TABLE bulletins (id INT AUTO_INCREMENT PRIMARY KEY, Title VARCHAR(200), Content VARCHAR(10000),"
                    + " CreateTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP(2))");
        }
        for (String field : SIZE_FIELDS) {
            names.put(field, field);
        }
        for (String field : RECORD_FIELDS) {
            names.put(field, field);
        }
        for (String field : new String[]{"UserName", "UserSex", "Telephone", "Email", "ImgUrl", "ImgTypeID", "Title", "Content"}) {
            names.put(field, field);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        int port = DEFAULT_PORT;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else {
                server.load(args[i], args[i + 1]);
            }
        }
        server.start(port);
        System.out.println("backend listening on 127.0.0.1:" + port);
    }

    /** Loads accounts (option --accounts) or notices (--notices) from a file. */
    public void load(String option, String file) throws IOException, SQLException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (option.equals("--accounts")) {
                String[] a = line.split(",");
                if (a.length >= 3) {
                    register(a[0].trim(), a[1].trim(), a[2].trim(), a.length > 3 ? a[3].trim() : "");
                }
            } else if (option.equals("--notices")) {
                String[] a = line.split("\\|", 2);
                if (a.length == 2) {
                    update("INSERT INTO bulletins (Title, Content) VALUES (?, ?)", a[0].trim(), a[1].trim());
                }
            }
        }
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The raw form: a doubled slash would otherwise read as the start of a host name.
        String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/").replaceAll("^/", "");
        byte[] reply;
        String type = "text/plain; charset=utf-8";
        try {
            if (path.startsWith("img/")) {
                reply = image(path.substring(4));
                type = "image/jpeg";
            } else {
                reply = answer(path, params(exchange)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            System.err.println(path + ": " + e);
            reply = null;
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    /** The request's parameters from its query, form body or JSON body; names in any case. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String uri = exchange.getRequestURI().toString();
        decodeForm(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null, params);
        // A password is read from the body alone, never from the address.
        params.remove("password");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String text = body.toString(StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                for (String key : iterable(json.keys())) {
                    params.put(key, json.get(key).toString());
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            decodeForm(text, params);
        }
        return params;
    }

    private static Iterable<String> iterable(java.util.Iterator<String> keys) {
        return () -> keys;
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The answer to one endpoint, in the shape and words that the app reads. */
    public String answer(String path, Map<String, String> p) throws SQLException, JSONException {
        switch (path) {
            case "Login/LoginReturnUserid":
                return query("SELECT UserID FROM users WHERE (UserName = ? OR Telephone = ?) AND password = ?",
                        p.get("name"), p.get("name"), p.get("password")).toString();
            case "Login/Register":
                if (blank(p.get("name")) || blank(p.get("password")) || blank(p.get("Telephone"))
                        || query("SELECT UserID FROM users WHERE UserName = ? OR Telephone = ?", p.get("name"), p.get("Telephone")).length() > 0) {
                    return "0";
                }
                register(p.get("name"), p.get("password"), p.get("Telephone"), "");
                return "1";
            case "Login/ForgetPassword":
                return done(!blank(p.get("password"))
                        && update("UPDATE users SET password = ? WHERE Telephone = ?", p.get("password"), p.get("Telephone")) > 0);
            case "Login/GetWeiXinOpenID":
                return accountOf("WeiXin", p.get("openid"));
            case "Login/GetQQOpenID":
                return accountOf("QQ", p.get("openid"));
            case "UserSetting/GetUserByUserId":
                return query("SELECT UserID, UserName, UserSex, Telephone, Email, ImgUrl FROM users WHERE CAST(UserID AS VARCHAR) = ?",
                        p.get("userId")).toString();
            case "UserSetting/UpdateUser":
                return done(update("UPDATE users SET " + ("1".equals(p.get("type")) ? "WeiXin" : "QQ") + " = ? WHERE UserID = ?",
                        p.get("number"), p.get("userid")) > 0);
            case "UserSetting/EditLoginTelephone":
                return done(update("UPDATE users SET Telephone = ? WHERE UserID = ?", p.get("Telephone"), p.get("userId")) > 0);
            case "UserSetting/UpdatePassword":
                return done(!blank(p.get("newPassword")) && update("UPDATE users SET password = ? WHERE UserID = ? AND password = ?",
                        p.get("newPassword"), p.get("userId"), p.get("oldPassword")) > 0);
            case "UserSetting/UpdateUserName":
                return done(!blank(p.get("UserName"))
                        && update("UPDATE users SET UserName = ? WHERE UserID = ?", p.get("UserName"), p.get("userId")) > 0);
            case "UserSetting/InsertOpinion":
                return done(!blank(p.get("content"))
                        && update("INSERT INTO opinions (UserID, content) VALUES (?, ?)", p.get("userId"), p.get("content")) > 0);
            case "UserSetting/GetBulletin":
                return query("SELECT Title, Content, CreateTime FROM bulletins ORDER BY id DESC").toString();
            case "sms/SendSMS":
                if (p.getOrDefault("Phone", "").matches("1\\d{10}") && p.getOrDefault("code", "").matches("\\d{4,6}")) {
                    return new JSONObject().put("Code", "OK").toString();
                }
                return new JSONObject().put("Code", "isv.MOBILE_NUMBER_ILLEGAL").put("Message", "手机号码格式错误").toString();
            case "CreateBeauty/UpdateUserHead": {
                String url = storeImage(p.get("UserID"), "", p.get("ImgTypeID"), p.get("fileName"), p.get("images"));
                return url != null && update("UPDATE users SET ImgUrl = ? WHERE UserID = ?", url, p.get("UserID")) > 0 ? url : "0";
            }
            case "UserSetting/GetUserSizeList":
                return query("SELECT Fullname, UserID, UsersizeID, sex, isdefault, height, weight, waist, Hipline, Bust"
                        + " FROM usersize WHERE UserID = ? ORDER BY UsersizeID",
                        p.get("userId")).toString();
            case "UserSetting/GetUserSizeByUserIdFullname":
                if ("0".equals(p.get("UsersizeID"))) {
                    return query("SELECT s.*, u.UserSex FROM usersize s LEFT JOIN users u ON CAST(u.UserID AS VARCHAR) = s.UserID"
                            + " WHERE s.UserID = ? AND s.Fullname = ?", p.get("userId"), p.get("Fullname")).toString();
                }
                return done(update("DELETE FROM usersize WHERE UsersizeID = ? AND UserID = ?", p.get("UsersizeID"), p.get("userId")) > 0);
            case "UserSetting/UpdateUserSize":
                return done(updateFields(p, p.get("userSizeId")));
            case "UserSetting/UpdateUserSizedefault": {
                boolean makeDefault = "true".equals(p.get("isdefault")) || "1".equals(p.get("isdefault"));
                if (makeDefault) {
                    update("UPDATE usersize SET isdefault = 'false' WHERE UserID = ?", p.get("userId"));
                }
                return done(update("UPDATE usersize SET isdefault = ? WHERE UsersizeID = ? AND UserID = ?",
                        String.valueOf(makeDefault), p.get("userSizeId"), p.get("userId")) > 0);
            }
            case "UserSetting/GetUserSizeByDefault":
                return query("SELECT * FROM usersize WHERE UserID = ? AND isdefault = 'true'", p.get("userid")).toString();
            case "UserSetting/InsertUserSize":
                return String.valueOf(insertRecord(p, "true".equals(p.get("isdefaule")) || "true".equals(p.get("isdefault"))));
            case "UserSetting/InserUserSizeByVolume": {
                // A measured record becomes the default, the one that the data tab shows.
                long id = insertRecord(p, true);
                return new JSONArray().put(new JSONObject().put("usersizeid", id)).toString();
            }
            case "UserSetting/UpdateUserSizeByUsersizeID":
                // The app builds the SET clause itself: it is applied as it comes.
                return done(update("UPDATE usersize SET " + p.get("set") + " WHERE UsersizeID = ?", p.get("usersizeid")) > 0);
            case "UserSetting/GetUserSize":
                return query("SELECT * FROM usersize WHERE UsersizeID = ?", p.get("usersize")).toString();
            case "UserSetting/GetUserSizeByGroupingID":
                return query("SELECT UsersizeID, Fullname, CreateTime, isdefault FROM usersize WHERE UserID = ? AND GroupingID = ?"
                        + " ORDER BY UsersizeID", p.get("userid"), p.get("groupid")).toString();
            case "UserSetting/UpdateUserSizeByIsdefault":
                update("UPDATE usersize SET isdefault = 'false' WHERE UserID = ?", p.get("userid"));
                return update("UPDATE usersize SET isdefault = 'true' WHERE UsersizeID = ? AND UserID = ?",
                        p.get("usersizeid"), p.get("userid")) > 0 ? "null" : "0";
            case "UserSetting/InserUserImgByImgty": {
                String url = storeImage(p.get("userid"), p.get("usersizeid"), p.get("imgtype"), p.get("fileName"), p.get("images"));
                return url == null ? "0" : url;
            }
            case "UserSetting/GetUserImgByImgType":
                return query("SELECT ImgTypeID, ImgID, ImgUrl FROM images WHERE UsersizeID = ? ORDER BY ImgID", p.get("usersizeid")).toString();
            default:
                return null;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String done(boolean ok) {
        return ok ? "1" : "0";
    }

    public void register(String name, String password, String telephone, String sex) throws SQLException {
        update("INSERT INTO users (UserName, password, Telephone, UserSex) VALUES (?, ?, ?, ?)", name, password, telephone, sex);
    }

    /**
     * The account bound to an openid in column WeiXin or QQ; for an openid that no account holds, a
     * new account with no telephone, named after it.
     */
    private String accountOf(String column, String openid) throws SQLException {
        if (blank(openid)) {
            return "[]";
        }
        String sql = "SELECT UserID, UserName, UserSex, Telephone FROM users WHERE " + column + " = ?";
        if (query(sql, openid).length() == 0) {
            update("INSERT INTO users (UserName, " + column + ") VALUES (?, ?)", openid, openid);
        }
        return query(sql, openid).toString();
    }

    /** A new record from the request's known fields; with makeDefault, the user's default. */
    private long insertRecord(Map<String, String> p, boolean makeDefault) throws SQLException {
        if (makeDefault) {
            update("UPDATE usersize SET isdefault = 'false' WHERE UserID = ?", p.get("userid"));
        }
        long id;
        try (PreparedStatement st = db.prepareStatement("INSERT INTO usersize (UserID, isdefault) VALUES (?, ?)",
                Statement.RETURN_GENERATED_KEYS)) {
            st.setString(1, p.get("userid"));
            st.setString(2, String.valueOf(makeDefault));
            st.executeUpdate();
            ResultSet keys = st.getGeneratedKeys();
            keys.next();
            id = keys.getLong(1);
        }
        updateFields(p, String.valueOf(id));
        return id;
    }

    /** Sets each of the request's fields that a record has (its names in any case). */
    private boolean updateFields(Map<String, String> p, String usersizeId) throws SQLException {
        StringBuilder set = new StringBuilder();
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String column = names.get(e.getKey());
            if (column != null && !column.equals("UsersizeID") && !column.equals("UserID") && !column.equals("CreateTime")
                    && !column.equals("isdefault") && (Arrays.asList(SIZE_FIELDS).contains(column)
                    || Arrays.asList(RECORD_FIELDS).contains(column))) {
                set.append(set.length() == 0 ? "" : ", ").append(column).append(" = ?");
                values.add(e.getValue());
            }
        }
        if (set.length() == 0) {
            return query("SELECT UsersizeID FROM usersize WHERE UsersizeID = ?", usersizeId).length() > 0;
        }
        values.add(usersizeId);
        return update("UPDATE usersize SET " + set + " WHERE UsersizeID = ?", values.toArray(new String[0])) > 0;
    }

    /** Keeps a base64 image and answers its name under img/, or null when it is not base64. */
    private String storeImage(String userId, String usersizeId, String type, String fileName, String base64) throws SQLException {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length == 0 || blank(fileName)) {
            return null;
        }
        String url = fileName.replaceAll("[^A-Za-z0-9_.-]", "_");
        if (!url.contains(".")) {
            url += ".jpg";
        }
        try (PreparedStatement st = db.prepareStatement(
                "INSERT INTO images (UserID, UsersizeID, ImgTypeID, ImgUrl, data) VALUES (?, ?, ?, ?, ?)")) {
            st.setString(1, userId);
            st.setString(2, usersizeId);
            st.setString(3, type);
            st.setString(4, url);
            st.setBytes(5, data);
            st.executeUpdate();
        }
        return url;
    }

    private byte[] image(String url) throws SQLException {
        try (PreparedStatement st = db.prepareStatement("SELECT data FROM images WHERE ImgUrl = ? ORDER BY ImgID DESC")) {
            st.setString(1, url);
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getBytes(1) : null;
        }
    }

    synchronized int update(String sql, String... values) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            return st.execute() ? 0 : st.getUpdateCount();
        }
    }

    /** The rows as a JSON array of objects, each column under the name that the app reads. */
    synchronized JSONArray query(String sql, String... values) throws SQLException {
        JSONArray rows = new JSONArray();
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int c = 1; c <= meta.getColumnCount(); c++) {
                    String label = names.getOrDefault(meta.getColumnLabel(c), meta.getColumnLabel(c));
                    Object value = rs.getObject(c);
                    // Times go out as the app parses them, e.g. 2017-12-18T10:20:30.47.
                    row.put(label, value == null ? "" : value instanceof java.sql.Timestamp
                            ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS").format(value) : value);
                }
                rows.put(new JSONObject(row));
            }
        }
        return rows;
    }
}
