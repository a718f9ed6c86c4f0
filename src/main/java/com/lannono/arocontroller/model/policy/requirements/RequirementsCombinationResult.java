/*
 * Holds the outcome of evaluating one requirements combination: the combination itself, its
 * overall result, per-name results, selected data choice indices and a completion time. Instances
 * are made through the nested Builder, which takes the combination and timestamp up front and the
 * rest through chained setters, then read through getters. The Gson annotations let the same
 * object move to and from JSON under the serialized names.
 */
package com.lannono.arocontroller.model.policy.requirements;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.AuthMechanismMode;
import com.lannono.sdk.internal.RequirementResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple model that stores all the results of a single requirements combination.
 */
public class RequirementsCombinationResult implements JsonModel {


    @Expose
    @SerializedName("completedTimestamp")
    private final long mCompletedTimestamp;

    @Expose
    @SerializedName("requirementsCombination")
    @Nullable
    private final AuthMechanismMode mRequirementsCombination;

    @Expose
    @SerializedName("result")
    @Nullable
    private final RequirementResult mResult;

    /**
     * Not final, so getResultMap can fill it in when it is null, as it can be after reading JSON
     * that has no resultsMap key.
     */
    @Expose
    @SerializedName("resultsMap")
    @Nullable
    private Map<String, RequirementResult> mResultMap;

    /**
     * Selected data choice index, keyed by name.
     */
    @Expose
    @SerializedName("selectedDataChoiceIndices")
    private final Map<String, Integer> mSelectedDataChoiceIndices;

    /**
     * Private, so instances come only from Builder.build or from deserialization.
     */
    private RequirementsCombinationResult(@Nullable AuthMechanismMode requirementsCombination, @Nullable RequirementResult result, @NonNull Map<String, RequirementResult> resultMap, @Nullable Map<String, Integer> selectedDataChoiceIndices, long completedTimestamp){
        mRequirementsCombination = requirementsCombination;
        mResult = result;
        // Copies the entries into a fresh map, so later changes to the builder's map don't reach
        // this object; a null map makes putAll throw NullPointerException.
        mResultMap = new HashMap<>();
        mResultMap.putAll(resultMap);
        // Unlike the results map, the indices map is kept by reference and may be null.
        mSelectedDataChoiceIndices = selectedDataChoiceIndices;
        mCompletedTimestamp = completedTimestamp;
    }

    /**
     * @return the timestamp of when this was completed
     */
    public long getCompletedTimestamp(){
        return mCompletedTimestamp;
    }

    /**
     * @return the requirements combination that was evaluated
     */
    @Nullable
    public AuthMechanismMode getRequirementsCombination(){
        return mRequirementsCombination;
    }

    /**
     * @return the final result of evaluating the above requirements combination, can be null
     */
    @Nullable
    public RequirementResult getResult() {
        return mResult;
    }

    /**
     * Simple map of results keyed by name.
     * @return the results map, created empty if it is missing
     */
    @NonNull
    public Map<String, RequirementResult> getResultMap(){
        // Replaces a missing map with an empty one so callers never get null.
        if(mResultMap == null){
            mResultMap = new HashMap<>();
        }
        // Returns the live map, so edits by callers change this result.
        return mResultMap;
    }

    @Nullable
    public Map<String, Integer> getSelectedDataChoiceIndices() {
        return mSelectedDataChoiceIndices;
    }

    public static class Builder{

        private final long mCompletedTimestamp;
        @NonNull private final AuthMechanismMode mRequirementsCombination;
        @Nullable private RequirementResult mResult;
        /**
         * Starts empty so build works even if setResultMap is never called.
         */
        @NonNull private Map<String, RequirementResult> mResultMap = new HashMap<>();
        @Nullable private Map<String, Integer> mSelectedDataChoiceIndices;


        public Builder(@NonNull AuthMechanismMode requirementsCombination, long completedTimestamp){
            mRequirementsCombination = requirementsCombination;
            mCompletedTimestamp = completedTimestamp;
        }

        public RequirementsCombinationResult build(){
            // Each call makes a new instance with its own copy of the current results map, while
            // instances from the same builder share one indices map.
            return new RequirementsCombinationResult(mRequirementsCombination, mResult, mResultMap, mSelectedDataChoiceIndices, mCompletedTimestamp);
        }

        public Builder setResult(@Nullable RequirementResult result) {
            this.mResult = result;
            return this;
        }

        /**
         * Keeps the caller's map as is; the copy happens in build.
         */
        public Builder setResultMap(@NonNull Map<String, RequirementResult> mResultMap) {
            this.mResultMap = mResultMap;
            return this;
        }

        public Builder setSelectedDataChoiceIndices(Map<String, Integer> mSelectedDataChoiceIndices) {
            this.mSelectedDataChoiceIndices = mSelectedDataChoiceIndices;
            return this;
        }
    }
}
