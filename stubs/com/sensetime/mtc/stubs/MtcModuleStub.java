package com.sensetime.mtc.stubs;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.robolectric.Shadows;

/**
 * Stand-in for the face-recognition camera module, a device these machines lack: builds the
 * UsbDevice that Android would see for it (a 0x02 communication interface, then a 0x0A data
 * interface with an IN and an OUT bulk endpoint) and attaches it through Robolectric's
 * ShadowUsbManager.
 */
public class MtcModuleStub {
    public static final int ENDPOINT_IN_ADDRESS = 0x81;
    public static final int ENDPOINT_OUT_ADDRESS = 0x01;

    private static int sAttached;

    public static void attach(Context context, int vendorId, int productId) {
        attach(context, vendorId, productId, true);
    }

    /** Attaches the module, or, without its data interface, one that has only the 0x02 one. */
    public static void attach(Context context, int vendorId, int productId, boolean withData) {
        UsbInterface communication = new UsbInterface(0, 0, "communication", UsbConstants.USB_CLASS_COMM, 0, 0);
        communication.setEndpoints(new UsbEndpoint[0]);
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(ENDPOINT_IN_ADDRESS, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(ENDPOINT_OUT_ADDRESS, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0x80, 250);
        configuration.setInterfaces(withData ? new UsbInterface[]{communication, data}
                : new UsbInterface[]{communication});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/" + (++sAttached), vendorId,
                productId, 0xEF, 0x02, 0x01, "module", "camera module", "1.0",
                new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Attaches with permission already granted, unlike a real device, for which the app must
        // request USB permission.
        Shadows.shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
    }
}
