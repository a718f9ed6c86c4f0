/*
 * Gson-mapped pair of noise settings, additiveNoiseScale and quantisationStepSize, read through
 * getters; the no-argument constructor leaves both at 0.0.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

/**
 * Noise and quantisation parameters.
 */
public class NoiseParameters implements JsonModel {

  @SerializedName("additiveNoiseScale")
  private double additiveNoiseScale;

  @SerializedName("quantisationStepSize")
  private double quantisationStepSize;

  public NoiseParameters() {
  }

  /**
   * Takes the step size first, and both int arguments widen to double.
   */
  public NoiseParameters(int quantisationStepSize, int additiveNoiseScale) {
    this.quantisationStepSize = quantisationStepSize;
    this.additiveNoiseScale = additiveNoiseScale;
  }

  public double getAdditiveNoiseScale() {
    return additiveNoiseScale;
  }

  public double getQuantisationStepSize() {
    return quantisationStepSize;
  }
}
