package cn.com.qj.bff.domain.pm;

/**
 * 营销常量
 */
public class PromotionConstants {

    /** 商品范围类型：全部商品 */
    public static final Integer RANGE_TYPE_0 = 0;

    /** 商品范围类型：指定商品 */
    public static final Integer RANGE_TYPE_1 = 1;

    /** 商品范围类型：指定类型（pntreeCode） */
    public static final Integer RANGE_TYPE_2 = 2;

    /** 商品范围类型：指定品牌（brandCode） */
    public static final Integer RANGE_TYPE_3 = 3;

    /** 商品范围类型：指定分类（classtreeCode） */
    public static final Integer RANGE_TYPE_4 = 4;

    /** 商品范围类型：指定SKU（skuNo） */
    public static final Integer RANGE_TYPE_5 = 5;

    private PromotionConstants() {
    }
}
