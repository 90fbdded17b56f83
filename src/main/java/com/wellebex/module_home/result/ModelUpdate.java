package com.wellebex.module_home.result;

/**
 * The version file: newest version code, whether updating is forced, and the download address.
 */
public class ModelUpdate {
    private long version;
    private boolean isupdate;
    private String downUrl;

    public long getVersion() {
        return version;
    }

    public boolean isIsupdate() {
        return isupdate;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
