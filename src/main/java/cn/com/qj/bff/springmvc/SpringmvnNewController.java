package cn.com.qj.bff.springmvc;

/**
 * 新版控制器的基类
 */
public abstract class SpringmvnNewController extends SpringmvcController {
}
