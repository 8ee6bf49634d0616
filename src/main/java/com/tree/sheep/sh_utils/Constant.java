package com.tree.sheep.sh_utils;

/**
 * Values from the shipped settings; read when this class is first used, after PropertiesUtil.init.
 */
public class Constant {
    //代理服务器地址，第二个用于检测
    public static final String PROXY_SERVER_URL1 = PropertiesUtil.getInstance().getProperty("PROXY_SERVER_URL1");
    public static final String PROXY_SERVER_URL2 = PropertiesUtil.getInstance().getProperty("PROXY_SERVER_URL2");
}
