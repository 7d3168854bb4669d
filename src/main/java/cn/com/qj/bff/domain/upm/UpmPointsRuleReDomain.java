package cn.com.qj.bff.domain.upm;

public class UpmPointsRuleReDomain extends UpmPointsRuleDomain {

    private static final long serialVersionUID = 1L;

    private String levelUserqua;
    private String memberMcode;
    private String pointsRuleApi;

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }
}
