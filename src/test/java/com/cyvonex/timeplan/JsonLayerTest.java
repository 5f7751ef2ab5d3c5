/*
 * Tests the app's HTTP JSON layer. JsonCallback.onStart adds bundleId, version, a timestamp t and
 * a double-MD5 sign to a request. JsonConvert and JsonCallback turn a response body into a String,
 * JSONObject, JSONArray, an entity or a list of entities. JsonCallback is subclassed anonymously
 * so that its type argument is kept in the generic superclass. A response without a body gives
 * null, and MD5Utils gives null for a charset it cannot find.
 */
package com.cyvonex.timeplan;

import com.cyvonex.timeplan.bean.AppSeeEntity;
import com.cyvonex.timeplan.callback.JsonCallback;
import com.cyvonex.timeplan.callback.JsonConvert;
import com.cyvonex.timeplan.util.MD5Utils;
import com.lzy.okgo.request.base.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class JsonLayerTest {

    /**
     * Builds a 200 HTTP/1.1 response for a fixed local request. With json null no body is set, so
     * body() on the result is null, which is the case the missing-body test needs.
     */
    private static Response response(String json) {
        Response.Builder builder = new Response.Builder()
                .request(new okhttp3.Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK");
        if (json != null) {
            builder.body(ResponseBody.create(MediaType.parse("application/json"), json));
        }
        return builder.build();
    }

    /**
     * Hex MD5 for the expected sign. %032x pads to 32 digits because BigInteger drops leading zero
     * bytes, so a digest starting with 0x0f would otherwise print only 31 digits.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void onStartSignsTheRequest() throws Exception {
        Request<String, ?> request = new Request<>("http://127.0.0.1/app");
        new JsonCallback<String>() {
        }.onStart(request);

        Map<String, String> params = request.getParams();
        String t = params.get("t");
        assertEquals("com.cyvonex.timeplan", params.get("bundleId"));
        assertEquals("1.0", params.get("version"));
        // Expected signing rule: key=value pairs in alphabetical key order are joined with no
        // separator, the whole string is reversed, and MD5 is applied twice. For t=5 the string
        // before reversing is "bundleId=com.cyvonex.timeplant=5version=1.0".
        String signed = new StringBuilder("bundleId=com.cyvonex.timeplant=" + t + "version=1.0").reverse().toString();
        assertEquals(md5(md5(signed)), params.get("sign"));
    }

    /**
     * extraData holds a JSON object written as a string, so the assertions below only pass if
     * conversion turns that string into the nested ExtraData object.
     */
    private static final String ITEM = "{\"isOpenInterstitialAd\":true,\"extraData\":\"{\\\"splash_ad_package\\\":\\\"pkg\\\"}\"}";

    @Test
    public void responsesParseToTheAskedType() throws Throwable {
        assertEquals("[1]", new JsonConvert<>(String.class).convertResponse(response("[1]")));
        assertEquals(2, new JsonConvert<>(JSONObject.class).convertResponse(response("{\"a\":2}")).getInt("a"));
        assertEquals(3, new JsonConvert<>(JSONArray.class).convertResponse(response("[3]")).getInt(0));

        AppSeeEntity entity = new JsonCallback<AppSeeEntity>() {
        }.convertResponse(response("{\"app_version_info\":" + ITEM + "}"));
        assertTrue(entity.getApp_version_info().isOpenInterstitialAd());
        assertEquals("pkg", entity.getApp_version_info().getExtraData().getSplash_ad_package());

        // The same item parsed twice inside an array checks that a generic List type argument
        // survives the anonymous subclass. Index 1 proves that more than the first element is
        // converted.
        List<AppSeeEntity.Item> items = new JsonCallback<List<AppSeeEntity.Item>>() {
        }.convertResponse(response("[" + ITEM + "," + ITEM + "]"));
        assertEquals(2, items.size());
        assertEquals("pkg", items.get(1).getExtraData().getSplash_ad_package());
    }

    @Test
    public void aMissingBodyGivesNull() throws Throwable {
        // Both the plain-class converter and the generic-list callback must return null rather
        // than throw when the response has no body.
        assertNull(new JsonConvert<>(AppSeeEntity.class).convertResponse(response(null)));
        assertNull(new JsonCallback<List<AppSeeEntity.Item>>() {
        }.convertResponse(response(null)));
    }

    @Test
    public void anUnknownCharsetHashesToNull() {
        // An unknown charset name yields null instead of an exception escaping MD5Encode.
        assertNull(MD5Utils.MD5Encode("t=1", "no-such-charset"));
    }
}
