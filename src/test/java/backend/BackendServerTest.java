/*
 * Tests the backend replacement two ways: over real HTTP through post and json, and in-process
 * through server.answer with a params map. A new BackendServer is started before each test and
 * stopped after it, on a fixed local port that post's URL must also use. The tests check three
 * things: an update changes only the record it names, an empty or unknown user id answers an empty
 * list, and an uploaded image is served back under /img.
 */
package backend;

import static com.cynerix.noruler.Backend.params;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BackendServerTest {
    private static final int PORT = 18765;
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start(PORT);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * With a null body nothing is written and no Content-Type is set, so the connection stays a
     * GET; the image is fetched back this way. getInputStream throws on an error status, which
     * fails the test.
     */
    private static byte[] post(String path, String contentType, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static String json(String path, String body) throws Exception {
        return new String(post(path, "application/json", body), StandardCharsets.UTF_8);
    }

    @Test
    public void setClauseChangesOnlyTheNamedRecord() throws Exception {
        json("/UserSetting/InsertUserSize", "{\"userid\":\"1\",\"fullname\":\"a\",\"height\":1600}");
        // The path begins with two slashes and still has to reach the insert, since the update
        // below names record 2. The isdefaule flag makes this record the one GetUserSizeByDefault
        // returns.
        json("//UserSetting/InsertUserSize", "{\"userid\":\"1\",\"fullname\":\"b\",\"height\":1650,\"isdefaule\":true}");
        // The answer is "1" when the named record exists, and "0" for the unknown id 9 at the end
        // of the test.
        assertEquals("1", json("/UserSetting/UpdateUserSizeByUsersizeID",
                "{\"set\":\"height=1700,GroupingID=3,Fullname='c'\",\"usersizeid\":\"2\"}"));

        JSONArray first = new JSONArray(server.answer("UserSetting/GetUserSize", params("usersize", "1")));
        JSONArray second = new JSONArray(server.answer("UserSetting/GetUserSizeByDefault", params("userid", "1")));
        // Record 1 keeps height 1600 and name a, so the set clause reached record 2 only.
        assertEquals("1600", first.getJSONObject(0).getString("height"));
        assertEquals("a", first.getJSONObject(0).getString("Fullname"));
        assertEquals("1700", second.getJSONObject(0).getString("height"));
        assertEquals(3, second.getJSONObject(0).getInt("GroupingID"));
        assertEquals("c", second.getJSONObject(0).getString("Fullname"));
        assertEquals("0", server.answer("UserSetting/UpdateUserSizeByUsersizeID", params("set", "height=1", "usersizeid", "9")));
    }

    @Test
    public void anEmptyOrUnknownUserIdAnswersNobody() throws Exception {
        // An empty UserId sent as a form answers the same empty list as the unknown id 9 sent
        // in-process.
        assertEquals("[]", new String(post("/UserSetting/GetUserByUserId", "application/x-www-form-urlencoded", "UserId="),
                StandardCharsets.UTF_8));
        assertEquals("[]", server.answer("UserSetting/GetUserByUserId", params("UserId", "9")));
    }

    @Test
    public void imagesAreServedBackUnderImg() throws Exception {
        // The JPEG markers FF D8 and FF D9 surround three filler bytes, and the fetch must return
        // exactly these seven bytes.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        String name = json("/UserSetting/InserUserImgByImgty", "{\"images\":\"" + Base64.getEncoder().encodeToString(jpeg)
                + "\",\"fileName\":\"front_1\",\"userid\":\"1\",\"imgtype\":\"12\",\"usersizeid\":\"5\"}");
        // The answer is the given fileName with .jpg appended, so front_1 becomes front_1.jpg.
        assertEquals("front_1.jpg", name);
        assertArrayEquals(jpeg, post("/img/" + name, null, null));
        JSONArray listed = new JSONArray(server.answer("UserSetting/GetUserImgByImgType", params("usersizeid", "5")));
        assertEquals("12", listed.getJSONObject(0).getString("ImgTypeID"));
        assertEquals(name, listed.getJSONObject(0).getString("ImgUrl"));
        // An images value that is not valid Base64 answers "0".
        assertEquals("0", server.answer("UserSetting/InserUserImgByImgty", params("images", "not base64!", "fileName", "x")));
    }
}
