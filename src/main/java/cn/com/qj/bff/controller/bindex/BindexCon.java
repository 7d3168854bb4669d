package cn.com.qj.bff.controller.bindex;

import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.domain.bindex.BIndexBean;
import cn.com.qj.bff.service.um.UmCollectService;
import cn.com.qj.bff.service.um.UmFootprintService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.OperationalDataUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 买家首页模块
 */
@Controller
@RequestMapping(value = "/web/bi/bindex", name = "买家首页")
public class BindexCon extends SpringmvcController {
	@Autowired
	private UmCollectService umCollectService;
	@Autowired
	private UmFootprintService umFootprintService;

	@Override
	protected String getContext() {
		return "bindex";
	}

	@ResponseBody
	@RequestMapping(value = "index.json", name = "获取买家首页信息")
	public BIndexBean index(HttpServletRequest request) {
		BIndexBean indexBean = new BIndexBean();

		// 1、获取用户基础信息
		UserInfo userInfo = getUserInfo(request);
		indexBean.setUserInfo(userInfo);
		// 2、获取相应个人信息
		Map<String, String> map = new HashMap<>();
		indexBean.setInfoMap(map);
		// 获取我的收藏信息
		map.put("goods", String.valueOf(getGoodsCollect(request)));
		map.put("shope", String.valueOf(getShopeCollect(request)));
		// 获取我的足迹数量
		map.put("footprint", String.valueOf(getFootprint(request)));

		indexBean.getUserInfo().setUserName(
				OperationalDataUtil.desensitizedPhoneNumber(indexBean.getUserInfo().getUserName()));
		indexBean.getUserInfo().setUserPhone(
				OperationalDataUtil.desensitizedPhoneNumber(indexBean.getUserInfo().getUserPhone()));

		return indexBean;
	}

	private long getFootprint(HttpServletRequest request) {
		return 0;
	}

	private long getGoodsCollect(HttpServletRequest request) {
		return getCollect(request, "0");
	}

	private long getShopeCollect(HttpServletRequest request) {
		return getCollect(request, "1");
	}

	private long getCollect(HttpServletRequest request, String collectType) {
		return 0;
	}
}
