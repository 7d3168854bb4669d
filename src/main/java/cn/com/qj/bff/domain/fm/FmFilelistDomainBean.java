package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmFilelistDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String filelistPath;

    public String getFilelistPath() {
        return filelistPath;
    }

    public void setFilelistPath(String filelistPath) {
        this.filelistPath = filelistPath;
    }
}
