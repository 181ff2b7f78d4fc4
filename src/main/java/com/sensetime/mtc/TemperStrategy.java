/*
 * One entry of AiConfig's temper_strategy list, holding the freq and temper integers from JSON;
 * neither is range-checked here or by AiConfig.isValueValid.
 */
package com.sensetime.mtc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemperStrategy implements Serializable {
    @SerializedName(value = "freq")
    private int freq;
    @SerializedName(value = "temper")
    private int temper;

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getTemper() {
        return temper;
    }

    public void setTemper(int temper) {
        this.temper = temper;
    }
}
