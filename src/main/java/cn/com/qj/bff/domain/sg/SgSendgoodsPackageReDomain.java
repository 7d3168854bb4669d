package cn.com.qj.bff.domain.sg;

public class SgSendgoodsPackageReDomain extends SgSendgoodsPackageDomain {

    private static final long serialVersionUID = 1L;
}
