/*
 * Mutable holder for the accepted MIME types and the multiple-selection flag given to a
 * VXIFileChooseLauncher; each setter returns this so calls can be chained.
 */
package com.telvezo.cckf.webView;

public class VXIFileChooseDto {

    private String[] acceptTypes;
    private boolean multiple;

    public String[] getAcceptTypes() {
        return acceptTypes;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public VXIFileChooseDto setAcceptTypes(String[] acceptTypes) {
        this.acceptTypes = acceptTypes;
        return this;
    }

    public VXIFileChooseDto setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }
}
