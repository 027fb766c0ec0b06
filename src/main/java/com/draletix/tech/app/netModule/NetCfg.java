package com.draletix.tech.app.netModule;

public class NetCfg {
    /**
     * Private constructor: this class only holds static settings.
     */
    private NetCfg(){}
    /**
     * Not final, so this can be reassigned at runtime; getDomainUrl returns the current value.
     */
    public static String domainUrl = local("https://app.vendor.example/index.php/home");

    /**
     * 是否开启接口模式
     */
    public  static boolean isNetSwitch = true;

    public static String getDomainUrl(){
        return domainUrl;
    }

    /**
     * debug 请求地址
     */
    public static String domainUrl_debug = local("https://app.vendor.example/vband");
    public static String ColorfulObjectsUrl = local("https://api.partner.example/openapi");

    /**
     * The hosts above can't be reached: each URL keeps its path on the replacement server (stubs/server) on
     * this machine, at the port of the system property netcfg.port (18086 when unset).
     */
    private static String local(String url) {
        return "http://127.0.0.1:" + System.getProperty("netcfg.port", "18086") + java.net.URI.create(url).getRawPath();
    }

    /**
     * 默认的分页大小
     */
    public static final int pageSize = 15;

    public static final String SERVICE_AGREEMENT_URL = "http://app.vendor.example/index.php/home/common/serviceAgree.html";
    public static final String PRIVACY_URL = "http://app.vendor.example/index.php/home/common/privacy.html";

}
