/*
 * Declares string constants for the register-and-login request and the plain registration request.
 */
package com.draletix.tech.app.netModule.cfg;

public interface UserCfg {

    /***
     * 用户注册和登录
     * */
    String userRegisterAndLogin = "";

    /***
     * 普通用户注册
     * */
    String userRegister = "";
}
