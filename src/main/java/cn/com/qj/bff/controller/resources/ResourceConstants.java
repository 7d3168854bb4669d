/*
 * Constant codes for goods data state, goods type, origin and the class tree; the states are
 * Integer and the codes are String, so matching needs equals with a value of the same type.
 */
package cn.com.qj.bff.controller.resources;

public class ResourceConstants {
    //数据状态
    public static final Integer GOODS_DATA_STATE_0 = 0;
    public static final Integer GOODS_DATA_STATE_1 = 1;
    public static final Integer GOODS_DATA_STATE_2 = 2;
    public static final Integer GOODS_DATA_STATE_3 = 3;
    public static final Integer GOODS_DATA_STATE_4 = 4;
    /**
     * Holds -1, the only negative data state defined here.
     */
    public static final Integer GOODS_DATA_STATE_f1 = -1;
    //商品类型
    public static final String GOODS_TYPE_00 = "00";
    public static final String GOODS_TYPE_59 = "59";
    public static final Integer DATA_OPBILLSTATE_0 = 0;
    public static final Integer DATA_OPBILLSTATE_1 = 1;
    //商品来源
    public static final String GOODS_ORIGIN_0 = "0";
    public static final String GOODS_PRO_0 = "0";
    public static final String GOODS_PRO_1 = "1";
    //父子
    public static final String CLASSTREE_LAST_0 = "0";
    public static final String CLASSTREE_LAST_1 = "1";
    //层级
    public static final String CLASSTREE_LEVEL_1 = "1";
    //根id
    public static final String CLASSTREE_ROOT_CODE = "-1";
}
