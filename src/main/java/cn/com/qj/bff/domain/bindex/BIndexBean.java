package cn.com.qj.bff.domain.bindex;

import java.util.Map;

import cn.com.qj.bff.core.auth.UserInfo;

/**
 * 买家首页信息
 */
public class BIndexBean {

    /** 用户基础信息 */
    private UserInfo userInfo;
    /** 收藏、足迹等数量 */
    private Map<String, String> infoMap;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Map<String, String> getInfoMap() {
        return infoMap;
    }

    public void setInfoMap(Map<String, String> infoMap) {
        this.infoMap = infoMap;
    }
}
