/*
 * Progress report for a download: the bytes written so far against the total length.
 */
package com.fenmerix.netrequest.download.bean;

public class DownloadBean {
    public long total;
    public long bytesLoaded;
}
