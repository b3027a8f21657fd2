/*
 * Robolectric tests for LdUtil and LdJson, run after an AppActivity is launched so SDKImp.instance
 * is set. Scripts sent to the game are captured from standard output, where
 * Cocos2dxJavascriptJavaBridge.evalString prints them. They are then unwrapped and Base64-decoded
 * for comparison.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LdUtilTest {
    @Before
    public void startGame() {
        // setup() runs AppActivity.onCreate, which assigns SDKImp.instance.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The argument of the last gg.reflection.callJs('...') that reached evalString. */
    private static String evaluated(Runnable send) {
        // System.out is swapped for a buffer only around the call and restored in finally, so a
        // failing send cannot leave output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            send.run();
        } finally {
            System.setOut(out);
        }
        String script = printed.toString().trim();
        // The trimmed output must start with the 22-character prefix gg.reflection.callJs(' and
        // end with '). Both are cut away, leaving only the quoted payload.
        assertTrue(script, script.startsWith("gg.reflection.callJs('") && script.endsWith("')"));
        return script.substring("gg.reflection.callJs('".length(), script.length() - 2);
    }

    private static String decoded(String base64) {
        // new String uses the platform default charset, so the Chinese comparisons assume it
        // decodes the bytes that were encoded.
        return new String(Base64.decode(base64, Base64.DEFAULT));
    }

    @Test
    public void sendsJsonToTheGame() {
        final LdJson json = new LdJson();
        // Chinese text and single quotes check the payload survives the single-quoted JS literal;
        // the Base64 alphabet contains no quote characters.
        json.addStr("中文 'x'", "name");
        assertEquals(json.getJsonStr(), decoded(evaluated(() -> LdUtil.callJs(json))));
        assertEquals("{\"cmd\":\"start\"}", decoded(evaluated(() -> LdUtil.callJs2("start"))));
        // callJs3 sends JSON as text, not Base64. For it's a\b the JSON holds a\\b, and the script
        // escapes quotes and backslashes again; the two replace calls undo that layer.
        String escaped = evaluated(() -> LdUtil.callJs3("it's a\\b"));
        assertEquals("{\"cmd\":\"it's a\\\\b\"}", escaped.replace("\\'", "'").replace("\\\\", "\\"));
    }

    @Test
    public void buildsAndReadsMessages() {
        LdJson json = new LdJson();
        json.addInt(7, "n");
        json.addStr("s", "str");
        // addStrBase64 stores the encoded form, so getStr returns Base64 that must be decoded
        // here.
        json.addStrBase64("礼包", "b64");
        json.addStrArr(new ArrayList<>(Arrays.asList("a", "b")), "strs");
        json.addIntArr(new ArrayList<>(Arrays.asList(1, 2)), "ints");
        assertEquals(7, json.getInt("n"));
        assertEquals("s", json.getStr("str"));
        assertEquals("礼包", decoded(json.getStr("b64")));
        assertEquals(Arrays.asList("a", "b"), json.getStrArr("strs"));
        assertEquals(Arrays.asList(1, 2), json.getIntArr("ints"));

        // addJsonStr merges: n is overwritten with 8 and extra is added. Text that is not JSON
        // leaves the object unchanged.
        json.addJsonStr("{\"n\":8,\"extra\":\"e\"}");
        assertEquals(8, json.getInt("n"));
        assertEquals("e", json.getStr("extra"));
        String before = json.getJsonStr();
        json.addJsonStr("not json");
        assertEquals(before, json.getJsonStr());

        // Missing keys give defaults rather than throwing: 0, an empty string and empty lists.
        assertEquals(0, json.getInt("missing"));
        assertEquals("", json.getStr("missing"));
        assertTrue(json.getStrArr("missing").isEmpty());
        assertTrue(json.getIntArr("missing").isEmpty());
    }

    @Test
    public void tellsThePlayer() {
        LdUtil.alert("hello");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("hello", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // complain shows the message with an "Error: " prefix.
        LdUtil.complain("broken");
        assertEquals("Error: broken", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        LdUtil.toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
