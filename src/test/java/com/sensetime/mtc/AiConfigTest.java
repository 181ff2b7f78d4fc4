/*
 * Checks how AiConfig maps to and from snake_case JSON with Gson, which defaults it keeps for keys
 * left out, how its shared instance is replaced, and which values isValueValid accepts. The checks
 * include nested temper and quality objects. Because setInstance changes static state, the shared
 * instance is cleared after each test so no test sees another's config.
 */
package com.sensetime.mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

public class AiConfigTest {
    private final Gson gson = new Gson();

    /**
     * Runs after every test, so a config set by one test does not leak into the next through
     * getInstance.
     */
    @After
    public void resetInstance() {
        AiConfig.setInstance(null);
    }

    @Test
    public void readsJsonWithNestedParamsAndWritesItBack() {
        // The second temper entry leaves out temper, and each quality object gives only some of
        // its fields, so both the read path and the defaults of nested objects are exercised.
        String json = "{\"recognize_mode\":2,\"face_size_max\":600,\"enable_qr_code\":true,"
                + "\"temper_strategy\":[{\"freq\":50,\"temper\":373},{\"freq\":60}],"
                + "\"recognize_quality_param\":{\"sum_quality\":0.5,\"yaw_max\":30},"
                + "\"db_quality_param\":{\"blur\":0.25,\"pitch_min\":-20}}";
        AiConfig config = gson.fromJson(json, AiConfig.class);
        assertEquals(2, config.getRecognizeMode());
        assertEquals(600, config.getFaceSizeMax());
        assertTrue(config.isEnableQrCode());
        assertEquals(2, config.getTemperStrategy().size());
        assertEquals(373, config.getTemperStrategy().get(0).getTemper());
        assertEquals(60, config.getTemperStrategy().get(1).getFreq());
        // The missing temper in the second entry reads as 0, the int default, rather than a
        // configured value.
        assertEquals(0, config.getTemperStrategy().get(1).getTemper());

        // Parses the serialized config back into a JsonObject, so the checks see the key names
        // Gson writes, which are the same snake_case names it reads.
        JsonObject out = gson.fromJson(gson.toJson(config), JsonObject.class);
        assertEquals(600, out.get("face_size_max").getAsInt());
        assertEquals(50, out.getAsJsonArray("temper_strategy").get(0).getAsJsonObject().get("freq").getAsInt());
        JsonObject recognize = out.getAsJsonObject("recognize_quality_param");
        assertEquals(0.5f, recognize.get("sum_quality").getAsFloat(), 0f);
        assertEquals(30, recognize.get("yaw_max").getAsInt());
        // yaw_min was never in the input, yet it is written out as 0: unset fields of nested
        // objects are serialized with their defaults.
        assertEquals(0, recognize.get("yaw_min").getAsInt());
        JsonObject db = out.getAsJsonObject("db_quality_param");
        assertEquals(0.25f, db.get("blur").getAsFloat(), 0f);
        assertEquals(-20, db.get("pitch_min").getAsInt());
    }

    @Test
    public void keysLeftOutKeepDefaults() {
        // Only face_size is given, so every other field shows its default, for example
        // recognize_mode 1 and face_size_max 800.
        AiConfig config = gson.fromJson("{\"face_size\":40}", AiConfig.class);
        assertEquals(40, config.getFaceSize());
        assertEquals(1, config.getRecognizeMode());
        assertEquals(0.995f, config.getLivenessThresh(), 0f);
        assertEquals(800, config.getFaceSizeMax());
        assertEquals(25, config.getTrackFps());
        assertTrue(config.isEnableTrackBox());
        // A missing list stays null rather than becoming an empty list.
        assertNull(config.getTemperStrategy());
        assertTrue(config.isValueValid());
    }

    @Test
    public void setInstanceReplacesTheSharedInstanceAndNullBuildsFreshDefaults() {
        // Sets max_face_cnt to 9 so it can be told apart from the default of 4 checked below.
        AiConfig config = gson.fromJson("{\"max_face_cnt\":9}", AiConfig.class);
        AiConfig.setInstance(config);
        assertSame(config, AiConfig.getInstance());
        AiConfig.setInstance(null);
        // After setInstance(null), getInstance builds a new default config, with max_face_cnt 4,
        // and returns that same object on later calls.
        AiConfig fresh = AiConfig.getInstance();
        assertNotSame(config, fresh);
        assertEquals(4, fresh.getMaxFaceCnt());
        assertSame(fresh, AiConfig.getInstance());
    }

    @Test
    public void isValueValidChecksEachBound() {
        // Each row gives a value on the inside of one bound and a value just past it. For example,
        // face_size passes 10 and 1000 and fails 9 and 1001, so both ends of that range are
        // inclusive, while the thresholds fail at exactly 0 and 1.
        String[][] cases = {
                // key, a value that passes, a value that fails
                {"recognize_mode", "2", "3"},
                {"recognize_mode", "0", "-1"},
                {"face_mode", "0", "2"},
                {"liveness_thresh", "0.999", "1"},
                {"liveness_thresh", "0.001", "0"},
                {"verify_thresh", "0.999", "1"},
                {"verify_thresh", "0.001", "0"},
                {"recognition_thresh", "0.999", "1"},
                {"recognition_thresh", "0.001", "0"},
                {"max_face_cnt", "1", "0"},
                {"face_size", "10", "9"},
                {"face_size", "1000", "1001"},
                {"face_size_max", "10", "9"},
                {"face_size_max", "1000", "1001"},
                {"report_interval", "0", "-1"},
                {"report_interval", "9", "10"},
                {"ae_mode", "2", "3"},
                {"ae_flicker_freq", "50", "55"},
                {"ae_flicker_freq", "60", "1"},
                {"recognition_interval", "0", "-1"},
                {"recognition_interval", "9", "10"},
                {"enable_enhanced_safety_mode", "1", "2"},
        };
        for (String[] c : cases) {
            // The message is the key and value, so a failing assertion names the case that broke.
            assertEquals(c[0] + "=" + c[1], true, valid(c[0], c[1]));
            assertEquals(c[0] + "=" + c[2], false, valid(c[0], c[2]));
        }
        // The two face sizes are checked apart, so a minimum above the maximum passes.
        assertTrue(gson.fromJson("{\"face_size\":900,\"face_size_max\":100}", AiConfig.class).isValueValid());
    }

    /**
     * Builds one-key JSON so every other field keeps its default and only the bound under test can
     * fail; the value is inserted raw, so numbers and booleans go in unquoted.
     */
    private boolean valid(String key, String value) {
        return gson.fromJson("{\"" + key + "\":" + value + "}", AiConfig.class).isValueValid();
    }
}
