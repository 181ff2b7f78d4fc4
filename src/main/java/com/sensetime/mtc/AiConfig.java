/*
 * Holds one shared settings object whose fields Gson maps to and from JSON through the snake_case
 * keys on each field. getInstance builds a default copy on first use, and setInstance swaps in
 * another, for example one parsed from JSON. Callers then read or change fields through the
 * accessors. Setters store values unchecked, so isValueValid is the only range check and should
 * run after a change or a load. The nested quality objects and the temper_strategy list start as
 * null and stay so until set or deserialized.
 */
package com.sensetime.mtc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AiConfig implements Serializable {
    /**
     * volatile makes a fully built instance visible to every thread once assigned, which the
     * unlocked first check in getInstance depends on; it also publishes objects passed to
     * setInstance.
     */
    private static volatile AiConfig instance;

    /**
     * Private so code outside the class gets its object through getInstance or hands one in with
     * setInstance.
     */
    private AiConfig() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once an instance exists, and the inner
     * test stops two threads that both saw null from each building one. A new instance carries the
     * field defaults, e.g. recognitionThresh 0.905 and maxFaceCnt 4.
     */
    public static AiConfig getInstance() {
        if (instance == null) {
            synchronized (AiConfig.class) {
                if (instance == null) {
                    instance = new AiConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared object without locking or validation; passing null makes the next
     * getInstance build a fresh default one. A caller already holding the old reference keeps
     * using it.
     */
    public static void setInstance(AiConfig config) {
        instance = config;
    }

    /**
     * 工作模式
     */
    @SerializedName(value = "work_mode")
    private final int workMode = 0;
    /**
     * 库识别类型，默认值为1
     */
    @SerializedName(value = "recognize_mode")
    private int recognizeMode = 1;
    /**
     * 业务场景
     */
    @SerializedName(value = "face_mode")
    private int faceMode = 1;

    /**
     * 是否启用二维码
     */
    @SerializedName(value = "enable_qr_code")
    private boolean enableQrCode = false;
    /**
     * 是否开启人脸检测框回调
     */
    @SerializedName(value = "enable_track_box")
    private boolean enableTrackBox = true;
    /**
     * 是否开启额外属性检测
     */
    @SerializedName(value = "enable_extra_attribute")
    private boolean enableExtraAttribute = false;
    /**
     * 活体阈值
     */
    @SerializedName(value = "liveness_thresh")
    private float livenessThresh = 0.995f;
    /**
     * 识别阈值
     */
    @SerializedName(value = "recognition_thresh")
    private float recognitionThresh = 0.905f;
    /**
     * 比对阈值
     */
    @SerializedName(value = "verify_thresh")
    private float verifyThresh = 0.6f;
    /**
     * 同一跟踪命中后识别间隔帧数
     */
    @SerializedName(value = "recognition_interval")
    private int recognitionInterval = 5;
    /**
     * 报告间隔
     */
    @SerializedName(value = "report_interval")
    private int reportInterval = 5;
    /**
     * 最大允许检测人脸数
     */
    @SerializedName(value = "max_face_cnt")
    private int maxFaceCnt = 4;
    /**
     * 最小识别人脸尺寸
     */
    @SerializedName(value = "face_size")
    private int faceSize = 30;
    /**
     * 最大识别人脸尺寸
     */
    @SerializedName(value = "face_size_max")
    private int faceSize_max = 800;
    /**
     * 是否导出人脸特征值
     */
    @SerializedName(value = "enable_feature_export")
    private boolean enableFeatureExport = false;
    /**
     * 是否导出人脸图像
     */
    @SerializedName(value = "enable_image_export")
    private boolean enableImageExport = true;
    /**
     * 曝光模式
     */
    @SerializedName(value = "ae_mode")
    private int aeMode = 1;
    /**
     * 是否开启口罩检测
     */
    @SerializedName(value = "enable_mask_sign")
    private boolean enableMaskSign = false;
    /**
     * 是否开启安全帽检测
     */
    @SerializedName(value = "enable_safety_hat")
    private boolean enableSafetyHat = false;
    /**
     * 跟踪帧率
     */
    @SerializedName(value = "track_fps")
    private int trackFps = 25;
    /**
     * 测温策略
     */
    @SerializedName(value = "temper_strategy")
    private List<TemperStrategy> temperStrategy;
    /**
     * 识别质量参数
     */
    @SerializedName(value = "recognize_quality_param")
    private RecoginzeQuality recoginzeQuality;
    /**
     * 底库质量参数
     */
    @SerializedName(value = "db_quality_param")
    private DbQuality dbQuality;
    /**
     * 是否开启底库同步口罩检测
     */
    @SerializedName(value = "enable_db_mask_sign")
    private boolean enableDbMaskSign = false;
    /**
     * 是否开启增强安全模式,0:普通模式，1:增强安全模式
     */
    @SerializedName(value = "enable_enhanced_safety_mode")
    private int enableEnhancedSafetyMode = 0;
    /**
     * 曝光频率：0、50 或 60
     */
    @SerializedName(value = "ae_flicker_freq")
    private int aeFlickerFreq = 0;

    /**
     * Returns false at the first field out of range and true when all pass. trackFps, the boolean
     * flags, temperStrategy and the two quality objects are not examined.
     */
    public boolean isValueValid() {
        if (recognizeMode != 0
                && recognizeMode != 1
                && recognizeMode != 2) {
            return false;
        }
        if (faceMode != 0 && faceMode != 1) {
            return false;
        }
        // Threshold bounds are exclusive, so the default 0.995 passes but 1.0 or 0 returns false;
        // the same holds for verifyThresh and recognitionThresh.
        if (livenessThresh <= 0 || livenessThresh >= 1) {
            return false;
        }
        if (verifyThresh <= 0 || verifyThresh >= 1) {
            return false;
        }
        if (recognitionThresh <= 0 || recognitionThresh >= 1) {
            return false;
        }
        // Any positive count passes; there is no upper bound.
        if (maxFaceCnt <= 0) {
            return false;
        }
        // Both face size limits use the same inclusive 10..1000 range: 10 and 1000 pass, 9 and
        // 1001 fail.
        if (faceSize < 10 || faceSize > 1000) {
            return false;
        }
        if (faceSize_max < 10 || faceSize_max > 1000) {
            return false;
        }
        // Intervals accept 0..9 inclusive, so the default 5 passes and 10 fails;
        // recognitionInterval below uses the same range.
        if (reportInterval < 0 || reportInterval > 9) {
            return false;
        }
        if (aeMode != 0 && aeMode != 1 && aeMode != 2) {
            return false;
        }
        // Only the three listed flicker values pass; 55 returns false.
        if (aeFlickerFreq != 0 && aeFlickerFreq != 50 && aeFlickerFreq != 60) {
            return false;
        }
        if (recognitionInterval < 0 || recognitionInterval > 9) {
            return false;
        }
        if (enableEnhancedSafetyMode != 0 && enableEnhancedSafetyMode != 1) {
            return false;
        }
        return true;
    }

    public int getWorkMode() {
        return workMode;
    }

    public int getRecognizeMode() {
        return recognizeMode;
    }

    /**
     * This and the other setters assign as given; a value such as recognizeMode 3 is stored and
     * only caught by isValueValid.
     */
    public void setRecognizeMode(int recognizeMode) {
        this.recognizeMode = recognizeMode;
    }

    public int getFaceMode() {
        return faceMode;
    }

    public void setFaceMode(int faceMode) {
        this.faceMode = faceMode;
    }

    /**
     * Returns the same field as isEnableQrCode.
     */
    public boolean getEnableQrCode() {
        return enableQrCode;
    }

    public float getLivenessThresh() {
        return livenessThresh;
    }

    public void setLivenessThresh(float livenessThresh) {
        this.livenessThresh = livenessThresh;
    }

    public float getRecognitionThresh() {
        return recognitionThresh;
    }

    public void setRecognitionThresh(float recognitionThresh) {
        this.recognitionThresh = recognitionThresh;
    }

    public float getVerifyThresh() {
        return verifyThresh;
    }

    public void setVerifyThresh(float verifyThresh) {
        this.verifyThresh = verifyThresh;
    }

    public int getRecognitionInterval() {
        return recognitionInterval;
    }

    public void setRecognitionInterval(int recognitionInterval) {
        this.recognitionInterval = recognitionInterval;
    }

    public int getReportInterval() {
        return reportInterval;
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }

    public int getMaxFaceCnt() {
        return maxFaceCnt;
    }

    public void setMaxFaceCnt(int maxFaceCnt) {
        this.maxFaceCnt = maxFaceCnt;
    }

    public int getFaceSize() {
        return faceSize;
    }

    public void setFaceSize(int faceSize) {
        this.faceSize = faceSize;
    }

    /**
     * Reads faceSize_max, which maps to the face_size_max key.
     */
    public int getFaceSizeMax() {

        return faceSize_max;
    }

    public void setFaceSizeMax(int faceSizeMax) {
        this.faceSize_max = faceSizeMax;
    }

    public int getTrackFps() {
        return trackFps;
    }

    public void setTrackFps(int trackFps) {
        this.trackFps = trackFps;
    }

    /**
     * Returns null when no list was set or present in the parsed JSON.
     */
    public List<TemperStrategy> getTemperStrategy() {
        return temperStrategy;
    }

    public void setTemperStrategy(List<TemperStrategy> temperStrategy) {
        this.temperStrategy = temperStrategy;
    }

    /**
     * Null until set or loaded, like dbQuality.
     */
    public RecoginzeQuality getRecoginzeQuality() {
        return recoginzeQuality;
    }

    public void setRecoginzeQuality(RecoginzeQuality recoginzeQuality) {
        this.recoginzeQuality = recoginzeQuality;
    }

    public DbQuality getDbQuality() {
        return dbQuality;
    }

    public void setDbQuality(DbQuality dbQuality) {
        this.dbQuality = dbQuality;
    }

    public boolean isEnableQrCode() {
        return enableQrCode;
    }

    public void setEnableQrCode(boolean enableQrCode) {
        this.enableQrCode = enableQrCode;
    }

    public boolean isEnableTrackBox() {
        return enableTrackBox;
    }

    public void setEnableTrackBox(boolean enableTrackBox) {
        this.enableTrackBox = enableTrackBox;
    }

    public boolean isEnableFeatureExport() {
        return enableFeatureExport;
    }

    public void setEnableFeatureExport(boolean enableFeatureExport) {
        this.enableFeatureExport = enableFeatureExport;
    }

    public boolean isEnableImageExport() {
        return enableImageExport;
    }

    public void setEnableImageExport(boolean enableImageExport) {
        this.enableImageExport = enableImageExport;
    }

    public void setAeMode(int aeMode) {
        this.aeMode = aeMode;
    }

    public void setAeFlickerFreq(int aeFlickerFreq) {
        this.aeFlickerFreq = aeFlickerFreq;
    }

    public int getAeFlickerFreq() {
        return this.aeFlickerFreq;
    }

    public void setEnableMaskSign(boolean enableMaskSign) {
        this.enableMaskSign = enableMaskSign;
    }

    public boolean getEnableMaskSign() {
        return this.enableMaskSign;
    }

    public void setEnableSafetyHat(boolean enableSafetyHat) {
        this.enableSafetyHat = enableSafetyHat;
    }

    public boolean getEnableSafetyHat() {
        return this.enableSafetyHat;
    }

    public void setEnableDbMaskSign(boolean enableDbMaskSign) {
        this.enableDbMaskSign = enableDbMaskSign;
    }

    public boolean getEnableDbMaskSign() {
        return this.enableDbMaskSign;
    }

    public void setEnableEnhancedSafetyMode(int enableEnhancedSafetyMode) {
        this.enableEnhancedSafetyMode = enableEnhancedSafetyMode;
    }

    public int getEnableEnhancedSafetyMode() {
        return this.enableEnhancedSafetyMode;
    }
}
