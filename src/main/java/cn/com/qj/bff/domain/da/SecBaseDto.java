package cn.com.qj.bff.domain.da;

/**
 * 加解密的一条数据
 */
public class SecBaseDto {
}
