package cn.com.qj.bff.domain.sg;

public class SgSendgoodsDataReDomain extends SgSendgoodsDataDomain {

    private static final long serialVersionUID = 1L;
}
