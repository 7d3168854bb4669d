package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmFileDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileUrl;
    private String fileCode;
    private Integer fileId;
    private String fileOpcode;
    private String fileOwner;
    private String filePcode;
    private String fileSort;
    private String fileType;
    private String rootPath;
    private String tenantCode;

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFileOpcode() {
        return fileOpcode;
    }

    public void setFileOpcode(String fileOpcode) {
        this.fileOpcode = fileOpcode;
    }

    public String getFileOwner() {
        return fileOwner;
    }

    public void setFileOwner(String fileOwner) {
        this.fileOwner = fileOwner;
    }

    public String getFilePcode() {
        return filePcode;
    }

    public void setFilePcode(String filePcode) {
        this.filePcode = filePcode;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
