package cn.com.qj.bff.domain.fm;

import java.util.Date;
import java.util.List;

public class FmFileReDomainBean extends FmFileDomainBean {

    private static final long serialVersionUID = 1L;

    private byte[] fileContext;
    private List<FmFilelistDomainBean> fileList;
    private String fileRemark;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;

    public byte[] getFileContext() {
        return fileContext;
    }

    public void setFileContext(byte[] fileContext) {
        this.fileContext = fileContext;
    }

    public List<FmFilelistDomainBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FmFilelistDomainBean> fileList) {
        this.fileList = fileList;
    }

    public String getFileRemark() {
        return fileRemark;
    }

    public void setFileRemark(String fileRemark) {
        this.fileRemark = fileRemark;
    }

    private String fileOpcode1;

    public String getFileOpcode1() {
        return fileOpcode1;
    }

    public void setFileOpcode1(String fileOpcode1) {
        this.fileOpcode1 = fileOpcode1;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
