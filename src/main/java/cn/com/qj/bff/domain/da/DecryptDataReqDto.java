/*
 * Carries the input for one decryption request as plain mutable state: the main record's type and
 * code, the page code, a mark, a crypto mode and a list of SecBaseDto items. There are no checks
 * or defaults, so every field stays null until a caller sets it.
 */
package cn.com.qj.bff.domain.da;

import cn.com.qj.bff.enums.CryptoModeEnum;

import java.util.List;

public class DecryptDataReqDto {

    /**
     * 一般是主表的类型
     */
    private String mainType;
    /**
     * 一般是主表的编码
     */
    private String mainCode;
    /**
     * 解密生成的数据所用到的页面
     */
    private String secondCode;

    private String mark;

    private CryptoModeEnum cryptoModeEnum;

    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so
     * edits made through either side are shared.
     */
    private List<SecBaseDto> secBaseDtoList;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public CryptoModeEnum getCryptoModeEnum() {
        return cryptoModeEnum;
    }

    public void setCryptoModeEnum(CryptoModeEnum cryptoModeEnum) {
        this.cryptoModeEnum = cryptoModeEnum;
    }

    public List<SecBaseDto> getSecBaseDtoList() {
        return secBaseDtoList;
    }

    public void setSecBaseDtoList(List<SecBaseDto> secBaseDtoList) {
        this.secBaseDtoList = secBaseDtoList;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getSecondCode() {
        return secondCode;
    }

    public void setSecondCode(String secondCode) {
        this.secondCode = secondCode;
    }
}
