package com.jalmelin.shoppingguide.page.index.home.obj;

/**
 * One module of the home page's pick list, filled from JSON with Gson. moduleDataJsonStr holds
 * the module's own data as a JSON string, such as an MTopBannerData.
 */
public class HomePickData {

    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
