package com.ralbedor.cheyoutianxia;

public class Constants {
    /**
     * The server's address comes from the "server.url" setting; the default is this machine.
     */
    public static final String SERVER = System.getProperty("server.url", "http://127.0.0.1:8765/");
    public static final String APP_URL = SERVER + "app/";
    public static final String APP_NEW_URL = SERVER + "new/";
}
