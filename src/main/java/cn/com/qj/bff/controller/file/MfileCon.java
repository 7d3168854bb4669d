/*
 * Exposes JSON endpoints under /web/fm/mfile that save, fetch, update, delete, page and change the
 * state of menu download records through FmMfileService. Two more endpoints turn a stored file
 * into a short-lived download link through FileService. Save and update stamp the request's tenant
 * code onto the record before delegating. The link endpoints take either a url or a file id, check
 * that the file belongs to the request's tenant, split the path into bucket and object name with
 * getParam, and ask FileService for the temporary URL.
 */
package cn.com.qj.bff.controller.file;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmMfileDomain;
import cn.com.qj.bff.domain.fm.FmMfileReDomain;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.fm.FmMfileService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 菜单下载服务Con
 * 
 */
@Controller
@RequestMapping(value = "/web/fm/mfile", name = "菜单下载服务")
public class MfileCon extends SpringmvcController {
    /**
     * Prefix for log tags, joined with the method name, e.g. fm.mfile.con.saveMfile.
     */
    private static final String CODE = "fm.mfile.con";

    @Autowired
    private FmMfileService fmMfileService;
    
    @Autowired
    private FileService fileService;

    @Override
    protected String getContext() {
        return "mfile";
    }

    @RequestMapping(value = "saveMfile.json", name = "增加菜单下载服务")
    @ResponseBody
    public HtmlJsonReBean saveMfile(HttpServletRequest request, FmMfileDomain fmMfileDomainBean) {
        if (null == fmMfileDomainBean) {
            logger.error(CODE + ".saveMfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code resolved from the request overwrites any value bound from the form, so a
        // client cannot save under another tenant by sending one.
        fmMfileDomainBean.setTenantCode(this.getTenantCode(request));
        return fmMfileService.saveMfile(fmMfileDomainBean);
    }

    @RequestMapping(value = "getMfile.json", name = "获取菜单下载服务信息")
    @ResponseBody
    public FmMfileReDomain getMfile(Integer mfileId) {
        // Unlike the other endpoints, a missing id yields null here rather than an error bean.
        if (StringUtils.isBlank(mfileId)) {
            logger.error(CODE + ".getMfile", "param is null");
            return null;
        }
        return fmMfileService.getMfile(mfileId);
    }

    @RequestMapping(value = "updateMfile.json", name = "更新菜单下载服务")
    @ResponseBody
    public HtmlJsonReBean updateMfile(HttpServletRequest request, FmMfileDomain fmMfileDomainBean) {
        if (null == fmMfileDomainBean) {
            logger.error(CODE + ".updateMfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveMfile, the tenant code from the request replaces any bound value.
        fmMfileDomainBean.setTenantCode(this.getTenantCode(request));
        return fmMfileService.updateMfile(fmMfileDomainBean);
    }

    @RequestMapping(value = "deleteMfile.json", name = "删除菜单下载服务")
    @ResponseBody
    public HtmlJsonReBean deleteMfile(Integer mfileId) {
        if (StringUtils.isBlank(mfileId)) {
            logger.error(CODE + ".deleteMfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fmMfileService.deleteMfile(mfileId);
    }

    @RequestMapping(value = "queryMfilePage.json", name = "查询菜单下载服务分页列表")
    @ResponseBody
    public SupQueryResult<FmMfileReDomain> queryMfilePage(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        // Asks the service for ordered results with fuzzy matching on the request's filters.
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        SupQueryResult<FmMfileReDomain> queryMfilePage = fmMfileService.queryMfilePage(paramMap);
        // When the first query returns no rows, the same filters are rerun with the tenant code
        // replaced by the fixed code, and those rows are returned instead.
        if (ListUtil.isEmpty(queryMfilePage.getList())) {
            paramMap.put("tenantCode", "00000000");
            queryMfilePage = fmMfileService.queryMfilePage(paramMap);
        }
        return queryMfilePage;
    }

    @RequestMapping(value = "updateMfileState.json", name = "更新菜单下载服务状态")
    @ResponseBody
    public HtmlJsonReBean updateMfileState(String mfileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(mfileId)) {
            logger.error(CODE + ".updateMfileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // mfileId arrives as text, so Integer.valueOf throws NumberFormatException on non-numeric
        // input. The fourth argument is passed as null.
        return fmMfileService.updateMfileState(Integer.valueOf(mfileId), dataState, oldDataState, null);
    }
    
    @RequestMapping(value = "downFileUrl.json", name = "获取短效下载链接")
    @ResponseBody
    public HtmlJsonReBean downFileUrl(HttpServletRequest request){
    	// A user session is required; without one the reply carries code error and a login prompt.
    	UserSession userSession = getUserSession(request);
    	if (userSession==null) {
    		logger.error(CODE + ".downFileUrl", "user is null");
    		return new HtmlJsonReBean("error","请登录");
		}
    	//有可能用户链接，也有可能是文件id
    	Map<String, Object> params = assemMapParam(request);
    	// At least one of url or fileId must be present. When both are given, url takes precedence
    	// and fileId is ignored.
    	if(StringUtils.isBlank((String)params.get("url"))&&params.get("fileId")==null) {
    		return new HtmlJsonReBean("error","参数有误");
    	}
    	String url=(String)params.get("url");
    	if(StringUtils.isBlank(url)) {
    		// fileId is parsed from its string form, so non-numeric input throws
    		// NumberFormatException. The file is accepted only if its tenant code equals the
    		// request's tenant code.
    		Integer fileId=Integer.parseInt((String)params.get("fileId"));
    		FmFileReDomainBean fmFileReDomainBean = fileService.getFileById(fileId);
    		if(fmFileReDomainBean==null || !StringUtils.equals(fmFileReDomainBean.getTenantCode(), getTenantCode(request))) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件");
    		url=fmFileReDomainBean.getFileUrl();
    	} else if (!isTenantFile(request, url)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件");
    	}
    	// A file found by id may still have no stored url, which is reported separately.
    	if(StringUtils.isBlank(url)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件链接");
    	Map<String, String> param = getParam(url);
    	// Adds the fixed time value alongside the bucket and objectName entries before the
    	// temporary link is requested.
    	param.put("time", "10");
    	logger.info("fm.mfile.con"+"downFileUrl.getTemporaryUrl param:", JsonUtil.buildNormalBinder().toJson(param));
    	String TemporaryUrl = fileService.getTemporaryUrl(param);
    	// A blank link from the service is reported as failure; otherwise the link is wrapped in
    	// the reply bean.
    	if(StringUtils.isBlank(TemporaryUrl)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"获取短效连接失败");
    	return new HtmlJsonReBean(TemporaryUrl);
    }
    
    @RequestMapping(value = "downFileUrlPrice.json", name = "获取短效下载链接")
    @ResponseBody	
    public HtmlJsonReBean downFileUrlPrice(HttpServletRequest request){
    	// Same flow as downFileUrl, step for step, including its log tags; only the request
    	// mapping differs.
    	UserSession userSession = getUserSession(request);
    	if (userSession==null) {
    		logger.error(CODE + ".downFileUrl", "user is null");
    		return new HtmlJsonReBean("error","请登录");
		}
    	//有可能用户链接，也有可能是文件id
    	Map<String, Object> params = assemMapParam(request);
    	if(StringUtils.isBlank((String)params.get("url"))&&params.get("fileId")==null) {
    		return new HtmlJsonReBean("error","参数有误");
    	}
    	String url=(String)params.get("url");
    	if(StringUtils.isBlank(url)) {
    		Integer fileId=Integer.parseInt((String)params.get("fileId"));
    		FmFileReDomainBean fmFileReDomainBean = fileService.getFileById(fileId);
    		if(fmFileReDomainBean==null || !StringUtils.equals(fmFileReDomainBean.getTenantCode(), getTenantCode(request))) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件");
    		url=fmFileReDomainBean.getFileUrl();
    	} else if (!isTenantFile(request, url)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件");
    	}
    	if(StringUtils.isBlank(url)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"查询不到文件链接");
    	Map<String, String> param = getParam(url);
    	param.put("time", "10");
    	logger.info("fm.mfile.con"+"downFileUrl.getTemporaryUrl param:", JsonUtil.buildNormalBinder().toJson(param));
    	String TemporaryUrl = fileService.getTemporaryUrl(param);
    	if(StringUtils.isBlank(TemporaryUrl)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"获取短效连接失败");
    	return new HtmlJsonReBean(TemporaryUrl);
    }
    
    //链接须是本租户的文件
    private boolean isTenantFile(HttpServletRequest request, String url) {
    	// Returns true only when the file query comes back non-null with at least one row matching
    	// both the url and the request's tenant code.
    	Map<String, Object> fileParam = new HashMap<String, Object>();
    	fileParam.put("fileUrl", url);
    	fileParam.put("tenantCode", getTenantCode(request));
    	SupQueryResult<FmFileReDomainBean> files = fileService.queryFilePage(fileParam);
    	return null != files && ListUtil.isNotEmpty(files.getList());
    }

    //获取桶和文件名字
    public Map<String,String> getParam(String url) {
    	// Treats the first path segment as the bucket and the rest as the object name. For
    	// "docs/2a/report.pdf" the result is bucket "docs" and objectName "2a/report.pdf". Empty
    	// segments from repeated slashes are dropped, so "docs//a.pdf" gives objectName "a.pdf".
    	String[] split = url.split("/");
    	String key = split[0];
    	List<String> list=new ArrayList<>(Arrays.asList(split));
    	list=list.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        // remove(Object) deletes only the first element equal to key, which is the bucket segment
        // itself. A later segment with the same name stays in objectName, so "docs/docs/a.pdf"
        // keeps "docs/a.pdf".
        list.remove(key);
        String val = String.join("/", list);
        Map<String,String> result=new HashMap<String, String>();
        result.put("bucket", key);
        result.put("objectName", val);
        return result;
    }
}
