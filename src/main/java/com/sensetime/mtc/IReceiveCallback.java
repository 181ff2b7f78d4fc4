package com.sensetime.mtc;

import java.nio.ByteBuffer;

/**
 * Receives device output. Track, verify and QR results arrive as strings; image and feature
 * payloads arrive as ByteBuffers.
 */
public interface IReceiveCallback {
    /**
     * 跟踪信息
     *
     * @param trackInfo 跟踪内信息
     */
    void onTracking(String trackInfo);

    /**
     * 识别信息
     *
     * @param verifyInfo 识别信息
     */
    void onVerify(String verifyInfo);

    /**
     * 二维码信息
     *
     * @param qrCodeInfo 二维码信息
     */
    void onQrCodeData(String qrCodeInfo);

    /**
     * 图片信息
     *
     * @param timeStamp    时间戳
     * @param uuid         ID
     * @param rgbData      场景图
     * @param faceInfoData 人脸图
     * @param jsonInfoData JSON
     */
    void onPhotoData(int timeStamp, String uuid, ByteBuffer rgbData, ByteBuffer faceInfoData, ByteBuffer jsonInfoData);

    /**
     * 特征信息
     *
     * @param uuid            ID
     * @param nativeFeaBuffer 特征码
     */
    void onFeatureData(String uuid, ByteBuffer nativeFeaBuffer);

    /**
     * 断开连接
     *
     * @param dataBytes 数据
     */
    void onDisconnect(ByteBuffer dataBytes);
}
