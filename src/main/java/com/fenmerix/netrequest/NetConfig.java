/*
 * Keeps one shared, mutable set of code strings that mark a reply as having no data, as carrying a
 * message to show, or as having lost its login.
 */
package com.fenmerix.netrequest;

/** The business codes that SuperFunction turns into exceptions. */
public class NetConfig {
    private static NetConfig sInstance;

    private String noData = "102";
    private String toast101 = "101";
    private String anotherLogin = "103";

    private NetConfig() {
    }

    /**
     * Creates the instance on the first call; it is synchronized so that concurrent first calls
     * get the same object, and its setters then change the codes for every later check.
     */
    public static synchronized NetConfig init() {
        if (sInstance == null) {
            sInstance = new NetConfig();
        }
        return sInstance;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getToast101() {
        return toast101;
    }

    public void setToast101(String toast101) {
        this.toast101 = toast101;
    }

    public String getAnotherLogin() {
        return anotherLogin;
    }

    public void setAnotherLogin(String anotherLogin) {
        this.anotherLogin = anotherLogin;
    }
}
