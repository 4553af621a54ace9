/*
 * Checks the report helper's pure parts. These are reading the code and the privacyOpen flag from
 * a response body, building form data from a map, reading a whole stream into text, and reading
 * the version name from the manifest.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPostMessageTest {

    @Test
    public void parsesCodesAndThePrivacyFlag() {
        assertEquals(1002, PrivacyPostMessage.parseCode("{\"code\":1002}"));
        // An empty or unparseable body gives code 0, so it can never count as 1002.
        assertEquals(0, PrivacyPostMessage.parseCode(""));
        assertEquals(0, PrivacyPostMessage.parseCode("{code"));
        assertFalse(PrivacyPostMessage.parsePrivacyOpenJson("{\"privacyOpen\":false}"));
        // privacyOpen falls back to true when the key is missing or the body cannot be parsed.
        assertTrue(PrivacyPostMessage.parsePrivacyOpenJson("{}"));
        assertTrue(PrivacyPostMessage.parsePrivacyOpenJson("{privacy"));
    }

    @Test
    public void buildsRequestDataWithEncodedValues() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", "x y&z");
        params.put("id", "7");
        // Values are URL-encoded, with + for a space and %26 for &. Pairs are joined by & in the
        // map's order, and an empty map gives an empty string.
        assertEquals("name=x+y%26z&id=7", PrivacyPostMessage.getRequestData(params, "UTF-8").toString());
        assertEquals("", PrivacyPostMessage.getRequestData(new LinkedHashMap<>(), "UTF-8").toString());
    }

    @Test
    public void readsAWholeResponseAndTheManifestVersion() {
        // 200 copies of a 13-character body make 2,600 characters, so a reader that stopped after
        // one short read would fail here.
        String body = "{\"code\":1002}".repeat(200);
        assertEquals(body, PrivacyPostMessage.dealResponseResult(
                new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))));
        assertEquals("1.0.0", PrivacyPostMessage.getVersionName(RuntimeEnvironment.getApplication()));
    }
}
