/*
 * Checks how MtcInitParams finds the module among the attached USB devices. The vendor and product
 * IDs must match as a pair, and the endpoint addresses come from the data interface. Any value it
 * cannot find stays -1.
 */
package com.sensetime.mtc;

import static org.junit.Assert.assertEquals;

import com.sensetime.mtc.stubs.MtcModuleStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MtcInitParamsTest {
    /**
     * Runs before each test, because MtcInitParams reaches the USB service through the Application
     * held by ApplicationUtil.
     */
    @Before
    public void handOverApplication() {
        ApplicationUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void findsTheModuleAndItsEndpoints() {
        MtcModuleStub.attach(ApplicationUtil.getApp(), 4817, 17185);
        MtcInitParams params = new MtcInitParams();
        assertEquals(4817, params.getVendorId());
        assertEquals(17185, params.getProductId());
        assertEquals(MtcModuleStub.ENDPOINT_IN_ADDRESS, params.getEndPointInAddress());
        assertEquals(MtcModuleStub.ENDPOINT_OUT_ADDRESS, params.getEndPointOutAddress());
        assertEquals(0, params.getInterfaceNumber());
    }

    @Test
    public void findsTheSecondVendorProductPair() {
        // A second accepted vendor and product pair is found as well.
        MtcModuleStub.attach(ApplicationUtil.getApp(), 8711, 22);
        MtcInitParams params = new MtcInitParams();
        assertEquals(8711, params.getVendorId());
        assertEquals(22, params.getProductId());
    }

    @Test
    public void leavesTheEndpointsUnsetWithoutADataInterface() {
        // Without the data interface, the device is still recognized, but both endpoint addresses
        // stay -1.
        MtcModuleStub.attach(ApplicationUtil.getApp(), 4817, 17185, false);
        MtcInitParams params = new MtcInitParams();
        assertEquals(4817, params.getVendorId());
        assertEquals(-1, params.getEndPointInAddress());
        assertEquals(-1, params.getEndPointOutAddress());
        assertEquals(0, params.getInterfaceNumber());
    }

    @Test
    public void passesOverOtherDevices() {
        // Each device matches only half of an accepted pair, so neither is taken and all five
        // values stay -1.
        MtcModuleStub.attach(ApplicationUtil.getApp(), 4817, 22);
        MtcModuleStub.attach(ApplicationUtil.getApp(), 1234, 17185);
        MtcInitParams params = new MtcInitParams();
        assertEquals(-1, params.getVendorId());
        assertEquals(-1, params.getProductId());
        assertEquals(-1, params.getEndPointInAddress());
        assertEquals(-1, params.getEndPointOutAddress());
        assertEquals(-1, params.getInterfaceNumber());
    }
}
