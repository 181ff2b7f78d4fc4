/*
 * Runs the library's steps once, the way an app would, and prints each result. It hands over the
 * Application, attaches a USB device with the module's vendor and product IDs, and parses,
 * validates and shares a JSON config. It then checks an image id and buffer, encodes the buffer,
 * and reads the module's USB parameters.
 */
package com.sensetime.mtc;

import android.util.Pair;

import com.google.gson.Gson;
import com.sensetime.mtc.stubs.MtcModuleStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the app's part: run it with mvn -q test -Dtest=Example (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // This must come first, because the device is attached through this Application, and
        // MtcInitParams reaches the USB service through the Application held here.
        ApplicationUtil.init(RuntimeEnvironment.getApplication());
        // The device must be attached before MtcInitParams is built below; otherwise every value
        // it reports stays -1.
        MtcModuleStub.attach(ApplicationUtil.getApp(), MtcInitParams.DEVICE_PRODUCT_VID_4817,
                MtcInitParams.DEVICE_PRODUCT_PID_17185);

        String json = "{\"recognize_mode\":2,\"face_size\":60,\"liveness_thresh\":0.98,"
                + "\"temper_strategy\":[{\"freq\":50,\"temper\":373}],"
                + "\"recognize_quality_param\":{\"sum_quality\":0.6,\"yaw_max\":30},"
                + "\"db_quality_param\":{\"blur\":0.4,\"pitch_max\":20}}";
        Gson gson = new Gson();
        AiConfig config = gson.fromJson(json, AiConfig.class);
        System.out.println("settings valid: " + config.isValueValid());
        // Makes the parsed config the shared one, so the getInstance call below returns this same
        // object.
        AiConfig.setInstance(config);
        System.out.println("shared settings: " + gson.toJson(AiConfig.getInstance()));

        Pair<Integer, String> idCheck = ParamsCheckHelper.checkImageId("visitor_0001");
        System.out.println("image id check: " + idCheck.first + " " + idCheck.second);
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10};
        Pair<Integer, String> bufferCheck = ParamsCheckHelper.checkImageBuffer(image);
        System.out.println("image buffer check: " + bufferCheck.first + " " + bufferCheck.second);
        // Uses print rather than println because the encoded string already ends with a newline.
        System.out.print("image in Base64: " + Base64Util.encodeToBase64(image));

        MtcInitParams params = new MtcInitParams();
        System.out.println("module: vendor " + params.getVendorId() + ", product " + params.getProductId()
                + ", endpoint in 0x" + Integer.toHexString(params.getEndPointInAddress())
                + ", endpoint out 0x" + Integer.toHexString(params.getEndPointOutAddress())
                + ", interface " + params.getInterfaceNumber());
    }
}
