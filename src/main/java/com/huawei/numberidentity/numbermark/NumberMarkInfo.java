/*
 * Mutable value object built in two steps: the constructor sets number, supplier and class, and
 * appendNumberCloudMarkInfo may later add the cloud fields.
 */
package com.huawei.numberidentity.numbermark;

/**
 * A number's mark: who supplied it, its class, and for a cloud mark how often it was marked.
 */
public class NumberMarkInfo {
    private String mNumber;
    private String mSupplier;
    private String mClassify;
    private boolean mIsCloudMark;
    private int mMarkedCount;
    private String mDescription;

    /**
     * Until the cloud part is added, isCloudMark is false, the count is 0 and the description is
     * null.
     */
    public NumberMarkInfo(String number, String supplier, String classify) {
        mNumber = number;
        mSupplier = supplier;
        mClassify = classify;
    }

    /**
     * Adds the cloud side of the mark; the supplier given here replaces the one given before.
     */
    public NumberMarkInfo appendNumberCloudMarkInfo(boolean isCloudMark, int markedCount, String supplier,
            String description) {
        // Returns this for chaining: new NumberMarkInfo(n, "a", c).appendNumberCloudMarkInfo(true,
        // 12, "b", d) then reports supplier "b" and count 12.
        mIsCloudMark = isCloudMark;
        mMarkedCount = markedCount;
        mSupplier = supplier;
        mDescription = description;
        return this;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getSupplier() {
        return mSupplier;
    }

    public String getClassify() {
        return mClassify;
    }

    public boolean isCloudMark() {
        return mIsCloudMark;
    }

    public int getMarkedCount() {
        return mMarkedCount;
    }

    public String getDescription() {
        return mDescription;
    }
}
