package cn.sharesdk.onekeyshare.bean;

/**
 * The user a platform login registers (OnLoginListener.onRegister); the project reads no field of it.
 */
public class UserInfo {
}
