/*
 * Finds a supported USB device and records the details needed to open it. The constructor reads
 * the attached-device map from UsbManager and keeps the first device matching one of two
 * vendor/product pairs. It then scans that device's interfaces for a CDC data interface with two
 * endpoints and for a CDC communication interface. The getters expose the device ids, endpoint
 * addresses and interface index, each returning -1 when that piece was not found. The scan runs
 * once, during construction, so a device attached later needs a new instance.
 */
package com.sensetime.mtc;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;

public class MtcInitParams {
    public final static String TAG = "MtcInitParams";
    /**
     * Accepted only as pairs: vendor 4817 with product 17185, or vendor 8711 with product 22.
     */
    public static final int DEVICE_PRODUCT_VID_4817 = 4817;
    public static final int DEVICE_PRODUCT_PID_17185 = 17185;
    public static final int DEVICE_PRODUCT_VID_8711 = 8711;
    public static final int DEVICE_PRODUCT_PID_22 = 22;

    private UsbDevice mUsbDevice;
    private final UsbManager mUsbManager;
    private UsbInterface mUsbInterface;
    private UsbEndpoint mEndpointOut;
    private UsbEndpoint mEndpointIn;
    /**
     * Index of the communication interface within the device; stays -1 when none exists.
     */
    private int interfaceNumber = -1;

    public int getVendorId() {
        if (mUsbDevice != null)
            return mUsbDevice.getVendorId();
        else
            return -1;
    }

    public int getProductId() {
        if (mUsbDevice != null)
            return mUsbDevice.getProductId();
        else
            return -1;
    }

    public int getEndPointInAddress() {
        if (mEndpointIn != null)
            return mEndpointIn.getAddress();
        else
            return -1;
    }

    public int getEndPointOutAddress() {
        if (mEndpointOut != null)
            return mEndpointOut.getAddress();
        else
            return -1;
    }

    public int getInterfaceNumber() {
        return interfaceNumber;
    }

    public MtcInitParams() {
        mUsbManager = (UsbManager) ApplicationUtil.getApp().getSystemService(Context.USB_SERVICE);

        getDeviceInfo();
    }

    private void getDeviceInfo() {
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        if (!deviceList.isEmpty()) {
            Log.d(TAG, "getUsbDevice deviceList=" + Collections.singletonList(deviceList));
            for (UsbDevice device : deviceList.values()) {
                // && binds tighter than ||, so the unparenthesized second pair still needs both
                // ids to match.
                if ((device.getVendorId() == DEVICE_PRODUCT_VID_4817 &&
                        device.getProductId() == DEVICE_PRODUCT_PID_17185) ||
                        device.getVendorId() == DEVICE_PRODUCT_VID_8711 &&
                                device.getProductId() == DEVICE_PRODUCT_PID_22) {
                    mUsbDevice = device;
                    // Map iteration order is unspecified, so with two supported devices attached
                    // either may be chosen.
                    break;
                }
            }
        }

        if (mUsbDevice != null) {
            for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++) {
                // 数据接口（0x0A）取其端点，通信接口（0x02）记下编号
                UsbInterface anInterface = mUsbDevice.getInterface(i);
                // The data interface is only looked for on Lollipop and later; on older versions
                // mUsbInterface stays null and both endpoint getters return -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The loop does not stop at a match, so if several interfaces qualify the last
                    // one is kept.
                    if (anInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA && anInterface.getEndpointCount() == 2) {
                        mUsbInterface = mUsbDevice.getInterface(i);
                    }
                }
                if (anInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    // Stores the loop index i, the position in the device's interface list; a
                    // later communication interface overwrites an earlier one.
                    interfaceNumber = i;
                }
            }
            // Endpoint 0 is taken as IN and endpoint 1 as OUT. Their directions are not checked.
            // Without such a data interface both stay unset and their getters return -1.
            if (mUsbInterface != null) {
                mEndpointIn = mUsbInterface.getEndpoint(0);
                mEndpointOut = mUsbInterface.getEndpoint(1);
            }
        }
    }
}
