// Stand-in for the TopOn SDK (com.anythink): why a load failed.
package com.anythink.core.api;

public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }

    /** Null when the placement id is set: the stand-in's only load rule. */
    public static AdError forPlacement(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("placement id is empty") : null;
    }
}
