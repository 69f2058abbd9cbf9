package com.beltabex.bean;

public class Constants {

    /**
     * Key of the translation service, sent with every translate request. The build ships none:
     * set it, like RetrofitLanguageApiClient.baseUrl, for the service in use.
     */
    public static String key = "";
}
