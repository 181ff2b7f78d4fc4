/*
 * Carries eleven numeric limits read from the db_quality_param object of AiConfig: an overall
 * quality value, a minimum face size, detection and alignment confidence, blur, and min/max bounds
 * for yaw, roll and pitch. It has no methods, so values enter and leave only through Gson's field
 * mapping by the snake_case keys, and absent keys leave a field at 0. It is Serializable, which
 * Java serialization of an AiConfig holding it requires.
 */
package com.sensetime.mtc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DbQuality implements Serializable {
    /**
     * 综合质量阈值
     */
    @SerializedName(value = "sum_quality")
    private float sum_quality;
    /**
     * 最小面部尺寸
     */
    @SerializedName(value = "face_size_min")
    private int face_size_min;
    /**
     * 检测置信度阈值
     */
    @SerializedName(value = "detect_confidence")
    private float detect_confidence;
    /**
     * 对齐置信度阈值
     */
    @SerializedName(value = "align_confidence")
    private float align_confidence;
    /**
     * 模糊度阈值
     */
    @SerializedName(value = "blur")
    private float blur;
    /**
     * 最小偏航角阈值
     */
    @SerializedName(value = "yaw_min")
    private int yaw_min;
    /**
     * 最大偏航角阈值
     */
    @SerializedName(value = "yaw_max")
    private int yaw_max;
    /**
     * 最小横滚角阈值
     */
    @SerializedName(value = "roll_min")
    private int roll_min;
    /**
     * 最大横滚角阈值
     */
    @SerializedName(value = "roll_max")
    private int roll_max;
    /**
     * 最小俯仰角阈值
     */
    @SerializedName(value = "pitch_min")
    private int pitch_min;
    /**
     * 最大俯仰角阈值
     */
    @SerializedName(value = "pitch_max")
    private int pitch_max;
}
