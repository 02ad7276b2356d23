/*
 * Stand-in for the Aliyun Bone page DSL registry; the SDK is not available here. The real one
 * holds page descriptions downloaded from the IoT platform; nothing is downloaded in this build,
 * so no config id is known and getDSL answers null.
 */
package com.aliyun.alink.page.rn.router;

public class DSLManager {
    private static final DSLManager INSTANCE = new DSLManager();

    private DSLManager() {
    }

    public static DSLManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the DSL JSON of the page config, or null when the config id is unknown
     */
    public String getDSL(String configId) {
        return null;
    }
}
