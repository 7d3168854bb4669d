package cn.com.qj.bff.enums;

/**
 * 加解密方式
 */
public enum CryptoModeEnum {
}
